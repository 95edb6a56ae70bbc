// Stand-in for Capacitor's PluginCall: hands what the call resolves to the web side's callback.
package com.getcapacitor;

import java.util.function.Consumer;

public class PluginCall {
    private final Consumer<JSObject> callback;

    public PluginCall(Consumer<JSObject> callback) {
        this.callback = callback;
    }

    public void resolve(JSObject data) {
        callback.accept(data);
    }

    public void resolve() {
        resolve(new JSObject());
    }
}
