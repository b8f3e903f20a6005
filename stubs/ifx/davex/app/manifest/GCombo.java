// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

import java.util.List;

// A combo box: its value must be one of its options.
public class GCombo extends GWidget {
    public List options;

    @Override
    public void setValue(Object value) {
        if (!options.contains(value)) {
            throw new IllegalArgumentException(widgetName + ": '" + value + "' is not one of " + options);
        }
        super.setValue(value);
    }
}
