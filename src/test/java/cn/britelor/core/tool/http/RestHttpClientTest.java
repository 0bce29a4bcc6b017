/*
 * Tests RestHttpClient and its filters against the JDK's built-in HTTP server on a free local
 * port. The server records each request's method, X-Test header, Content-Type and body in seen. It
 * answers hello with status 200, or oops with 500 on /fail. The tests cover headers and
 * Content-Type guessing from the body, errors thrown on a failed status, the order in which
 * filters run, a filter that aborts the call, the printed output of the logging and timing
 * filters, and ContentType's first-character rule.
 */
package cn.britelor.core.tool.http;

import static org.junit.jupiter.api.Assertions.*;

import cn.britelor.core.tool.http.filter.LoggingRestHttpFilter;
import cn.britelor.core.tool.http.filter.RestHttpFilter;
import cn.britelor.core.tool.http.filter.TimeRecordRestHttpFilter;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RestHttpClientTest {
    private HttpServer server;
    private String url;
    /**
     * Filled by the server handler, one line per request, in the order the requests arrive.
     */
    private final List<String> seen = new ArrayList<>();

    @BeforeEach
    void start() throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test")
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            byte[] reply = (fail ? "oops" : "hello").getBytes(StandardCharsets.UTF_8);
            // The reply length is given up front, so the body goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(fail ? 500 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        // filters is static and shared by every client, so it is emptied after each test;
        // otherwise filters added in one test would run in the next.
        JdkRestHttpRequest.filters.clear();
        server.stop(0);
    }

    @Test
    void getAndPostReachTheServerWithHeadersAndBody() throws IOException {
        assertEquals("hello", RestHttpClient.create(url + "/a").addHeader("X-Test", "1").get());
        assertEquals("hello", RestHttpClient.create(url + "/a").post("<a/>"));
        assertEquals("hello", RestHttpClient.create(url + "/a").post("{\"a\":1}"));
        assertEquals("hello", RestHttpClient.create(url + "/a").addHeader("Content-Type", "text/plain").post("[1]"));
        // The GET has no Content-Type and an empty body. A POST without a Content-Type gets xml or
        // json from its first character, while an explicit header is kept as given.
        assertEquals(List.of("GET 1 null ", "POST null application/xml <a/>", "POST null application/json {\"a\":1}",
                "POST null text/plain [1]"), seen);
    }

    @Test
    void errorStatusThrows() {
        assertThrows(IOException.class, () -> RestHttpClient.create(url + "/fail").get());
    }

    @Test
    void filtersRunBeforeInOrderAndAfterInReverse() throws IOException {
        List<String> calls = new ArrayList<>();
        RestHttpClient.addFilter(recording("A", calls, true));
        RestHttpClient.addFilter(recording("B", calls, true));
        RestHttpClient.create(url + "/a").get();
        // sendBefore runs in the order the filters were added and sendAfter in reverse, so the
        // filters wrap the call like nested layers.
        assertEquals(List.of("before A", "before B", "after B", "after A"), calls);
    }

    @Test
    void filterAnsweringFalseAborts() {
        RestHttpClient.addFilter(recording("A", new ArrayList<>(), false));
        assertThrows(IOException.class, () -> RestHttpClient.create(url + "/a").get());
        // The request never reaches the server, since seen stays empty.
        assertTrue(seen.isEmpty());
    }

    @Test
    void loggingAndTimeFiltersPrintTheirBlocks() throws IOException {
        RestHttpClient.addFilter(new TimeRecordRestHttpFilter());
        RestHttpClient.addFilter(new LoggingRestHttpFilter());
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture what the filters print, and it is restored
        // in finally even when an assertion fails.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            assertEquals("hello", RestHttpClient.create(url + "/a").post("{}"));
            assertThrows(IOException.class, () -> RestHttpClient.create(url + "/fail").get());
        } finally {
            System.setOut(out);
        }
        String log = buf.toString(StandardCharsets.UTF_8);
        assertTrue(log.contains("Request body: {}"));
        assertTrue(log.contains("Status code  : 200"));
        assertTrue(log.contains("Response body: hello"));
        assertTrue(log.contains("Status code  : 500"));
        assertTrue(log.contains("Response errorBody: oops"));
        assertTrue(log.contains("毫秒"));
    }

    @Test
    void contentTypeIsGuessedFromTheFirstCharacter() {
        assertEquals(ContentType.xml, ContentType.getMatchContentType(" <a/>"));
        assertEquals(ContentType.json, ContentType.getMatchContentType("{}"));
        assertEquals(ContentType.json, ContentType.getMatchContentType("[1]"));
        assertNull(ContentType.getMatchContentType("a=1"));
        // A blank body throws NullPointerException, while a body starting with any other character
        // gives null.
        assertThrows(NullPointerException.class, () -> ContentType.getMatchContentType(" "));
    }

    private static RestHttpFilter recording(String name, List<String> calls, boolean answer) {
        return new RestHttpFilter() {
            public boolean sendBefore(RestHttpRequest request) {
                calls.add("before " + name);
                return answer;
            }

            public boolean sendAfter(RestHttpRequest request, JdkRestHttpResponse response) {
                calls.add("after " + name);
                return answer;
            }
        };
    }
}
