// Stand-in for Capacitor's BridgeActivity, with no web view: it loads the plugins registered
// before onCreate and calls their methods by name, as the web side does.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import com.getcapacitor.annotation.CapacitorPlugin;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeActivity extends Activity {
    private final List<Class<? extends Plugin>> registered = new ArrayList<>();
    private final Map<String, Plugin> plugins = new HashMap<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        registered.add(pluginClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            for (Class<? extends Plugin> c : registered) {
                Plugin plugin = c.getDeclaredConstructor().newInstance();
                plugin.activity = this;
                plugins.put(c.getAnnotation(CapacitorPlugin.class).name(), plugin);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plugin method runs at once on the caller's thread, so a test can check results right
     * after this returns; Capacitor's Bridge queues plugin calls on a background thread.
     */
    public void callPluginMethod(String pluginName, String methodName, PluginCall call)
            throws ReflectiveOperationException {
        Plugin plugin = plugins.get(pluginName);
        Method m = plugin.getClass().getMethod(methodName, PluginCall.class);
        if (!m.isAnnotationPresent(PluginMethod.class)) {
            throw new NoSuchMethodException(methodName);
        }
        m.invoke(plugin, call);
    }
}
