package org.vellalor.chavruta;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrar ANTES de super.onCreate, para que el puente de Capacitor lo cargue.
        registerPlugin(BateriaPlugin.class);
        // Plugins registered after this line are not loaded by the bridge.
        super.onCreate(savedInstanceState);
    }
}
