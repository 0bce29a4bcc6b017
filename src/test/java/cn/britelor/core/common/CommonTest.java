/*
 * Tests LocalCache, a static cache of maps grouped by namespace: compute-once behaviour, what put
 * returns, clearing one namespace, and entries kept under concurrent writes. Also checks
 * exact-name lookup in IConstants.MQType.
 */
package cn.britelor.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class CommonTest {

    @Test
    void localCacheComputesOnlyWhileAbsent() {
        AtomicInteger runs = new AtomicInteger();
        assertEquals("ns/k", LocalCache.computeIfAbsent("ns", "k", (n, k) -> {
            runs.incrementAndGet();
            return n + "/" + k;
        }));
        // The second factory must not run, so runs stays at 1 and the first value comes back.
        assertEquals("ns/k", LocalCache.computeIfAbsent("ns", "k", (n, k) -> "other" + runs.incrementAndGet()));
        assertEquals(1, runs.get());

        // put returns the previous value, which is null the first time; putIfAbsent returns the
        // value now stored: 2 for the existing p, and the new 4 for q.
        assertNull(LocalCache.put("ns", "p", 1));
        assertEquals(1, LocalCache.put("ns", "p", 2));
        assertEquals(2, LocalCache.putIfAbsent("ns", "p", 3));
        assertEquals(4, LocalCache.putIfAbsent("ns", "q", 4));
        assertEquals(2, LocalCache.remove("ns", "p"));
        assertNull(LocalCache.get("ns", "p"));
        assertEquals(4, LocalCache.get("ns", "q"));

        LocalCache.put("other", "k", "kept");
        LocalCache.clear("ns");
        assertNull(LocalCache.get("ns", "k"));
        assertNull(LocalCache.get("ns", "q"));
        assertEquals("kept", LocalCache.get("other", "k"));
    }

    @Test
    void localCacheKeepsEveryEntryFromConcurrentCallers() throws InterruptedException {
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            // Each of the four threads fills its own range of 20000 keys, so together they cover
            // k0 to k79999 with no overlap, and every key must be found afterwards.
            int base = t * 20000;
            threads[t] = new Thread(() -> {
                for (int i = base; i < base + 20000; i++) {
                    LocalCache.computeIfAbsent("shared", "k" + i, (n, k) -> k);
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        for (int i = 0; i < 80000; i++) {
            assertEquals("k" + i, LocalCache.get("shared", "k" + i));
        }
    }

    @Test
    void mqTypeAcceptsExactNamesOnly() {
        assertTrue(IConstants.MQType.containsMqType("BlogView"));
        assertFalse(IConstants.MQType.containsMqType("blogview"));
        assertFalse(IConstants.MQType.containsMqType(""));
        assertFalse(IConstants.MQType.containsMqType(null));
    }
}
