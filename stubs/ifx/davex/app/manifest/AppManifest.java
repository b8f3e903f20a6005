// Stand-in for the host IDE's app-manifest API (package ifx.davex), which is not available here.
// It builds the widgets, resource groups and signals that an app's manifest asks for, resolves
// the groups plainly (see MVirtualResourceGroup), records constraints without solving them, and
// copies and renders an app's files. It renders no GUI.
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;
import groovy.lang.MetaClass;
import groovy.text.SimpleTemplateEngine;

import ifx.davex.manifest.dependency.Cell;
import ifx.davex.manifest.enumeration.RequiringMode;
import ifx.davex.manifest.types.MString;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

public abstract class AppManifest extends GroovyObjectSupport {
    // The environment and app that the host generates code for, set by DaveEnv.generate.
    static DaveEnv generating;
    static Class generatingApp;

    public final List<GWidget> widgets = new ArrayList<>();
    public final List<MVirtualResourceGroup> resourceGroups = new ArrayList<>();
    public final List<MVirtualSignal> signals = new ArrayList<>();
    // Each constraint as its kind followed by its arguments.
    public final List<List<Object>> constraints = new ArrayList<>();
    private final DaveEnv daveEnv;
    private final HashMap infoMap = new HashMap();
    private final ArrayList reqApps = new ArrayList();

    public AppManifest(DaveEnv daveEnv) {
        this.daveEnv = daveEnv;
        daveEnv.instances.add(this);
    }

    // The app's name and the index of this instance among the environment's instances of the app.
    public String getInstanceLabel() {
        return getClass().getSimpleName() + "_" + daveEnv.instancesOf(getClass()).indexOf(this);
    }

    public MString __getInstanceLabel() {
        return new MString(getInstanceLabel());
    }

    public Cell __getInstanceLabelCell() {
        return new Cell(getInstanceLabel());
    }

    public HashMap __getInfoMap() {
        return infoMap;
    }

    public String __getInfoFromMap(String key) {
        return (String) infoMap.get(key);
    }

    public void __setInfoToMap(String key, String info) {
        infoMap.put(key, info);
    }

    public ArrayList __getReqApps() {
        return reqApps;
    }

    // Copies the app's named file into the app's folder of the output folder.
    public static void copy(String from, String to) throws IOException {
        try (InputStream in = appFile(from)) {
            Files.copy(in, outFile(to), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // Renders the app's named template, with the app's instances as appInstances, into the app's
    // folder of the output folder.
    public static void generate(String template, String to) throws Exception {
        Map binding = new HashMap();
        binding.put("appInstances", generating.instancesOf(generatingApp));
        try (InputStreamReader in = new InputStreamReader(appFile(template), StandardCharsets.UTF_8)) {
            Files.writeString(outFile(to), new SimpleTemplateEngine().createTemplate(in).make(binding).toString());
        }
    }

    private static InputStream appFile(String name) throws FileNotFoundException {
        InputStream in = generatingApp.getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }

    private static Path outFile(String name) throws IOException {
        Path folder = generating.outDir.toPath().resolve(generatingApp.getSimpleName());
        Files.createDirectories(folder);
        return folder.resolve(name);
    }

    private <T extends GWidget> T widget(T widget, Map attributes) {
        InvokerHelper.setProperties(widget, attributes);
        widgets.add(widget);
        return widget;
    }

    public GCheck GCheck(Map attributes) {
        return widget(new GCheck(), attributes);
    }

    public GCheck GCheck() {
        return GCheck(new HashMap());
    }

    public GCombo GCombo(Map attributes) {
        return widget(new GCombo(), attributes);
    }

    public GCombo GCombo() {
        return GCombo(new HashMap());
    }

    public GFloat GFloat(Map attributes) {
        return widget(new GFloat(), attributes);
    }

    public GFloat GFloat() {
        return GFloat(new HashMap());
    }

    public GGroup GGroup(Map attributes) {
        return widget(new GGroup(), attributes);
    }

    public GGroup GGroup() {
        return GGroup(new HashMap());
    }

    public GImage GImage(Map attributes) {
        return widget(new GImage(), attributes);
    }

    public GImage GImage() {
        return GImage(new HashMap());
    }

    public GIndexCombo GIndexCombo(Map attributes) {
        return widget(new GIndexCombo(), attributes);
    }

    public GIndexGroup GIndexGroup(Map attributes) {
        return widget(new GIndexGroup(), attributes);
    }

    public GInteger GInteger(Map attributes) {
        return widget(new GInteger(), attributes);
    }

    public GInteger GInteger() {
        return GInteger(new HashMap());
    }

    public GInterruptPrio GInterruptPrio(Map attributes) {
        return widget(new GInterruptPrio(), attributes);
    }

    public GInterruptPrio GInterruptPrio() {
        return GInterruptPrio(new HashMap());
    }

    public GLabel GLabel(Map attributes) {
        return widget(new GLabel(), attributes);
    }

    public GLabel GLabel() {
        return GLabel(new HashMap());
    }

    public GLink GLink(Map attributes) {
        return widget(new GLink(), attributes);
    }

    public GLink GLink() {
        return GLink(new HashMap());
    }

    public GMessage GMessage(Map attributes) {
        return widget(new GMessage(), attributes);
    }

    public GMessage GMessage() {
        return GMessage(new HashMap());
    }

    public GRTF GRTF(Map attributes) {
        return widget(new GRTF(), attributes);
    }

    public GRTF GRTF() {
        return GRTF(new HashMap());
    }

    public GString GString(Map attributes) {
        return widget(new GString(), attributes);
    }

    public GString GString() {
        return GString(new HashMap());
    }

    public GTab GTab(Map attributes) {
        return widget(new GTab(), attributes);
    }

    public GTab GTAb() {
        return GTab(new HashMap());
    }

    public GWidget ITab(Map attributes) {
        return widget(new GWidget(), attributes);
    }

    public GWidget ITab() {
        return ITab(new HashMap());
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object name, List uri, Object required) {
        int index = daveEnv.resourceGroupCounts.merge(uri, 1, Integer::sum) - 1;
        MVirtualResourceGroup resourceGroup = new MVirtualResourceGroup(name, uri, required, index);
        resourceGroups.add(resourceGroup);
        return resourceGroup;
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object name, List uri) {
        return MVirtualResourceGroup(name, uri, null);
    }

    public MVirtualSignal MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label,
            Object required, Object exposed, Object condition) {
        MVirtualSignal signal = new MVirtualSignal(resourceGroup, signalName, label, required, exposed, condition);
        signals.add(signal);
        return signal;
    }

    public MVirtualSignal MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label,
            Object required, Object exposed) {
        return MVirtualSignal(resourceGroup, signalName, label, required, exposed, null);
    }

    public MVirtualSignal MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label,
            Object required) {
        return MVirtualSignal(resourceGroup, signalName, label, required, null, null);
    }

