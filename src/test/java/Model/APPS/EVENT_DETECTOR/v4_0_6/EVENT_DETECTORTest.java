package Model.APPS.EVENT_DETECTOR.v4_0_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MVirtualSignal;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class EVENT_DETECTORTest {
    @Test
    public void twoInstancesInOneEnvGetTheirLabelsWidgetsResourcesAndSignals() {
        DaveEnv env = new DaveEnv(new File("target"));
        List<EVENT_DETECTOR> apps = List.of(new EVENT_DETECTOR(env), new EVENT_DETECTOR(env));
        for (int i = 0; i < 2; i++) {
            EVENT_DETECTOR app = apps.get(i);
            assertEquals("EVENT_DETECTOR_" + i, app.getInstanceLabel());
            assertEquals("doc/eru_etl.png", app.gimage.path);
            assertEquals("A", app.gcombo_input_selection.getValue());
            assertEquals(List.of("A", "B", "A OR B", "A AND B"), app.gcombo_input_selection.options);
            assertEquals("Disabled", app.gcombo_input_edge_detector.getValue());
            assertEquals(List.of("Disabled", "Rising Edge", "Falling Edge", "Either Edge"),
                    app.gcombo_input_edge_detector.options);
            assertEquals(false, app.gcheck_enable_input_a_inversion.getValue());
            assertEquals(false, app.gcheck_enable_input_b_inversion.getValue());
            assertEquals(false, app.gcheck_enable_status_flag_autoclear.getValue());
            assertEquals("ers_etl", app.getHwres_eru_ers_etl().name);
            assertEquals("peripheral/eru/0/ers_etl/" + i, app.getHwres_eru_ers_etl().resolvedUri);
            List<MVirtualSignal> signals = List.of(app.getVs_event_detector_input_A(), app.getVs_event_detector_input_B(),
                    app.getVs_event_detector_TriggerPulse(), app.getVs_event_detector_FlagStatus());
            List<String> names = List.of("signal_a", "signal_b", "trigger_out", "status");
            List<String> labels = List.of("a", "b", "tr", "fl");
            for (int s = 0; s < 4; s++) {
                assertSame(app.getHwres_eru_ers_etl(), signals.get(s).resourceGroup);
                assertEquals(names.get(s), signals.get(s).signalName);
                assertEquals(labels.get(s), signals.get(s).label);
                assertEquals(true, signals.get(s).required);
                assertEquals(true, signals.get(s).exposed);
            }
        }
    }
}
