/*
 * Runs Narayana's transaction recovery for this library behind the TransactionRecoveryManager
 * contract: start() obtains the recovery manager and launches its periodic recovery thread, and
 * stop() terminates that manager and forgets it, so a later start() works from a fresh one.
 */
package ceylon.transaction;

import com.arjuna.ats.arjuna.recovery.RecoveryManager;
import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Name;

@Ceylon(major = 8, minor = 1)
@Name("ConcreteRecoveryManager")
@com.redhat.ceylon.compiler.java.metadata.Class(extendsType = "ceylon.language::Basic")
class ConcreteRecoveryManager implements TransactionRecoveryManager {
    
    /**
     * Non-null only between start() and stop(); stop() tests it to decide whether anything is
     * running.
     */
    private RecoveryManager recoveryManager = null;
    
    ConcreteRecoveryManager() {
        super();
    }
    
    /**
     * Sets Narayana's periodic recovery running in a background thread.
     */
    @Override
    public final void start() {
        recoveryManager = RecoveryManager.manager(RecoveryManager.INDIRECT_MANAGEMENT);
        recoveryManager.startRecoveryManagerThread();
    }
    
    /**
     * Terminates periodic recovery and waits for its thread to end; the next start() runs a new
     * recovery manager. Nothing to do when recovery is not running.
     */
    @Override
    public final void stop() {
        if (recoveryManager != null) {
            recoveryManager.terminate();
            recoveryManager = null;
        }
    }
}
