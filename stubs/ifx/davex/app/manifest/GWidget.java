// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

// A widget that the user sets. The manifest's factories take a map's entries as its properties.
public class GWidget {
    public String widgetName;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean isMandatoryValue;
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
