/*
 * Checks that ConsoleLog.log prints one line to standard output: a millisecond timestamp, the
 * current thread's name in brackets, the caller's class, method and line number in parentheses,
 * then the pattern with each {} filled by the next argument.
 */
package cn.britelor.core.tool.log;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class ConsoleLogTest {

    @Test
    void logPrintsTimeThreadCallerAndFilledMessage() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            ConsoleLog.log("a {} b {}", 1, "two");
        } finally {
            System.setOut(out);
        }
        String line = buf.toString(StandardCharsets.UTF_8);
        String caller = "\\(cn\\.britelor\\.core\\.tool\\.log\\.ConsoleLogTest\\.logPrintsTimeThreadCallerAndFilledMessage:\\d+\\)";
        assertTrue(line.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} - \\["
                + Thread.currentThread().getName() + "\\] " + caller + " a 1 b two\n"), line);
    }
}
