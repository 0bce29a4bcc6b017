/*
 * Writes a shell script that prints its first two arguments joined by a hyphen and exits with the
 * third, or 0 when absent. exec must return the printed text and throw on exit code 3.
 */
package cn.britelor.core.shell;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShellToolsTest {

    @Test
    void execReturnsWhatTheScriptPrintedAndThrowsOnFailure(@TempDir Path dir) throws Exception {
        Path script = dir.resolve("echo.sh");
        Files.writeString(script, "echo \"$1-$2\"\nexit \"${3:-0}\"\n");
        assertEquals("a-b\n", ShellTools.exec(script.toString(), "a", "b"));
        assertThrows(Exception.class, () -> ShellTools.exec(script.toString(), "a", "b", "3"));
    }
}
