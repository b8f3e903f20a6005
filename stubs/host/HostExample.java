// Host example: stands in for the host IDE, which loads the app, lets the user set its widgets
// and generates its code. It does that much for EVENT_DETECTOR and no more.
// Usage: OUT_DIR [SETTINGS...], each SETTINGS adding one instance: "widget=value,widget=value".
package host;

import Model.APPS.EVENT_DETECTOR.v4_0_6.EVENT_DETECTOR;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCheck;
import ifx.davex.app.manifest.GCombo;
import ifx.davex.app.manifest.GWidget;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.MVirtualSignal;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class HostExample {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: OUT_DIR [SETTINGS...]");
            System.exit(2);
        }
        DaveEnv env = new DaveEnv(new File(args[0]));
        List<String> settings = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : List.of("");
        try {
            for (String setting : settings) {
                AppManifest app = new EVENT_DETECTOR(env);
                for (String pair : setting.split(",")) {
                    if (!pair.isEmpty()) {
                        String[] nameAndValue = pair.split("=", 2);
                        GWidget widget = app.widgets.stream().filter(w -> w.widgetName.equals(nameAndValue[0]))
                                .findFirst().orElseThrow(() -> new IllegalArgumentException(
                                        "EVENT_DETECTOR has no widget " + nameAndValue[0]));
                        String value = nameAndValue.length > 1 ? nameAndValue[1] : "";
                        widget.setValue(widget instanceof GCheck ? (Object) Boolean.valueOf(value) : value);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }

        System.out.println("EVENT_DETECTOR " + EVENT_DETECTOR.version);
        System.out.println("  description: " + EVENT_DETECTOR.description.toString().replace("\n", ""));
        System.out.println("  minDaveVersion: " + EVENT_DETECTOR.minDaveVersion);
        System.out.println("  categoriesDescription: " + EVENT_DETECTOR.categoriesDescription);
        System.out.println("  keywords: " + EVENT_DETECTOR.keywords);
        System.out.println("  softwareIDs: " + EVENT_DETECTOR.softwareIDs);
        System.out.println("  singleton: " + EVENT_DETECTOR.singleton + ", sharable: " + EVENT_DETECTOR.sharable
                + ", initProvider: " + EVENT_DETECTOR.initProvider + ", deprecated: " + EVENT_DETECTOR.deprecated);
        for (AppManifest app : env.instances) {
            System.out.println(app.getInstanceLabel());
            for (GWidget widget : app.widgets) {
                System.out.println("  " + widget.widgetName + " = " + widget.getValue()
                        + (widget instanceof GCombo ? " " + ((GCombo) widget).options : ""));
            }
            for (MVirtualResourceGroup group : app.resourceGroups) {
                System.out.println("  resource " + group.name + ": " + group.resolvedUri);
            }
            for (MVirtualSignal signal : app.signals) {
                System.out.println("  signal " + signal.signalName + ": " + signal.label);
            }
        }

        env.generate(EVENT_DETECTOR.class);
        System.out.println("generated:");
        File[] files = new File(args[0], "EVENT_DETECTOR").listFiles();
        Arrays.sort(files);
        for (File file : files) {
            System.out.println("  " + file);
        }
    }
}