    public MVirtualSignal MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label) {
        return MVirtualSignal(resourceGroup, signalName, label, null, null, null);
    }

    public MRequiredApp MRequiredApp(String uri, Object target, RequiringMode mode, String label, Object condition) {
        MRequiredApp requiredApp = new MRequiredApp();
        reqApps.add(requiredApp);
        return requiredApp;
    }

    public MRequiredApp MRequiredApp(String uri, Object target, RequiringMode mode, String label) {
        return MRequiredApp(uri, target, mode, label, null);
    }

    public MRequiredApp MRequiredApp(String uri, Object target, RequiringMode mode) {
        return MRequiredApp(uri, target, mode, null, null);
    }

    public MRequiredApp MRequiredApp(String uri, Object target) {
        return MRequiredApp(uri, target, null, null, null);
    }

    public MVirtualSignalRA MVirtualSignalRA(MRequiredApp requiredApp, String signalName) {
        return new MVirtualSignalRA();
    }

    public MF MF(Closure closure, Class type) {
        return new MF();
    }

    public MF MF(Closure closure, Class type, List dependencies) {
        return new MF();
    }

    public MF MF(Closure closure, List dependencies, Class type) {
        return new MF();
    }

    public RArray RArray(int size) {
        return new RArray();
    }

    public SolverVariable SolverVariable() {
        return new SolverVariable();
    }

    public SolverConstraint UriElementRange(SolverVariable variable, Object range) {
        return new SolverConstraint();
    }

    private void constraint(Object... kindAndArguments) {
        constraints.add(Arrays.asList(kindAndArguments));
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object condition) {
        constraint("IfAndOnlyIf", first, second, condition);
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second) {
        constraint("IfAndOnlyIf", first, second);
    }

    public void addAllDifferentUriConstraint(List uris, Object condition) {
        constraint("AllDifferentUri", uris, condition);
    }

    public void addAllDifferentUriConstraint(List uris) {
        constraint("AllDifferentUri", uris);
    }

    public void addLinearConstraint(SolverVariable first, SolverVariable second, Object offset, Object condition) {
        constraint("Linear", first, second, offset, condition);
    }

    public void addLinearConstraint(SolverVariable first, SolverVariable second, Object offset) {
        constraint("Linear", first, second, offset);
    }

    public void addConnectionConstraint(Object source, Object target, Object condition) {
        constraint("Connection", source, target, condition);
    }

    public void addConnectionConstraint(Object source, Object target) {
        constraint("Connection", source, target);
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup resourceGroup, String property, Object value,
            Object condition) {
        constraint("ResourceProperty", resourceGroup, property, value, condition);
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup resourceGroup, String property, Object value) {
        constraint("ResourceProperty", resourceGroup, property, value);
    }

    public void addRegisterBitFieldConstraint(MVirtualResourceGroup resourceGroup, String bitField, Object value,
            Object condition) {
        constraint("RegisterBitField", resourceGroup, bitField, value, condition);
    }

    public void addRegisterBitFieldConstraint(MVirtualResourceGroup resourceGroup, String bitField, Object value) {
        constraint("RegisterBitField", resourceGroup, bitField, value);
    }

    public void addUriElementRangeConstraint(SolverVariable variable, Object range, Object condition) {
        constraint("UriElementRange", variable, range, condition);
    }

    public void addUriElementRangeConstraint(SolverVariable variable, Object range) {
        constraint("UriElementRange", variable, range);
    }

    public Object this$dist$invoke$2(String name, Object args) {
        return InvokerHelper.invokeMethod(this, name, args);
    }

    public Object this$dist$get$2(String name) {
        return InvokerHelper.getProperty(this, name);
    }

    public void this$dist$set$2(String name, Object value) {
        InvokerHelper.setProperty(this, name, value);
    }

    protected MetaClass $getStaticMetaClass() {
        return ScriptBytecodeAdapter.initMetaClass(this);
    }
}
