/*
 * Binds the JTA transaction manager, user transaction and transaction synchronization registry
 * into JNDI through a new InitialContext. After each bind it records, in the shared tmJndiBindings
 * set, the JNDI name read from the JTA environment bean. A NamingException from any bind is
 * wrapped in a Ceylon Exception, and the context is closed in finally. Every Throwable, checked
 * ones included, leaves through sneakyThrow, so the method needs no throws clause.
 */
package ceylon.transaction;

import com.arjuna.ats.jta.common.jtaPropertyManager;
import com.arjuna.ats.jta.utils.JNDIManager;
import com.redhat.ceylon.compiler.java.metadata.Ceylon;
import com.redhat.ceylon.compiler.java.metadata.Method;

import javax.naming.InitialContext;
import javax.naming.NamingException;

@Ceylon(major = 8, minor = 1)
@Method
final class registerTransactionManagerJndiBindings_ {
    
    private registerTransactionManagerJndiBindings_() {}
    static void registerTransactionManagerJndiBindings() {
        try {
        InitialContext ctx = new InitialContext();
        try {
          // Each name is added only after its bind returns. If the third bind throws, for example,
          // the set keeps just the first two names.
          JNDIManager.bindJTATransactionManagerImplementation(ctx);
          tmJndiBindings_.get_().add(ceylon.language.String.instance(com.redhat.ceylon.compiler.java.Util.checkNull(jtaPropertyManager.getJTAEnvironmentBean()).getTransactionManagerJNDIContext()));
          JNDIManager.bindJTAUserTransactionImplementation(ctx);
          tmJndiBindings_.get_().add(ceylon.language.String.instance(com.redhat.ceylon.compiler.java.Util.checkNull(jtaPropertyManager.getJTAEnvironmentBean()).getUserTransactionJNDIContext()));
          JNDIManager.bindJTATransactionSynchronizationRegistryImplementation(ctx);
          tmJndiBindings_.get_().add(ceylon.language.String.instance(com.redhat.ceylon.compiler.java.Util.checkNull(jtaPropertyManager.getJTAEnvironmentBean()).getTransactionSynchronizationRegistryJNDIContext()));
        } catch (NamingException x) {
          throw new ceylon.language.Exception(ceylon.language.String.instance("Unable to bind TM into JNDI"), x);
        } finally {
          // Runs on success and failure alike. A NamingException from close itself is outside the
          // inner catch and escapes through the outer handler.
          ctx.close();
        }
        } catch (java.lang.Throwable $ex) {
            throw sneakyThrow($ex);
        }
        
    }
    
    /**
     * The cast to T is erased at runtime, so x is rethrown unchanged while the compiler treats it
     * as unchecked. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
      throw (T)x;
    }
}
