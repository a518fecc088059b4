/*
 * Walks the library through one rolled-back transaction from main: after start(), the
 * UserTransaction is looked up under its configured JNDI name, begun, marked rollback-only and
 * rolled back, printing the status at each step; the final lookup shows whether stop() removed the
 * binding.
 */
package example;

import ceylon.transaction.ConcreteTransactionManager;
import ceylon.transaction.transactionManager_;

import com.arjuna.ats.jta.common.jtaPropertyManager;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.transaction.UserTransaction;

/** Starts the transaction manager, follows one transaction's status, and stops it. */
public class Example {

    public static void main(String[] args) throws Exception {
        ConcreteTransactionManager tm = transactionManager_.get_();
        tm.start();
        String name = jtaPropertyManager.getJTAEnvironmentBean().getUserTransactionJNDIContext();
        UserTransaction ut = (UserTransaction) new InitialContext().lookup(name);
        print("before begin", tm);
        ut.begin();
        print("after begin", tm);
        ut.setRollbackOnly();
        print("after setRollbackOnly", tm);
        ut.rollback();
        print("after rollback", tm);
        tm.stop();
        try {
            new InitialContext().lookup(name);
            System.out.println(name + " is still bound");
        } catch (NameNotFoundException x) {
            System.out.println(name + " is unbound");
        }
    }

    private static void print(String when, ConcreteTransactionManager tm) {
        // Prints the singleton's class name, so the four lines read noTransaction_, active_,
        // markedRolledBack_ and noTransaction_ again.
        System.out.println(when + ": " + tm.getStatus().getClass().getSimpleName());
    }
}
