/*
 * Renders a one-line Thymeleaf file from a temporary folder: th:text replaces x with the name and
 * the attribute is dropped. The non-ASCII value must come through intact.
 */
package cn.britelor.core.tool;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThymeleafUtilsTest {

    @Test
    void rendersAnHtmlTemplateFileWithTheData(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("page.html");
        Files.writeString(file, "<p th:text=\"${name}\">x</p>");
        String html = ThymeleafUtils.render(Map.of("name", "世界"), file.toString());
        assertTrue(html.contains("<p>世界</p>"), html);
    }
}
