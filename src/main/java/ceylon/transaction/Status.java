/*
 * Common supertype of the transaction status values, each a singleton subclass such as active_ or
 * unknown_, compared by identity.
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Name;

@Ceylon(major = 8, minor = 1)
@Name("Status")
@com.redhat.ceylon.compiler.java.metadata.Class(extendsType = "ceylon.language::Basic")
public abstract class Status {
    
    public Status() {
        super();
    }
}
