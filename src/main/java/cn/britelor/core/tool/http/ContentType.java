/*
 * Maps a payload to an HTTP media type by sniffing its first non-blank character.
 */
package cn.britelor.core.tool.http;

public enum ContentType {
    xml("application/xml"), json("application/json");
    private String value;

    ContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static ContentType getMatchContentType(String content) {
        if (content == null || "".equalsIgnoreCase(content.trim())) {
            throw new NullPointerException();
        }
        // Leading whitespace is ignored, so "  [1,2]" yields json; input starting with any other
        // character returns null.
        String firstChar = content.trim().substring(0, 1);
        if ("<".equals(firstChar)) return xml;
        if ("{".equals(firstChar) || "[".equals(firstChar)) return json;
        return null;
    }

}
