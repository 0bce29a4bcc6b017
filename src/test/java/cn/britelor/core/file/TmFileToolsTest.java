/*
 * Checks that newFile creates the parent folders of a nested path but not the file itself, and
 * that it accepts a bare name with no parent.
 */
package cn.britelor.core.file;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TmFileToolsTest {

    @Test
    void newFileMakesTheMissingParentFolders(@TempDir Path dir) {
        File f = TmFileTools.newFile(dir.resolve("a/b/c.txt").toString());
        assertTrue(f.getParentFile().isDirectory());
        assertFalse(f.exists());
        assertEquals("bare.txt", TmFileTools.newFile("bare.txt").getName());
    }
}
