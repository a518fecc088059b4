/*
 * Creates one ConcreteRecoveryManager when the class loads and hands it out, typed as
 * TransactionRecoveryManager, through get_. If construction throws, the error is stored and
 * rethrown on each get_ call. A read that happens while the static block is still running raises
 * InitializationError. The private constructor keeps the class from being instantiated.
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Attribute;
import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Ignore;
import com.redhat.ceylon.compiler.java.metadata.Name;
import com.redhat.ceylon.compiler.java.metadata.TypeInfo;

@Ceylon(major = 8, minor = 1)
@Attribute
@Name("concreteRecoveryManager")
final class concreteRecoveryManager_ {
    
    private concreteRecoveryManager_() {}
    private static TransactionRecoveryManager instance = null;
    @Ignore
    private static volatile boolean instantiated$instance = false;
    /**
     * Holds any Throwable from the constructor, so failure surfaces at first use instead of as a
     * class-loading error.
     */
    private static Throwable init$instance = null;
    static {
        try {
            instance = new ConcreteRecoveryManager();
            // The flag is set only after instance is assigned. A true value read in get_ therefore
            // implies a usable instance.
            instantiated$instance = true;
        } catch (Throwable x) {
            init$instance = x;
        }
    }
    
    @TypeInfo(value="ceylon.transaction::TransactionRecoveryManager")
    @com.redhat.ceylon.common.NonNull
    public static TransactionRecoveryManager get_() {
        if (instantiated$instance) {
            return instance;
        }
        if (init$instance != null) {
            com.redhat.ceylon.compiler.java.Util.rethrow(init$instance);
        }
        // Neither flag nor error set means the static initializer has not finished, so this is a
        // cyclic read.
        throw new ceylon.language.InitializationError("Cyclic initialization trying to read the value of \'concreteRecoveryManager\' before it was set");
    }
}
