// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
package ifx.davex.app.manifest;

import java.util.ArrayList;
import java.util.List;

// A group of hardware resources that an app needs, named by a URI pattern in which "*" is any
// element. The stand-in's plain solver gives the n-th group of one pattern n for its last "*"
// and 0 for the others.
public class MVirtualResourceGroup {
    public final Object name;
    public final List uri;
    public final Object required;
    public final String resolvedUri;

    public MVirtualResourceGroup(Object name, List uri, Object required, int index) {
        this.name = name;
        this.uri = uri;
        this.required = required;
        int last = uri.lastIndexOf("*");
        List<String> elements = new ArrayList<>();
        for (int i = 0; i < uri.size(); i++) {
            Object element = uri.get(i);
            elements.add(!"*".equals(element) ? String.valueOf(element) : i == last ? String.valueOf(index) : "0");
        }
        resolvedUri = String.join("/", elements);
    }
}
