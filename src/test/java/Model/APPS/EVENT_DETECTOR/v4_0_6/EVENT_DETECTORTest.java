/*
 * Checks the EVENT_DETECTOR app against the stub manifest API: its widget defaults and options,
 * the resource group and signals each instance declares, and the files it generates. Each test
 * creates its instances in a DaveEnv before calling generate, because an instance's label and
 * resource index come from its place in the environment's creation order. The last test also
 * compiles and runs the generated C code with gcc.
 */
package Model.APPS.EVENT_DETECTOR.v4_0_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MVirtualSignal;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EVENT_DETECTORTest {
    /**
     * TemporaryFolder gives each test a new empty folder and deletes it afterwards, so files
     * generated by one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Adds an instance to env with the input selection, edge detection and three check boxes given.
    private static EVENT_DETECTOR app(DaveEnv env, String input, String edge, boolean invertA, boolean invertB,
            boolean autoclear) {
        // The constructor adds the instance to env, so the order of calls to this helper sets the
        // label suffix and the resolved channel.
        EVENT_DETECTOR app = new EVENT_DETECTOR(env);
        // A combo's value must be one of its options, or setValue throws IllegalArgumentException;
        // the strings passed here come from the option lists checked in the first test.
        app.gcombo_input_selection.setValue(input);
        app.gcombo_input_edge_detector.setValue(edge);
        app.gcheck_enable_input_a_inversion.setValue(invertA);
        app.gcheck_enable_input_b_inversion.setValue(invertB);
        app.gcheck_enable_status_flag_autoclear.setValue(autoclear);
        return app;
    }

    @Test
    public void twoInstancesInOneEnvGetTheirLabelsWidgetsResourcesAndSignals() {
        // Nothing is generated here, so nothing is written to the "target" folder.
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
            // The environment counts resource groups per URI pattern and puts that count on the
            // pattern's last "*", so the first instance resolves to .../0 and the second to .../1.
            assertEquals("peripheral/eru/0/ers_etl/" + i, app.getHwres_eru_ers_etl().resolvedUri);
            List<MVirtualSignal> signals = List.of(app.getVs_event_detector_input_A(), app.getVs_event_detector_input_B(),
                    app.getVs_event_detector_TriggerPulse(), app.getVs_event_detector_FlagStatus());
            List<String> names = List.of("signal_a", "signal_b", "trigger_out", "status");
            List<String> labels = List.of("a", "b", "tr", "fl");
            for (int s = 0; s < 4; s++) {
                // assertSame checks identity, so each signal must belong to this instance's own
                // group, not merely to an equal one.
                assertSame(app.getHwres_eru_ers_etl(), signals.get(s).resourceGroup);
                assertEquals(names.get(s), signals.get(s).signalName);
                assertEquals(labels.get(s), signals.get(s).label);
                assertEquals(true, signals.get(s).required);
                assertEquals(true, signals.get(s).exposed);
            }
        }
    }

    @Test
    public void twoInstancesGenerateTheFiveFilesWithBothHandles() throws Exception {
        DaveEnv env = new DaveEnv(folder.getRoot());
        app(env, "A OR B", "Falling Edge", true, false, true);
        app(env, "B", "Either Edge", false, true, false);
        env.generate(EVENT_DETECTOR.class);
        Path out = folder.getRoot().toPath().resolve("EVENT_DETECTOR");
        // File.list returns names in no fixed order, so they are sorted before the comparison.
        assertEquals(List.of("event_detector.c", "event_detector.h", "event_detector_conf.c", "event_detector_conf.h",
                "event_detector_extern.h"), List.of(out.toFile().list()).stream().sorted().toList());
        String conf = Files.readString(out.resolve("event_detector_conf.c"));
        // Passing conf as the message prints the whole file if the match fails. Here "A OR B"
        // becomes SOURCE_A_OR_B, "Falling Edge" becomes EDGE_FALLING, and the channel is the
        // instance index, 0.
        assertTrue(conf, conf.contains("const EVENT_DETECTOR_t EVENT_DETECTOR_0 =\n{\n  .eru = ERU0,\n"
                + "  .channel = 0U,\n  .source = EVENT_DETECTOR_SOURCE_A_OR_B,\n  .edge = EVENT_DETECTOR_EDGE_FALLING,\n"
                + "  .invert_a = true,\n  .invert_b = false,\n  .autoclear = true\n};"));
        assertTrue(conf, conf.contains("const EVENT_DETECTOR_t EVENT_DETECTOR_1 =\n{\n  .eru = ERU0,\n"
                + "  .channel = 1U,\n  .source = EVENT_DETECTOR_SOURCE_B,\n  .edge = EVENT_DETECTOR_EDGE_EITHER,\n"
                + "  .invert_a = false,\n  .invert_b = true,\n  .autoclear = false\n};"));
        String extern = Files.readString(out.resolve("event_detector_extern.h"));
        assertTrue(extern, extern.contains("extern const EVENT_DETECTOR_t EVENT_DETECTOR_0;\n"
                + "extern const EVENT_DETECTOR_t EVENT_DETECTOR_1;"));
    }

    @Test
    public void generatedCodeBuiltWithGccSetsExicon() throws Exception {
        DaveEnv env = new DaveEnv(folder.getRoot());
        app(env, "A OR B", "Falling Edge", true, false, true);
        env.generate(EVENT_DETECTOR.class);
        String out = folder.getRoot() + "/EVENT_DETECTOR/";
        String example = folder.getRoot() + "/example";
        // The test needs gcc on the PATH and must run from the project root, because stubs/c is a
        // relative path. With -Werror, any warning in the generated code fails the build, and
        // inheritIO shows the compiler's messages in the test output.
        Process gcc = new ProcessBuilder("gcc", "-Wall", "-Werror", "-I", out, "-I", "stubs/c", out + "event_detector.c",
                out + "event_detector_conf.c", "stubs/c/example.c", "-o", example).inheritIO().start();
        assertEquals(0, gcc.waitFor());
        // The expected text is the example program's whole standard output for the single instance
        // configured above.
        Process run = new ProcessBuilder(example).start();
        assertEquals("EVENT_DETECTOR_0: unit 0, channel 0, EXICON 0x0000060A\n",
                new String(run.getInputStream().readAllBytes()));
    }
}
