/*
 * Holds one shared, mutable HashSet of Ceylon strings, created when the class loads and returned
 * by get_. registerTransactionManagerJndiBindings adds the JNDI names it binds to this set. A
 * construction error is stored and rethrown by get_. A read during initialization throws
 * InitializationError.
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Attribute;
import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Ignore;
import com.redhat.ceylon.compiler.java.metadata.Name;
import com.redhat.ceylon.compiler.java.metadata.TypeInfo;

import java.util.HashSet;
import java.util.Set;

@Ceylon(major = 8, minor = 1)
@Attribute
@Name("tmJndiBindings")
final class tmJndiBindings_ {
    
    private tmJndiBindings_() {}
    private static Set<ceylon.language.String> instance = null;
    @Ignore
    private static volatile boolean instantiated$instance = false;
    private static Throwable init$instance = null;
    static {
        try {
            // Starts empty. get_ always returns this same set, so names added by one caller are
            // seen by every later reader.
            instance = new HashSet<ceylon.language.String>();
            // Set after instance is assigned and volatile, so any thread reading true also sees
            // the set.
            instantiated$instance = true;
        } catch (Throwable x) {
            init$instance = x;
        }
    }
    
    @TypeInfo(value="java.util::Set<ceylon.language::String>")
    @com.redhat.ceylon.common.NonNull
    public static Set<ceylon.language.String> get_() {
        if (instantiated$instance) {
            return instance;
        }
        if (init$instance != null) {
            com.redhat.ceylon.compiler.java.Util.rethrow(init$instance);
        }
        // Thrown only if get_ runs while the static block is still in progress.
        throw new ceylon.language.InitializationError("Cyclic initialization trying to read the value of \'tmJndiBindings\' before it was set");
    }
}
