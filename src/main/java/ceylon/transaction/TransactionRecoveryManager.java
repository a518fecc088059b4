/*
 * Start/stop contract for transaction recovery, implemented by ConcreteRecoveryManager and driven
 * by ConcreteTransactionManager's start() and stop().
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Name;

@Ceylon(major = 8, minor = 1)
@Name("TransactionRecoveryManager")
public interface TransactionRecoveryManager {
    
    void start();
    
    void stop();
}
