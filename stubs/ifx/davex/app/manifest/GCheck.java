// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

// A check box: its value is a boolean.
public class GCheck extends GWidget {
    @Override
    public void setValue(Object value) {
        super.setValue((Boolean) value);
    }
}
