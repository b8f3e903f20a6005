/*
 * Declares the configuration widgets of an event detector app on top of the AppManifest base
 * class. The constructor builds one image, two combo boxes and three check boxes through
 * dynamically dispatched calls, and stores each widget in a public final field. Those calls go
 * through a call-site array of six method names, which is created lazily and cached behind a soft
 * reference so it can be rebuilt after being cleared. The name-based invoke, get and set helpers
 * route dynamic dispatch through this class. The many super$ methods expose inherited base-class
 * operations under fixed names. Failures in the constructor and the dynamic helpers are rethrown
 * as the original throwable, without wrapping.
 */
package Model.APPS.EVENT_DETECTOR.v4_0_6;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCheck;
import ifx.davex.app.manifest.GCombo;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GGroup;
import ifx.davex.app.manifest.GImage;
import ifx.davex.app.manifest.GIndexCombo;
import ifx.davex.app.manifest.GIndexGroup;
import ifx.davex.app.manifest.GInteger;
import ifx.davex.app.manifest.GInterruptPrio;
import ifx.davex.app.manifest.GLabel;
import ifx.davex.app.manifest.GLink;
import ifx.davex.app.manifest.GMessage;
import ifx.davex.app.manifest.GRTF;
import ifx.davex.app.manifest.GString;
import ifx.davex.app.manifest.GTab;
import ifx.davex.app.manifest.GWidget;
import ifx.davex.app.manifest.MF;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.MVirtualSignal;
import ifx.davex.app.manifest.MVirtualSignalRA;
import ifx.davex.app.manifest.RArray;
import ifx.davex.app.manifest.SolverConstraint;
import ifx.davex.app.manifest.SolverVariable;
import ifx.davex.manifest.dependency.Cell;
import ifx.davex.manifest.enumeration.RequiringMode;
import ifx.davex.manifest.types.MString;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Abstract, so its widgets exist only as part of a subclass instance; the six widget fields are
 * assigned once, in the constructor, and are never reassigned.
 */
public abstract class EVENT_DETECTOR_GUI extends AppManifest
{

