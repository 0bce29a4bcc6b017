/*
 * Checks three things about ObjectUtils: clone gives an equal map whose nested list is a separate
 * object, serialize followed by deserialize gives back an equal map, and bytes that are not a
 * serialized object make deserialize throw IOException.
 */
package cn.britelor.core.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;

class ObjectUtilsTest {

    @Test
    void cloneIsDeepAndSerializeRoundTrips() throws IOException {
        HashMap<String, ArrayList<String>> source = new HashMap<>();
        source.put("k", new ArrayList<>(List.of("a")));
        HashMap<String, ArrayList<String>> copy = ObjectUtils.clone(source);
        assertEquals(source, copy);
        // This assertNotSame on the inner list is what tells a deep copy from a shallow one.
        assertNotSame(source.get("k"), copy.get("k"));

        HashMap<String, ArrayList<String>> back = ObjectUtils.deserialize(ObjectUtils.serialize(source));
        assertEquals(source, back);
    }

    @Test
    void bytesThatAreNoObjectGiveIOException() {
        assertThrows(IOException.class, () -> ObjectUtils.deserialize(new byte[] { 1, 2, 3 }));
    }
}
