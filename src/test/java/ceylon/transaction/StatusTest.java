/*
 * Checks that each of the ten Status singletons comes back from Java serialization as the same
 * object: it is written to a byte array, read back with readObject, and compared with assertSame,
 * which passes only because readResolve returns get_() instead of the freshly read copy.
 */
package ceylon.transaction;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class StatusTest {

    @Test
    public void deserializedStatusIsTheSameInstance() throws Exception {
        Status[] statuses = { active_.get_(), committed_.get_(), committing_.get_(), markedRolledBack_.get_(),
                noTransaction_.get_(), prepared_.get_(), preparing_.get_(), rolledback_.get_(),
                rollingBack_.get_(), unknown_.get_() };
        for (Status status : statuses) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(status);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                assertSame(status, in.readObject());
            }
        }
    }
}
