/*
 * Checks that SysPropertiesUtils reads a preset setting, gives null for an unknown key, stores a
 * value set at run time, and merges loaded settings.
 */
package cn.britelor.core.tool;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class SysPropertiesUtilsTest {

    @Test
    void readsSetsAndMergesSettings() {
        assertEquals("cn.britelor.core.cache.MapCache", SysPropertiesUtils.getProp("TMCACHE_CLASS_IMPL"));
        assertNull(SysPropertiesUtils.getProp("test.absent"));

        SysPropertiesUtils.setProp("test.a", "1");
        assertEquals("1", SysPropertiesUtils.getProp("test.a"));

        // Loading changes test.a from 1 to 2 while TMCACHE_CLASS_IMPL survives, so load adds to
        // the settings instead of replacing them.
        SysPropertiesUtils.load(new ByteArrayInputStream("test.a=2\ntest.b=3\n".getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("2", SysPropertiesUtils.getProp("test.a"));
        assertEquals("3", SysPropertiesUtils.getp().getProperty("test.b"));
        assertEquals("cn.britelor.core.cache.MapCache", SysPropertiesUtils.getp().getProperty("TMCACHE_CLASS_IMPL"));
    }
}
