// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.manifest.dependency;

// A value cell that other manifest values can depend on, such as the instance label.
public class Cell {
    public final Object value;

    public Cell(Object value) {
        this.value = value;
    }
}
