// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.manifest.types;

// A string value of the manifest, such as the instance label.
public class MString {
    public final String value;

    public MString(String value) {
        this.value = value;
    }
}
