// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

// A signal of a resource group; what a shorter form of the factory does not give is null.
public class MVirtualSignal {
    public final MVirtualResourceGroup resourceGroup;
    public final Object signalName;
    public final Object label;
    public final Object required;
    public final Object exposed;
    public final Object condition;

    public MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label, Object required,
            Object exposed, Object condition) {
        this.resourceGroup = resourceGroup;
        this.signalName = signalName;
        this.label = label;
        this.required = required;
        this.exposed = exposed;
        this.condition = condition;
    }
}
