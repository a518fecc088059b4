/*
 * Publishes the library's entry point as a static getter that forwards to
 * concreteTransactionManager_.get_(), so callers outside the package, such as Example, obtain a
 * ConcreteTransactionManager even though its constructor is package-private.
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Attribute;
import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Name;
import com.redhat.ceylon.compiler.java.metadata.TypeInfo;

@Ceylon(major = 8, minor = 1)
@Attribute
@Name("transactionManager")
public final class transactionManager_ {
    
    /**
     * Never instantiated; the class only carries get_().
     */
    private transactionManager_() {}
    
    /**
     * The library's way in: the transaction manager.
     */
    @ceylon.language.SharedAnnotation$annotation$
    @TypeInfo(value="ceylon.transaction::ConcreteTransactionManager")
    @com.redhat.ceylon.common.NonNull
    public static ConcreteTransactionManager get_() {
        return concreteTransactionManager_.get_();
    }
}
