/*
 * Exercises ConcreteTransactionManager against Narayana and JNDI: the three JTA bindings, status
 * across one transaction, a bind that fails partway, and the recovery thread. Every test uses the
 * manager from transactionManager_, and the @After hook stops it so no names or recovery leak into
 * the next test; a second stop finds tmJndiBindings empty and recovery already cleared, so it does
 * nothing.
 */
package ceylon.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.arjuna.ats.internal.arjuna.recovery.PeriodicRecovery;
import com.arjuna.ats.jta.common.JTAEnvironmentBean;
import com.arjuna.ats.jta.common.jtaPropertyManager;

import java.util.Arrays;
import java.util.HashSet;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.transaction.UserTransaction;

import org.junit.After;
import org.junit.Test;

public class TransactionManagerTest {

    /**
     * Configuration that start() binds from; reading class and JNDI names here keeps the
     * expectations in step with it.
     */
    private final JTAEnvironmentBean jta = jtaPropertyManager.getJTAEnvironmentBean();
    private final ConcreteTransactionManager tm = transactionManager_.get_();

    @After
    public void stop() {
        tm.stop();
    }

    @Test
    public void startBindsTheThreeNamesAndStopUnbindsThem() throws Exception {
        tm.start();
        InitialContext ctx = new InitialContext();
        // Compared by class name, because start() binds an instance of each configured class under
        // its configured JNDI name.
        assertEquals(jta.getTransactionManagerClassName(),
                ctx.lookup(jta.getTransactionManagerJNDIContext()).getClass().getName());
        assertEquals(jta.getUserTransactionClassName(),
                ctx.lookup(jta.getUserTransactionJNDIContext()).getClass().getName());
        assertEquals(jta.getTransactionSynchronizationRegistryClassName(),
                ctx.lookup(jta.getTransactionSynchronizationRegistryJNDIContext()).getClass().getName());
        tm.stop();
        // stop() removes each name as it unbinds it, so the shared collection ends empty.
        assertTrue(tmJndiBindings_.get_().isEmpty());
        assertUnbound(jta.getTransactionManagerJNDIContext(), jta.getUserTransactionJNDIContext(),
                jta.getTransactionSynchronizationRegistryJNDIContext());
    }

    @Test
    public void statusFollowsTheTransaction() throws Exception {
        tm.start();
        UserTransaction ut = (UserTransaction) new InitialContext().lookup(jta.getUserTransactionJNDIContext());
        // Before begin the thread has no transaction; each later step changes the Narayana code
        // and so the singleton returned.
        assertSame(noTransaction_.get_(), tm.getStatus());
        ut.begin();
        assertSame(active_.get_(), tm.getStatus());
        ut.setRollbackOnly();
        assertSame(markedRolledBack_.get_(), tm.getStatus());
        ut.rollback();
        assertSame(noTransaction_.get_(), tm.getStatus());
    }

    @Test
    public void bindRefusedMidwayKeepsTheEarlierNamesUntilStop() throws Exception {
        String registryClass = jta.getTransactionSynchronizationRegistryClassName();
        // An unloadable class makes the registry, the last of the three binds, fail after the
        // transaction manager and user transaction names were already bound and recorded.
        jta.setTransactionSynchronizationRegistryClassName("missing.Registry");
        try {
            tm.start();
            fail("start bound a registry class that does not exist");
        } catch (ceylon.language.Exception x) {
            assertEquals("Unable to bind TM into JNDI", x.getMessage());
        } finally {
            // Restored so later tests bind the real registry class again.
            jta.setTransactionSynchronizationRegistryClassName(registryClass);
        }
        // Only the two names bound before the failure are recorded, and recovery was never started
        // because the bind step threw first.
        assertEquals(new HashSet<>(Arrays.asList(
                ceylon.language.String.instance(jta.getTransactionManagerJNDIContext()),
                ceylon.language.String.instance(jta.getUserTransactionJNDIContext()))), tmJndiBindings_.get_());
        new InitialContext().lookup(jta.getUserTransactionJNDIContext());
        tm.stop();
        assertTrue(tmJndiBindings_.get_().isEmpty());
        assertUnbound(jta.getTransactionManagerJNDIContext(), jta.getUserTransactionJNDIContext());
    }

    @Test
    public void periodicRecoveryRunsFromStartUntilStop() {
        tm.start();
        assertTrue(periodicRecoveryRunning());
        tm.stop();
        // stop() waits for the recovery thread to end, so it is already dead here.
        assertFalse(periodicRecoveryRunning());
    }

    private static boolean periodicRecoveryRunning() {
        // Looks for a live PeriodicRecovery thread among all threads the JVM reports.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof PeriodicRecovery && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    private static void assertUnbound(String... names) throws Exception {
        for (String name : names) {
            try {
                // Only NameNotFoundException counts as unbound; any other NamingException
                // propagates and fails the test.
                new InitialContext().lookup(name);
                fail(name + " is still bound");
            } catch (NameNotFoundException expected) {
            }
        }
    }
}
