/*
 * Holds the one shared instance of the preparing status, a subclass of Status. The static
 * initializer constructs it once, at class load, and records success or the thrown error. get_
 * returns the instance, rethrows that error, or throws InitializationError for a read made during
 * initialization. readResolve makes deserialized copies resolve to the shared instance.
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Name;
import com.redhat.ceylon.compiler.java.runtime.model.TypeDescriptor;

import java.io.Serializable;

@Ceylon(major = 8, minor = 1)
@Name("preparing")
@com.redhat.ceylon.compiler.java.metadata.Object
@com.redhat.ceylon.compiler.java.metadata.Class(extendsType = "ceylon.transaction::Status")
public final class preparing_ extends Status  implements Serializable {
    
    @com.redhat.ceylon.compiler.java.metadata.Ignore
    public static final TypeDescriptor $TypeDescriptor$ = TypeDescriptor.klass(preparing_.class);
    
    /**
     * Stays null until the constructor in the static block finishes. It is read only through get_.
     */
    private static preparing_ instance = null;
    @com.redhat.ceylon.compiler.java.metadata.Ignore
    private static volatile boolean instantiated$instance = false;
    private static Throwable init$instance = null;
    static {
        try {
            instance = new preparing_();
            instantiated$instance = true;
        } catch (Throwable x) {
            // Stores the failure, so later get_ calls rethrow it rather than returning null.
            init$instance = x;
        }
    }
    
    private preparing_() {
        super();
    }
    
    @com.redhat.ceylon.compiler.java.metadata.Ignore
    public TypeDescriptor $getType$() {
        return $TypeDescriptor$;
    }
    
    @com.redhat.ceylon.compiler.java.metadata.Ignore
    private Object readResolve() {
        // Invoked by Java serialization after reading, so callers get the shared instance instead
        // of a copy.
        return get_();
    }
    
    @com.redhat.ceylon.compiler.java.metadata.Ignore
    @ceylon.language.SharedAnnotation$annotation$
    @com.redhat.ceylon.compiler.java.metadata.TypeInfo(value="ceylon.transaction::preparing")
    @com.redhat.ceylon.common.NonNull
    public static preparing_ get_() {
        if (instantiated$instance) {
            return instance;
        }
        if (init$instance != null) {
            com.redhat.ceylon.compiler.java.Util.rethrow(init$instance);
        }
        // Hit only when get_ runs before the static block has finished and nothing was recorded as
        // failed.
        throw new ceylon.language.InitializationError("Cyclic initialization trying to read the value of \'preparing\' before it was set");
    }
}
