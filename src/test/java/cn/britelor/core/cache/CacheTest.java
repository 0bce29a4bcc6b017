/*
 * Exercises the shared cache from TmCacheFactory and the named TMCache instances. The first test
 * drives one ITmCache through plain values, expiry, hash fields, wildcard deletes and clear, then
 * checks that uninstalling drops the shared instance. The second shows that instances with the
 * same name see the same data.
 */
package cn.britelor.core.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import org.junit.jupiter.api.Test;

class CacheTest {

    @Test
    void factoryCacheSetGetExpireHashDelAndClear() throws InterruptedException {
        ITmCache cache = TmCacheFactory.newTmCache();
        assertInstanceOf(MapCache.class, cache);
        // newTmCache hands back the same instance on each call until uninstallTmCache is called.
        assertSame(cache, TmCacheFactory.newTmCache());

        cache.set("k", "v");
        cache.set("short", "s", 1);
        assertEquals("v", cache.get("k"));
        assertEquals("s", cache.get("short"));
        // A 1.1 second sleep outlasts the one-second expiry of "short", while the key stored
        // without seconds stays.
        Thread.sleep(1100);
        assertNull(cache.get("short"));
        assertEquals("v", cache.get("k"));

        cache.hset("h", "f", "hv");
        assertEquals("hv", cache.hget("h", "f"));
        assertNull(cache.hget("h", "g"));
        assertNull(cache.hget("none", "f"));

        cache.set("user:1", "a");
        cache.set("user:2", "b");
        cache.set("x.log", "c");
        cache.set("y.log", "d");
        // A * can stand at either end: "user:*" removes user:1 and user:2, and "*.log" removes
        // x.log and y.log.
        cache.del("user:*");
        assertNull(cache.get("user:1"));
        assertNull(cache.get("user:2"));
        cache.del("*.log");
        assertNull(cache.get("x.log"));
        assertNull(cache.get("y.log"));
        cache.del("k");
        assertNull(cache.get("k"));

        cache.set("k", "v");
        cache.clear();
        assertNull(cache.get("k"));
        assertNull(cache.hget("h", "f"));
        cache.set("k", "again");
        assertEquals("again", cache.get("k"));

        TmCacheFactory.uninstallTmCache();
        ITmCache fresh = TmCacheFactory.newTmCache();
        assertNotSame(cache, fresh);
        assertNull(fresh.get("k"));
    }

    @Test
    void namedCachesShareDataByName() {
        TMCache a = TMCache.newTMCacheInstance("a");
        TMCache a2 = TMCache.newTMCacheInstance("a");
        TMCache b = TMCache.newTMCacheInstance("b");
        a.put("k", "v");
        a.put("k2", "v2");
        assertEquals("v", a2.get("k"));
        assertTrue(a2.exists("k"));
        assertFalse(b.exists("k"));
        assertNull(b.get("k"));
        assertEquals(Set.of("k", "k2"), a.keys());
        assertTrue(a.toString().contains("k:v\n"));

        a.remove("k");
        assertFalse(a.exists("k"));
        assertTrue(a.exists("k2"));
        // Removing the empty key leaves no keys at all, as the check that follows shows.
        a.remove("");
        assertTrue(a.keys().isEmpty());

        b.put("k", "v");
        TMCache.clearAll();
        assertFalse(TMCache.newTMCacheInstance("b").exists("k"));
        a.put("k", "again");
        assertEquals("again", TMCache.newTMCacheInstance("a").get("k"));
    }
}
