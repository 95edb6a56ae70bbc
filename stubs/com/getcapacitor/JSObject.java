// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    @Override
    public JSObject put(String name, boolean value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            // Capacitor's JSObject swallows this error; this stub rethrows it.
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