    /**
     * Creates the widgets in the same order as the call-site names: sites[i] calls names[i], so
     * sites[0] is GImage, sites[1] and sites[2] are GCombo, and sites[3] to sites[5] are GCheck.
     * Changing one list without the other would call the wrong factory or fail the cast.
     */
    public EVENT_DETECTOR_GUI(DaveEnv daveEnv)
    {
        // The base class must be set up first, because every widget factory called below is one of
        // its methods.
        super(daveEnv);
        try
        {
            CallSite sites[] = $getCallSiteArray();
            // callCurrent dispatches GImage on this object, passing one map of named options.
            // castToType then makes sure the result is a GImage and fails otherwise. The image
            // path is relative and starts visible and enabled.
            gimage = (GImage)ScriptBytecodeAdapter.castToType(sites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] {
                "widgetName", "gimage", "path", "doc/eru_etl.png", "enabled", true, "visible", true
            })), GImage.class);
            // Input selection offers four choices, starting at "A"; two of them combine inputs A
            // and B. isMandatoryValue is false, so the widget is not marked as requiring a value.
            gcombo_input_selection = (GCombo)ScriptBytecodeAdapter.castToType(sites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] {
                "widgetName", "gcombo_input_selection", "options", ScriptBytecodeAdapter.createList(new Object[] {
                    "A", "B", "A OR B", "A AND B"
                }), "value", "A", "enabled", true, 
                "visible", true, "isMandatoryValue", false
            })), GCombo.class);
            // The edge detector starts at "Disabled"; the other options pick rising, falling or
            // either edge.
            gcombo_input_edge_detector = (GCombo)ScriptBytecodeAdapter.castToType(sites[2].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] {
                "widgetName", "gcombo_input_edge_detector", "options", ScriptBytecodeAdapter.createList(new Object[] {
                    "Disabled", "Rising Edge", "Falling Edge", "Either Edge"
                }), "value", "Disabled", "enabled", true, 
                "visible", true, "isMandatoryValue", false
            })), GCombo.class);
            // All three check boxes start unchecked, enabled and visible, so inversion of inputs A
            // and B and auto-clear of the status flag are off by default.
            gcheck_enable_input_a_inversion = (GCheck)ScriptBytecodeAdapter.castToType(sites[3].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] {
                "widgetName", "gcheck_enable_input_a_inversion", "value", false, "enabled", true, 
                "visible", true
            })), GCheck.class);
            gcheck_enable_input_b_inversion = (GCheck)ScriptBytecodeAdapter.castToType(sites[4].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] {
                "widgetName", "gcheck_enable_input_b_inversion", "value", false, "enabled", true, 
                "visible", true
            })), GCheck.class);
            gcheck_enable_status_flag_autoclear = (GCheck)ScriptBytecodeAdapter.castToType(sites[5].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[] {
                "widgetName", "gcheck_enable_status_flag_autoclear", "value", false, "enabled", true, 
                "visible", true
            })), GCheck.class);
        }
        catch(Throwable throwable)
        {
            // Whatever a factory threw, checked or not, leaves the constructor as that same
            // object, so callers see the factory's own exception type.
            throw rethrow$(throwable);
        }
    }

    /**
     * Calls the method called name on this object, with dispatch starting from this class. name
     * goes through a one-value GString with empty text on both sides, which turns it into a plain
     * String. despreadList spreads args at position 0, so a list or array of arguments becomes
     * separate arguments.
     */
    public Object this$dist$invoke$3(String name, Object args)
    {
        try
        {
            // The result is discarded; the call only makes sure the call-site array exists before
            // dispatch.
            $getCallSiteArray();
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(EVENT_DETECTOR_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[] {
                name
            }, new String[] {
                "", ""
            })), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[] {
                args
            }, new int[] {
                0
            }));
        }
        catch(Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Sets the property called name to value on this object, resolving the property from this
     * class, with the name turned into a String the same way as in the invoke helper.
     */
    public void this$dist$set$3(String name, Object value)
    {
        try
        {
            $getCallSiteArray();
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, EVENT_DETECTOR_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[] {
                name
            }, new String[] {
                "", ""
            })));
        }
        catch(Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * Reads the property called name from this object, resolving it from this class, and returns
     * its current value.
     */
    public Object this$dist$get$3(String name)
    {
        try
        {
            $getCallSiteArray();
            return ScriptBytecodeAdapter.getGroovyObjectProperty(EVENT_DETECTOR_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[] {
                name
            }, new String[] {
                "", ""
            })));
        }
        catch(Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    /**
     * For a subclass instance, initMetaClass builds the meta class. Otherwise the ClassInfo is
     * looked up once, cached in $staticClassInfo and reused on later calls.
     */
    protected MetaClass $getStaticMetaClass()
    {
        if(getClass() != EVENT_DETECTOR_GUI.class)
            return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo classInfo = $staticClassInfo;
        if(classInfo == null)
            $staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass());
        return classInfo.getMetaClass();
    }

    /**
     * Runs when the class is loaded, before any instance is created.
     */
    static 
    {
        __$swapInit();
    }

    /**
     * Builds the call-site array and then drops the cached reference, so the next
     * $getCallSiteArray call starts from a fresh array.
     */
    public static void __$swapInit()
    {
        $getCallSiteArray();
        $callSiteArray = null;
    }

    /**
     * Each super$ method from here on calls the inherited method directly with super, so dynamic
     * callers can reach the base-class version by a fixed name even where it is overridden. The
     * number in the name is part of that fixed name.
     */
    public GIndexCombo super$3$GIndexCombo(Map map)
    {
        return super.GIndexCombo(map);
    }

    /**
     * The two addIfAndOnlyIfConstraint bridges differ only in the extra condition argument; the
     * same pattern repeats for the other constraint, signal and required-app overloads below.
     */
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second)
    {
        super.addIfAndOnlyIfConstraint(first, second);
    }

    public Cell super$3$__getInstanceLabelCell()
    {
        return super.__getInstanceLabelCell();
    }

    public GLabel super$3$GLabel()
    {
        return super.GLabel();
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object condition)
    {
        super.addIfAndOnlyIfConstraint(first, second, condition);
    }

    public MRequiredApp super$3$MRequiredApp(String uri, Object target, RequiringMode mode, String label)
    {
        return super.MRequiredApp(uri, target, mode, label);
    }

    /**
     * Object.finalize declares Throwable, so the call is wrapped and any failure is rethrown
     * unchanged instead of being declared.
     */
    public void super$1$finalize()
    {
        try
        {
            super.finalize();
        }
        catch(Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    public GTab super$3$GTab(Map map)
    {
        return super.GTab(map);
    }

    public HashMap super$3$__getInfoMap()
    {
        return super.__getInfoMap();
    }

    public void super$3$addAllDifferentUriConstraint(List uris)
    {
        super.addAllDifferentUriConstraint(uris);
    }

    /**
     * Passes the options map straight to the base GIndexGroup factory, like the other map-taking
     * widget bridges.
     */
    public GIndexGroup super$3$GIndexGroup(Map map)
    {
        return super.GIndexGroup(map);
    }

    public void super$3$addLinearConstraint(SolverVariable first, SolverVariable second, Object offset, Object condition)
    {
        super.addLinearConstraint(first, second, offset, condition);
    }

    /**
     * Three MF overloads are bridged, taking type and dependencies in either order or omitting
     * dependencies; each goes straight to the base version with the same arguments.
     */
    public MF super$3$MF(Closure closure, Class type, List dependencies)
    {
        return super.MF(closure, type, dependencies);
    }

    public MRequiredApp super$3$MRequiredApp(String uri, Object target, RequiringMode mode, String label, Object condition)
    {
        return super.MRequiredApp(uri, target, mode, label, condition);
    }

    public MRequiredApp super$3$MRequiredApp(String uri, Object target, RequiringMode mode)
    {
        return super.MRequiredApp(uri, target, mode);
    }

    public GMessage super$3$GMessage(Map map)
    {
        return super.GMessage(map);
    }

    public GFloat super$3$GFloat(Map map)
    {
        return super.GFloat(map);
    }

    /**
     * Both ITab bridges return a GWidget rather than a GTab.
     */
    public GWidget super$3$ITab(Map map)
    {
        return super.ITab(map);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uri, Object required)
    {
        return super.MVirtualResourceGroup(name, uri, required);
    }

    public GWidget super$3$ITab()
    {
        return super.ITab();
    }

    public String super$3$__getInfoFromMap(String key)
    {
        return super.__getInfoFromMap(key);
    }

    public void super$1$notifyAll()
    {
        super.notifyAll();
    }

    public GString super$3$GString(Map map)
    {
        return super.GString(map);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup resourceGroup, String property, Object value, Object condition)
    {
        super.addResourcePropertyConstraint(resourceGroup, property, value, condition);
    }

    public GImage super$3$GImage()
    {
        return super.GImage();
    }

    public ArrayList super$3$__getReqApps()
    {
        return super.__getReqApps();
    }

    public GString super$3$GString()
    {
        return super.GString();
    }

    public boolean super$1$equals(Object obj)
    {
        return super.equals(obj);
    }

    public SolverVariable super$3$SolverVariable()
    {
        return super.SolverVariable();
    }

    public String super$3$toString()
    {
        return super.toString();
    }

    public GCombo super$3$GCombo(Map map)
    {
        return super.GCombo(map);
    }

    public GLink super$3$GLink(Map map)
    {
        return super.GLink(map);
    }

    /**
     * Reaches the base class's own name-based invoke, which this class's this$dist$invoke$3 does
     * not replace.
     */
    public Object super$3$this$dist$invoke$2(String name, Object args)
    {
        return super.this$dist$invoke$2(name, args);
    }

    public String super$3$getInstanceLabel()
    {
        return super.getInstanceLabel();
    }

    public MRequiredApp super$3$MRequiredApp(String uri, Object target)
    {
        return super.MRequiredApp(uri, target);
    }

    public MVirtualSignalRA super$3$MVirtualSignalRA(MRequiredApp requiredApp, String signalName)
    {
        return super.MVirtualSignalRA(requiredApp, signalName);
    }

    public MetaClass super$2$getMetaClass()
    {
        return super.getMetaClass();
    }

    public MF super$3$MF(Closure closure, Class type)
    {
        return super.MF(closure, type);
    }

    public void super$3$addConnectionConstraint(Object source, Object target, Object condition)
    {
        super.addConnectionConstraint(source, target, condition);
    }

    public GRTF super$3$GRTF(Map map)
    {
        return super.GRTF(map);
    }

    public void super$3$addLinearConstraint(SolverVariable first, SolverVariable second, Object offset)
    {
        super.addLinearConstraint(first, second, offset);
    }

    public void super$3$addUriElementRangeConstraint(SolverVariable variable, Object range, Object condition)
    {
        super.addUriElementRangeConstraint(variable, range, condition);
    }

    public GTab super$3$GTAb()
    {
        return super.GTAb();
    }

    public GGroup super$3$GGroup()
    {
        return super.GGroup();
    }

    public GInteger super$3$GInteger(Map map)
    {
        return super.GInteger(map);
    }

    public GMessage super$3$GMessage()
    {
        return super.GMessage();
    }

    public Object super$3$this$dist$get$2(String name)
    {
        return super.this$dist$get$2(name);
    }

    public MString super$3$__getInstanceLabel()
    {
        return super.__getInstanceLabel();
    }

    public GImage super$3$GImage(Map map)
    {
        return super.GImage(map);
    }

    public GInterruptPrio super$3$GInterruptPrio()
    {
        return super.GInterruptPrio();
    }

    public void super$3$addRegisterBitFieldConstraint(MVirtualResourceGroup resourceGroup, String bitField, Object value, Object condition)
    {
        super.addRegisterBitFieldConstraint(resourceGroup, bitField, value, condition);
    }

    public void super$3$this$dist$set$2(String name, Object value)
    {
        super.this$dist$set$2(name, value);
    }

    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label)
    {
        return super.MVirtualSignal(resourceGroup, signalName, label);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup resourceGroup, String property, Object value)
    {
        super.addResourcePropertyConstraint(resourceGroup, property, value);
    }

    /**
     * Gives access to the base class's $getStaticMetaClass, which this class overrides.
     */
    public MetaClass super$3$$getStaticMetaClass()
    {
        return super.$getStaticMetaClass();
    }

    public GCheck super$3$GCheck(Map map)
    {
        return super.GCheck(map);
    }

    public void super$3$addConnectionConstraint(Object source, Object target)
    {
        super.addConnectionConstraint(source, target);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uri)
    {
        return super.MVirtualResourceGroup(name, uri);
    }

    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label, Object required, Object exposed, Object condition)
    {
        return super.MVirtualSignal(resourceGroup, signalName, label, required, exposed, condition);
    }

    public void super$3$addRegisterBitFieldConstraint(MVirtualResourceGroup resourceGroup, String bitField, Object value)
    {
        super.addRegisterBitFieldConstraint(resourceGroup, bitField, value);
    }

    public GLink super$3$GLink()
    {
        return super.GLink();
    }

    public GFloat super$3$GFloat()
    {
        return super.GFloat();
    }

    public GCheck super$3$GCheck()
    {
        return super.GCheck();
    }

    public void super$3$addAllDifferentUriConstraint(List uris, Object condition)
    {
        super.addAllDifferentUriConstraint(uris, condition);
    }

    public GInterruptPrio super$3$GInterruptPrio(Map map)
    {
        return super.GInterruptPrio(map);
    }

    public GCombo super$3$GCombo()
    {
        return super.GCombo();
    }

    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label, Object required)
    {
        return super.MVirtualSignal(resourceGroup, signalName, label, required);
    }

    public MVirtualSignal super$3$MVirtualSignal(MVirtualResourceGroup resourceGroup, Object signalName, Object label, Object required, Object exposed)
    {
        return super.MVirtualSignal(resourceGroup, signalName, label, required, exposed);
    }

    public SolverConstraint super$3$UriElementRange(SolverVariable variable, Object range)
    {
        return super.UriElementRange(variable, range);
    }

    public GGroup super$3$GGroup(Map map)
    {
        return super.GGroup(map);
    }

    /**
     * Forwards the size unchanged to the base RArray factory.
     */
    public RArray super$3$RArray(int size)
    {
        return super.RArray(size);
    }

    public GLabel super$3$GLabel(Map map)
    {
        return super.GLabel(map);
    }

    public GInteger super$3$GInteger()
    {
        return super.GInteger();
    }

    public MF super$3$MF(Closure closure, List dependencies, Class type)
    {
        return super.MF(closure, dependencies, type);
    }

    public GRTF super$3$GRTF()
    {
        return super.GRTF();
    }

    public void super$3$__setInfoToMap(String key, String info)
    {
        super.__setInfoToMap(key, info);
    }

    public void super$3$addUriElementRangeConstraint(SolverVariable variable, Object range)
    {
        super.addUriElementRangeConstraint(variable, range);
    }

    /**
     * The positions here must match the sites indexes used in the constructor; one GImage, two
     * GCombo and three GCheck names.
     */
    private static void $createCallSiteArray_1(String names[])
    {
        names[0] = "GImage";
        names[1] = "GCombo";
        names[2] = "GCombo";
        names[3] = "GCheck";
        names[4] = "GCheck";
        names[5] = "GCheck";
    }

    /**
     * The array length of 6 must equal the number of names filled in; a longer array would leave
     * null names, and a shorter one would fail on the last assignment.
     */
    private static CallSiteArray $createCallSiteArray()
    {
        String names[] = new String[6];
        $createCallSiteArray_1(names);
        return new CallSiteArray(EVENT_DETECTOR_GUI.class, names);
    }

    /**
     * Returns the cached array if the soft reference still holds it. Otherwise it rebuilds the
     * array and caches it again, for example on the first call or after the garbage collector
     * cleared the reference under memory pressure. If $callSiteArray is null, the second test is
     * skipped and the local is assigned inside the block.
     */
    private static CallSite[] $getCallSiteArray()
    {
        CallSiteArray callSiteArray;
        if($callSiteArray == null || (callSiteArray = (CallSiteArray)$callSiteArray.get()) == null)
        {
            callSiteArray = $createCallSiteArray();
            $callSiteArray = new SoftReference(callSiteArray);
        }
        return callSiteArray.array;
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an Error,
     * so callers need not declare a checked exception.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable)
        throws T
    {
        // T is erased, so this cast does no check at run time and throws the original object as
        // is. The RuntimeException return type lets callers write "throw rethrow$(...)" so that
        // path visibly ends.
        throw (T)throwable;
    }

    /**
     * Set once, in the constructor, in this order; each holds the widget returned by its factory.
     */
    public final GImage gimage;
    public final GCombo gcombo_input_selection;
    public final GCombo gcombo_input_edge_detector;
    public final GCheck gcheck_enable_input_a_inversion;
    public final GCheck gcheck_enable_input_b_inversion;
    public final GCheck gcheck_enable_status_flag_autoclear;
    /**
     * Caches the ClassInfo for this class after the first $getStaticMetaClass call on an exact
     * instance.
     */
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC = false;
    /**
     * A soft reference so the call-site array can be reclaimed when memory runs low and then
     * rebuilt on demand by $getCallSiteArray.
     */
    private static SoftReference $callSiteArray;

}
