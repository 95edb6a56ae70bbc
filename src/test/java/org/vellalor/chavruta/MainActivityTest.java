/*
 * Robolectric tests call MainActivity's Bateria plugin through the stub bridge and add each
 * JSObject a call resolves to resolved, in order. estado is read before and after the shadow
 * PowerManager exempts the app from battery optimizations. pedir is run once with its settings
 * intent started and once with that start failing.
 */
package org.vellalor.chavruta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own activity, already
     * through onCreate, and an empty list.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final List<JSObject> resolved = new ArrayList<>();

    private void call(String method) throws Exception {
        activity.callPluginMethod("Bateria", method, new PluginCall(resolved::add));
    }

    @Test
    public void startsAndAnswersEstado() throws Exception {
        call("estado");
        shadowOf(activity.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations("org.vellalor.chavruta", true);
        call("estado");
        assertEquals("[{\"livre\":false}, {\"livre\":true}]", resolved.toString());
    }

    @Test
    public void pedirOpensTheDirectDialog() throws Exception {
        call("pedir");
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, i.getAction());
        assertEquals("package:org.vellalor.chavruta", i.getDataString());
        assertEquals("[{}]", resolved.toString());
    }

    @Test
    public void pedirResolvesWhenNoScreenOpens() throws Exception {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, and pedir must still resolve once.
        shadowOf(activity.getApplication()).checkActivities(true);
        call("pedir");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[{}]", resolved.toString());
    }
}
