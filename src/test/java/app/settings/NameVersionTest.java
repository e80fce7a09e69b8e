/*
 * Checks that the NameVersion protobuf message keeps its name and its Timestamp version through
 * toByteArray and the message's parser. The fields are set with static setters on an already built
 * message. An empty message encodes to zero bytes, and parsing zero bytes gives an empty name and
 * the shared default Timestamp, as protobuf does for unset fields.
 */
package app.settings;

import static org.junit.Assert.*;

import com.google.protobuf.Timestamp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NameVersionTest {
    @Test
    public void nameAndVersionSurviveSerialisation() throws Exception {
        NameVersion message = NameVersion.newBuilder().build();
        NameVersion.setName(message, "Ana");
        NameVersion.setVersion(message, Timestamp.newBuilder().setSeconds(42).setNanos(7).build());
        NameVersion back = NameVersion.getDefaultInstance().getParserForType().parseFrom(message.toByteArray());
        assertEquals("Ana", back.getName());
        assertEquals(42, back.getVersion().getSeconds());
        assertEquals(7, back.getVersion().getNanos());
        // Protobuf equality compares field values, so this fails if the round trip loses or
        // changes any field.
        assertEquals(message, back);
    }

    @Test
    public void emptyMessageHasNoBytesAndDefaultVersion() throws Exception {
        assertEquals(0, NameVersion.getDefaultInstance().toByteArray().length);
        NameVersion back = NameVersion.getDefaultInstance().getParserForType().parseFrom(new byte[0]);
        assertEquals("", back.getName());
        assertSame(Timestamp.getDefaultInstance(), back.getVersion());
    }
}
