// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.codehaus.groovy.runtime.InvokerHelper;

// The host's environment of a project: the folder that generated code goes into and the app
// instances created with it.
public class DaveEnv {
    public final File outDir;
    public final List<AppManifest> instances = new ArrayList<>();
    // How many resource groups of each URI pattern were created.
    final Map<List, Integer> resourceGroupCounts = new HashMap<>();

    public DaveEnv(File outDir) {
        this.outDir = outDir;
    }

    public List<AppManifest> instancesOf(Class app) {
        return instances.stream().filter(instance -> instance.getClass() == app).collect(Collectors.toList());
    }

    // Generates the code of the given app for its instances in this environment.
    public void generate(Class app) {
        AppManifest.generating = this;
        AppManifest.generatingApp = app;
        InvokerHelper.invokeStaticMethod(app, "generateFiles", new Object[0]);
    }
}
