// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

public class GIndexGroup extends GWidget {
}
