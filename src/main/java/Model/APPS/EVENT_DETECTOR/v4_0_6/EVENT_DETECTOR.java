/*
 * Models an app for the ERU event request source and trigger logic units. Its metadata is
 * class-wide and set once when the class loads. Each instance creates one resource group and four
 * virtual signals bound to it. A static step emits source files. The constructor reaches inherited
 * factory methods by name through Groovy call sites, asking first for a resource group matching a
 * peripheral URI pattern and then for four signals on that group, so the group must exist before
 * any signal. The remaining members are property accessors, cached meta-class and call-site
 * lookups, and bridges that forward to superclass methods so dynamic dispatch can still reach
 * them.
 */
package Model.APPS.EVENT_DETECTOR.v4_0_6;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCombo;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GGroup;
import ifx.davex.app.manifest.GImage;
import ifx.davex.app.manifest.GIndexGroup;
import ifx.davex.app.manifest.GInterruptPrio;
import ifx.davex.app.manifest.GLabel;
import ifx.davex.app.manifest.GMessage;
import ifx.davex.app.manifest.GString;
import ifx.davex.app.manifest.GWidget;
import ifx.davex.app.manifest.MF;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.MVirtualSignal;
import ifx.davex.app.manifest.RArray;
import ifx.davex.app.manifest.SolverConstraint;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * The factories called by name in the constructor are inherited from EVENT_DETECTOR_GUI or its
 * ancestors, as the super$3 bridges further down show.
 */
