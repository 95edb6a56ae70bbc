package org.vellalor.chavruta;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Pide al sistema Android que excluya la app de la optimización de batería
 * ("dormir apps no usadas").
 */
@CapacitorPlugin(name = "Bateria")
public class BateriaPlugin extends Plugin {

    /** ¿La app está exenta de la optimización de batería? */
    @PluginMethod
    public void estado(PluginCall call) {
        // Below Android M there is no battery optimization to exempt from, so the app is reported
        // as exempt.
        boolean libre = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            // A missing PowerManager counts as not exempt rather than failing the call.
            libre = pm != null && pm.isIgnoringBatteryOptimizations(getContext().getPackageName());
        }
        JSObject res = new JSObject();
        // The JavaScript side reads the result under the key "livre", not "libre".
        res.put("livre", libre);
        call.resolve(res);
    }

    /** Abre el cuadro del sistema para quitar la optimización de batería. */
    @PluginMethod
    public void pedir(PluginCall call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Cuadro directo ("¿Permitir que esta app ignore optimizaciones?").
                Intent i = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + getContext().getPackageName()));
                // Needs a foreground activity; any failure here falls through to the general
                // settings list.
                getActivity().startActivity(i);
            } catch (Exception e) {
                try {
                    // Si el cuadro directo falla, abre la lista general.
                    getActivity().startActivity(
                            new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                } catch (Exception ignorar) {
                    // Sin pantalla disponible: se ignora y la llamada se resuelve igual.
                }
            }
        }
        // Resolves without a result in every case, so the caller must call estado again to learn
        // the outcome.
        call.resolve();
    }
}
