/*
 * Drives the library's lifecycle and reports transaction status. start() binds the JTA objects
 * into JNDI, recording each name in tmJndiBindings, then starts recovery; stop() unbinds the
 * recorded names and then stops recovery, so the two calls share that collection. getStatus()
 * turns Narayana's javax.transaction.Status code for the calling thread into a Status singleton.
 */
package ceylon.transaction;

import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Name;
import com.redhat.ceylon.compiler.java.metadata.TypeInfo;

import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;

@Ceylon(major = 8, minor = 1)
@Name("ConcreteTransactionManager")
@com.redhat.ceylon.compiler.java.metadata.Class(extendsType = "ceylon.language::Basic")
public class ConcreteTransactionManager {
    
    ConcreteTransactionManager() {
        super();
    }
    
    /**
     * Binds the transaction manager into JNDI, then starts recovery.
     */
    public final void start() {
        registerTransactionManagerJndiBindings_.registerTransactionManagerJndiBindings();
        concreteRecoveryManager_.get_().start();
    }
    
    /**
     * Unbinds the names recorded in tmJndiBindings, taking each out once it is unbound, then stops
     * recovery.
     */
    public final void stop() {
        try {
            InitialContext ctx = new InitialContext();
            try {
                // Removing each name right after its unbind keeps tmJndiBindings equal to what is
                // still bound; if an unbind throws, the loop ends with that name and the rest
                // still recorded, and the exception skips the recovery stop below.
                Iterator<ceylon.language.String> names = tmJndiBindings_.get_().iterator();
                while (names.hasNext()) {
                    ctx.unbind(names.next().toString());
                    names.remove();
                }
            } finally {
                ctx.close();
            }
        } catch (NamingException x) {
            throw new ceylon.language.Exception(ceylon.language.String.instance("Unable to unbind TM from JNDI"), x);
        }
        concreteRecoveryManager_.get_().stop();
    }
    
    /**
     * The status of the calling thread's transaction.
     */
    @TypeInfo(value="ceylon.transaction::Status")
    @com.redhat.ceylon.common.NonNull
    public final Status getStatus() {
        int status;
        try {
            status = com.arjuna.ats.jta.TransactionManager.transactionManager().getStatus();
        } catch (javax.transaction.SystemException x) {
            // Util.rethrow throws the checked SystemException as it is; the throw keyword only
            // tells the compiler that no path continues with status unassigned.
            throw com.redhat.ceylon.compiler.java.Util.rethrow(x);
        }
        switch (status) {
            case javax.transaction.Status.STATUS_ACTIVE: return active_.get_();
            case javax.transaction.Status.STATUS_MARKED_ROLLBACK: return markedRolledBack_.get_();
            case javax.transaction.Status.STATUS_PREPARED: return prepared_.get_();
            case javax.transaction.Status.STATUS_COMMITTED: return committed_.get_();
            case javax.transaction.Status.STATUS_ROLLEDBACK: return rolledback_.get_();
            case javax.transaction.Status.STATUS_NO_TRANSACTION: return noTransaction_.get_();
            case javax.transaction.Status.STATUS_PREPARING: return preparing_.get_();
            case javax.transaction.Status.STATUS_COMMITTING: return committing_.get_();
            case javax.transaction.Status.STATUS_ROLLING_BACK: return rollingBack_.get_();
            // Any other code, such as STATUS_UNKNOWN, maps to unknown_; every result is a
            // singleton, so callers compare by identity, e.g. STATUS_MARKED_ROLLBACK gives
            // markedRolledBack_.get_().
            default: return unknown_.get_();
        }
    }
}