public class EVENT_DETECTOR
        extends EVENT_DETECTOR_GUI {
    /**
     * These metadata fields are static, so every instance shares them, and an instance setter
     * below changes the value for all instances.
     */
    public static Object version;
    public static Object categoriesDescription;
    public static Object minDaveVersion;
    public static Object keywords;
    public static Object softwareIDs;
    public static Object singleton;
    public static Object initProvider;
    public static Object deprecated;
    public static Object sharable;
    public static Object description;
    /**
     * Assigned once in the constructor; each of the four signals below is created against this
     * group.
     */
    private MVirtualResourceGroup hwres_eru_ers_etl;
    private MVirtualSignal vs_event_detector_input_A;
    private MVirtualSignal vs_event_detector_input_B;
    private MVirtualSignal vs_event_detector_TriggerPulse;
    private MVirtualSignal vs_event_detector_FlagStatus;
    /**
     * Lazily filled by $getStaticMetaClass, and only when the runtime class is exactly
     * EVENT_DETECTOR.
     */
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Holds the CallSiteArray behind a SoftReference, so it may be null or cleared at any time,
     * and readers must go through $getCallSiteArray.
     */
    private static SoftReference $callSiteArray;

    static {
        // Runs before any metadata is assigned; it builds the call site array and then drops it,
        // so the first real use builds a fresh one.
        __$swapInit();
        description =
                "Provides the configuration for Event Request Source \nand Event Trigger Logic units of ERU";
        sharable = true;
        deprecated = false;
        initProvider = true;
        singleton = false;
        minDaveVersion = "4.0.0";
        version = "4.0.6";
        // A one-element list holding the single category.
        categoriesDescription = ScriptBytecodeAdapter.createList(new Object[]{"System"});
        keywords = ScriptBytecodeAdapter
                .createList(new Object[]{"all", "ERU", "Trigger", "EVENT_DETECTOR", "external interrupt", "interrupt",
                        "Event Request"});
        // createMap reads the array as alternating key and value entries, so these 22 entries form
        // 11 keys, each a wildcard device pattern mapped to "1.0.0"; adding a device needs both a
        // pattern and a value, or every later pair shifts.
        softwareIDs = ScriptBytecodeAdapter.createMap(new Object[]{"XMC4.5.*.*.*", "1.0.0",
                "XMC4.4.*.*.*", "1.0.0",
                "XMC4.3.*.*.*", "1.0.0",
                "XMC4.2.*.*.*", "1.0.0",
                "XMC4.1.*.*.*", "1.0.0",
                "XMC4.7.*.*.*", "1.0.0",
                "XMC4.8.*.*.*", "1.0.0",
                "XMC1.1.*.*.*", "1.0.0",
                "XMC1.2.*.*.*", "1.0.0",
                "XMC1.3.*.*.*", "1.0.0",
                "XMC1.4.*.*.*", "1.0.0"});
    }

    public EVENT_DETECTOR(DaveEnv daveEnv) {
        super(daveEnv);
        try {
            // This constructor uses call sites 0 to 4, whose positions must match the first five
            // names set in $createCallSiteArray_1.
            CallSite[] callSites = $getCallSiteArray();
            // Dispatches the method named by site 0 on this object with three arguments: a name, a
            // URI pattern list and true. This matches the three-argument (name, uri, required)
            // overload, and the result is cast to the resource group type.
            hwres_eru_ers_etl = ((MVirtualResourceGroup) ScriptBytecodeAdapter
                    .castToType(callSites[0].callCurrent(this, "ers_etl",
                            ScriptBytecodeAdapter.createList(new Object[]{"peripheral", "eru", "*", "ers_etl", "*"}), true),
                            MVirtualResourceGroup.class));
            // Five arguments select the (group, signalName, label, required, exposed) overload,
            // with both flags true. The call reads hwres_eru_ers_etl, so it must come after the
            // group is created, or it would receive null.
            vs_event_detector_input_A = ((MVirtualSignal) ScriptBytecodeAdapter
                    .castToType(callSites[1].callCurrent(this,
                            new Object[]{hwres_eru_ers_etl, "signal_a", "a", true, true}), MVirtualSignal.class));
            vs_event_detector_input_B = ((MVirtualSignal) ScriptBytecodeAdapter
                    .castToType(callSites[2].callCurrent(this,
                            new Object[]{hwres_eru_ers_etl, "signal_b", "b", true, true}), MVirtualSignal.class));
            // Same pattern as input A and B; only the signal name and label differ, here
            // trigger_out with label tr and below status with label fl.
            vs_event_detector_TriggerPulse = ((MVirtualSignal) ScriptBytecodeAdapter
                    .castToType(callSites[3].callCurrent(this,
                            new Object[]{hwres_eru_ers_etl, "trigger_out", "tr", true, true}), MVirtualSignal.class));
            vs_event_detector_FlagStatus = ((MVirtualSignal) ScriptBytecodeAdapter
                    .castToType(callSites[4].callCurrent(this,
                            new Object[]{hwres_eru_ers_etl, "status", "fl", true, true}),
                            MVirtualSignal.class));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, propagates unchanged and undeclared through rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * Static and uses no instance state; it only relies on sites 5 to 9, and those hold the copy
     * and generate names.
     */
    public static Object generateFiles() {
        try {
            CallSite[] callSites = $getCallSiteArray();
            // Invokes the static method named copy on this class, passing a source name and an
            // output name that are identical here.
            callSites[5].callStatic(EVENT_DETECTOR.class, "event_detector.c", "event_detector.c");
            callSites[6].callStatic(EVENT_DETECTOR.class, "event_detector.h", "event_detector.h");
            // generate pairs a template name with an output name, so event_detector_conf_c.tmpl is
            // written as event_detector_conf.c; the extern and conf header templates follow the
            // same mapping.
            callSites[7].callStatic(EVENT_DETECTOR.class, "event_detector_conf_c.tmpl", "event_detector_conf.c");
            callSites[8].callStatic(EVENT_DETECTOR.class, "event_detector_extern_h.tmpl", "event_detector_extern.h");
            // Only the fifth call's result is returned; the results of the four earlier calls are
            // discarded.
            return callSites[9]
                    .callStatic(EVENT_DETECTOR.class, "event_detector_conf_h.tmpl", "event_detector_conf.h");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Dynamic method hook for this class level. The name is wrapped in a GString with empty text
     * on both sides and cast back to String, so it passes through unchanged. despreadList spreads
     * args at position 0, so an array or list arrives as the individual call arguments.
     */
    public Object this$dist$invoke$4(String name, Object args) {
        try {
            $getCallSiteArray();
            return ScriptBytecodeAdapter
                    .invokeMethodOnCurrentN(EVENT_DETECTOR.class, this,
                            ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})),
                            ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Property-write counterpart of the invoke hook; the name passes through the same GString
     * round trip before the value is set on this object.
     */
    public void this$dist$set$4(String name, Object value) {
        try {
            $getCallSiteArray();
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, EVENT_DETECTOR.class, this,
                    ShortTypeHandling.castToString(
                            new GStringImpl(new Object[]{name}, new String[]{"", ""}
                            )));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Property-read counterpart; it returns whatever the Groovy property lookup on this object
     * yields for the name.
     */
    public Object this$dist$get$4(String name) {
        try {
            $getCallSiteArray();
            return ScriptBytecodeAdapter.getGroovyObjectProperty(EVENT_DETECTOR.class, this,
                    ShortTypeHandling.castToString(
                            new GStringImpl(new Object[]{name}, new String[]{"", ""}
                            )));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A subclass instance gets a meta class initialised for its own runtime class. An exact
     * EVENT_DETECTOR instance reuses the static ClassInfo, creating it on the first call.
     */
    protected MetaClass $getStaticMetaClass() {
        if (getClass() != EVENT_DETECTOR.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = $staticClassInfo;
        if (classInfo == null) {
            classInfo = $staticClassInfo = ClassInfo.getClassInfo(getClass());
        }
        return classInfo.getMetaClass();
    }

    // The call site array is held softly and rebuilt once it has been collected.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray siteArray;
        // The assignment inside the condition runs only when the reference is non-null, because ||
        // stops at the null test; either a missing reference or a cleared one leads to a rebuild.
        if (($callSiteArray == null) || ((siteArray = (CallSiteArray) $callSiteArray.get()) == null)) {
            siteArray = $createCallSiteArray();
            $callSiteArray = new SoftReference(siteArray);
        }
        return siteArray.array;
    }

    private static CallSiteArray $createCallSiteArray() {
        // Sized 10 because the highest index used is 9, in generateFiles; a new call site needs
        // both a larger array and a new name.
        String[] siteNames = new String[10];
        $createCallSiteArray_1(siteNames);
        return new CallSiteArray(EVENT_DETECTOR.class, siteNames);
    }

    /**
     * Each entry is the method name its call site dispatches to, and the index is the one used at
     * the call; reordering these entries would send calls to the wrong method.
     */
    private static void $createCallSiteArray_1(String[] siteNames) {
        siteNames[0] = "MVirtualResourceGroup";
        siteNames[1] = "MVirtualSignal";
        siteNames[2] = "MVirtualSignal";
        siteNames[3] = "MVirtualSignal";
        siteNames[4] = "MVirtualSignal";
        siteNames[5] = "copy";
        siteNames[6] = "copy";
        siteNames[7] = "generate";
        siteNames[8] = "generate";
        siteNames[9] = "generate";
    }

    /**
     * The net effect is a reset. The array is built and the reference then nulled, so the next
     * $getCallSiteArray call creates a new one.
     */
    public static void __$swapInit() {
        $getCallSiteArray();
        $callSiteArray = null;
    }

    /**
     * Each getter and setter pair from here to the description pair reads or writes a static
     * field, not per-instance state.
     */
    public Object getVersion() {
        return version;
    }

    public void setVersion(Object value) {
        version = value;
    }

    public Object getCategoriesDescription() {
        return categoriesDescription;
    }

    public void setCategoriesDescription(Object value) {
        categoriesDescription = value;
    }

    public Object getMinDaveVersion() {
        return minDaveVersion;
    }

    public void setMinDaveVersion(Object value) {
        minDaveVersion = value;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object value) {
        keywords = value;
    }

    public Object getSoftwareIDs() {
        return softwareIDs;
    }

    public void setSoftwareIDs(Object value) {
        softwareIDs = value;
    }

    public Object getSingleton() {
        return singleton;
    }

    public void setSingleton(Object value) {
        singleton = value;
    }

    public Object getInitProvider() {
        return initProvider;
    }

    public void setInitProvider(Object value) {
        initProvider = value;
    }

    public Object getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(Object value) {
        deprecated = value;
    }

    public Object getSharable() {
        return sharable;
    }

    public void setSharable(Object value) {
        sharable = value;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object value) {
        description = value;
    }

    /**
     * Replacing the group only changes this field. The four signals already built keep the group
     * they were created with.
     */
    public MVirtualResourceGroup getHwres_eru_ers_etl() {
        return hwres_eru_ers_etl;
    }

    public void setHwres_eru_ers_etl(MVirtualResourceGroup resourceGroup) {
        hwres_eru_ers_etl = resourceGroup;
    }

    public MVirtualSignal getVs_event_detector_input_A() {
        return vs_event_detector_input_A;
    }

    public void setVs_event_detector_input_A(MVirtualSignal signal) {
        vs_event_detector_input_A = signal;
    }

    public MVirtualSignal getVs_event_detector_input_B() {
        return vs_event_detector_input_B;
    }

    public void setVs_event_detector_input_B(MVirtualSignal signal) {
        vs_event_detector_input_B = signal;
    }

    public MVirtualSignal getVs_event_detector_TriggerPulse() {
        return vs_event_detector_TriggerPulse;
    }

    public void setVs_event_detector_TriggerPulse(MVirtualSignal signal) {
        vs_event_detector_TriggerPulse = signal;
    }

    public MVirtualSignal getVs_event_detector_FlagStatus() {
        return vs_event_detector_FlagStatus;
    }

    public void setVs_event_detector_FlagStatus(MVirtualSignal signal) {
        vs_event_detector_FlagStatus = signal;
    }

    /**
     * From here on, each bridge forwards unchanged to the same-named inherited method. Generated
     * dispatch can then call the parent version explicitly even where this class or a subclass
     * replaces it.
     */
    public MetaClass super$4$$getStaticMetaClass() {
        return super.$getStaticMetaClass();
    }

    public Object super$4$this$dist$get$3(String name) {
        return super.this$dist$get$3(name);
    }

    public Object super$4$this$dist$invoke$3(String name, Object args) {
        return super.this$dist$invoke$3(name, args);
    }

    public void super$4$this$dist$set$3(String name, Object value) {
        super.this$dist$set$3(name, value);
    }

    public Object super$4$super$3$this$dist$invoke$2(String name, Object args) {
        return super.super$3$this$dist$invoke$2(name, args);
    }

    public Object super$4$super$3$this$dist$get$2(String name) {
        return super.super$3$this$dist$get$2(name);
    }

    public void super$4$super$3$this$dist$set$2(String name, Object value) {
        super.super$3$this$dist$set$2(name, value);
    }

    /**
     * These super$3 bridges override ones the parent also declares, so a call through them reaches
     * the parent's real implementation rather than the parent's own bridge.
     */
    @Override
    public Object super$3$this$dist$invoke$2(String name, Object args) {
        return super.this$dist$invoke$2(name, args);
    }

    @Override
    public Object super$3$this$dist$get$2(String name) {
        return super.this$dist$get$2(name);
    }

    @Override
    public void super$3$this$dist$set$2(String name, Object value) {
        super.this$dist$set$2(name, value);
    }

    @Override
    public GLabel super$3$GLabel() {
        return super.GLabel();
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String uri, Object target, RequiringMode mode, String label) {
        return super.MRequiredApp(uri, target, mode, label);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String uri, Object target, RequiringMode mode) {
        return super.MRequiredApp(uri, target, mode);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String uri, Object target) {
        return super.MRequiredApp(uri, target);
    }

    @Override
    public void super$3$addAllDifferentUriConstraint(List uris) {
        super.addAllDifferentUriConstraint(uris);
    }

    @Override
    public void super$3$addAllDifferentUriConstraint(List uris, Object condition) {
        super.addAllDifferentUriConstraint(uris, condition);
    }

    @Override
    public GMessage super$3$GMessage(Map attributes) {
        return super.GMessage(attributes);
    }

    @Override
    public GFloat super$3$GFloat(Map attributes) {
        return super.GFloat(attributes);
    }

    @Override
    public GFloat super$3$GFloat() {
        return super.GFloat();
    }

    @Override
    public GWidget super$3$ITab() {
        return super.ITab();
    }

    @Override
    public GWidget super$3$ITab(Map attributes) {
        return super.ITab(attributes);
    }

    @Override
    public String super$3$__getInfoFromMap(String key) {
        return super.__getInfoFromMap(key);
    }

    @Override
    public void super$3$__setInfoToMap(String key, String info) {
        super.__setInfoToMap(key, info);
    }

    @Override
    public GString super$3$GString(Map attributes) {
        return super.GString(attributes);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup resourceGroup, String property,
            Object value, Object condition) {
        super.addResourcePropertyConstraint(resourceGroup, property, value, condition);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup resourceGroup, String property,
            Object value) {
        super.addResourcePropertyConstraint(resourceGroup, property, value);
    }

    @Override
    public GImage super$3$GImage() {
        return super.GImage();
    }

    @Override
    public GImage super$3$GImage(Map attributes) {
        return super.GImage(attributes);
    }

    @Override
    public ArrayList super$3$__getReqApps() {
        return super.__getReqApps();
    }

    @Override
    public GCombo super$3$GCombo(Map attributes) {
        return super.GCombo(attributes);
    }

    @Override
    public GCombo super$3$GCombo() {
        return super.GCombo();
    }

    @Override
    public MF super$3$MF(Closure closure, Class type) {
        return super.MF(closure, type);
    }

    @Override
    public GGroup super$3$GGroup() {
        return super.GGroup();
    }

    @Override
    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName,
            Object label) {
        return super.MVirtualSignal(resourceGroup, signalName, label);
    }

    @Override
    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName,
            Object label, Object required, Object exposed) {
        return super.MVirtualSignal(resourceGroup, signalName, label, required, exposed);
    }

    @Override
    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName,
            Object label, Object required, Object exposed, Object condition) {
        return super.MVirtualSignal(resourceGroup, signalName, label, required, exposed, condition);
    }

    @Override
    public void super$3$addConnectionConstraint(Object source, Object target) {
        super.addConnectionConstraint(source, target);
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uri) {
        return super.MVirtualResourceGroup(name, uri);
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uri, Object required) {
        return super.MVirtualResourceGroup(name, uri, required);
    }

    @Override
    public GInterruptPrio super$3$GInterruptPrio(Map attributes) {
        return super.GInterruptPrio(attributes);
    }

    @Override
    public RArray super$3$RArray(int size) {
        return super.RArray(size);
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second,
            Object condition) {
        super.addIfAndOnlyIfConstraint(first, second, condition);
    }

    @Override
    public GIndexGroup super$3$GIndexGroup(Map attributes) {
        return super.GIndexGroup(attributes);
    }

    @Override
    public String super$3$getInstanceLabel() {
        return super.getInstanceLabel();
    }

    /**
     * Gives dynamic dispatch a route to the inherited invokeMethod.
     */
    public Object super$2$invokeMethod(String name, Object args) {
        return super.invokeMethod(name, args);
    }

    /**
     * Checked exceptions from Object.finalize are rethrown undeclared through rethrow$.
     */
    @Override
    public void super$1$finalize() {
        try {
            super.finalize();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public int super$1$hashCode() {
        return super.hashCode();
    }

    /**
     * If Object.clone raises CloneNotSupportedException, that checked exception passes through
     * rethrow$ without being declared.
     */
    public Object super$1$clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Object.wait requires the caller to hold this object's monitor. An InterruptedException is
     * rethrown unchecked rather than wrapped.
     */
    public void super$1$wait(long timeoutMillis, int nanos) {
        try {
            super.wait(timeoutMillis, nanos);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void super$1$notifyAll() {
        super.notifyAll();
    }

    /**
     * Looks up a class by name and converts the checked ClassNotFoundException into the unchecked
     * NoClassDefFoundError, keeping only its message.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // declared RuntimeException is never actually returned; it only lets callers write throw
        // rethrow$(...) so the compiler sees every path end.
        throw (T) thrown;
    }
}
