/*
 * Tests the static TmOkHttpRequest helpers against a new local mock server for each test. Queued
 * replies are served in order, and takeRequest returns what each call sent. The assertions check
 * headers, bodies and methods as well as results: GET as text or parsed into Item, JSON posts of
 * objects and raw strings, form posts, and the reply to an error status.
 */
package cn.britelor.core.http.retrofit;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TmOkHttpRequestTest {
    private MockWebServer server;

    /**
     * Target type for JSON replies and posts; its public fields let the parsers fill name and ids
     * without setters.
     */
    public static class Item {
        public String name;
        public List<Integer> ids;
    }

    @BeforeEach
    void start() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @AfterEach
    void stop() throws Exception {
        server.shutdown();
    }

    /**
     * The port changes with each test, so the URL is built from the current server on every call.
     */
    private String url() {
        return server.url("/api").toString();
    }

    @Test
    void getWithHeadersAndParsedIntoAClass() throws Exception {
        server.enqueue(new MockResponse().setBody("plain"));
        server.enqueue(new MockResponse().setBody("{\"name\":\"n\",\"ids\":[1,2]}"));
        assertEquals("plain", TmOkHttpRequest.get(url(), Map.of("X-Token", "t")));
        assertEquals("t", server.takeRequest().getHeader("X-Token"));
        Item item = TmOkHttpRequest.get(url(), Item.class);
        assertEquals("n", item.name);
        assertEquals(List.of(1, 2), item.ids);
    }

    @Test
    void postJsonSendsObjectsAsJsonAndStringsAsTheyAre() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setBody("ok"));
        Item item = new Item();
        item.name = "n";
        item.ids = List.of(3);
        assertEquals("ok", TmOkHttpRequest.postJson(url(), item));
        RecordedRequest first = server.takeRequest();
        assertEquals("POST", first.getMethod());
        assertEquals("application/json; charset=UTF-8", first.getHeader("Content-Type"));
        // The body is parsed back with fastjson rather than compared as text, so field order in
        // the JSON does not matter.
        Item sent = com.alibaba.fastjson.JSON.parseObject(first.getBody().readUtf8(), Item.class);
        assertEquals("n", sent.name);
        assertEquals(List.of(3), sent.ids);

        assertEquals("ok", TmOkHttpRequest.postJson(url(), "<raw/>", Map.of("X-Token", "t")));
        RecordedRequest second = server.takeRequest();
        // A String body goes out unchanged instead of being quoted as JSON.
        assertEquals("<raw/>", second.getBody().readUtf8());
        assertEquals("t", second.getHeader("X-Token"));
    }

    @Test
    void postSendsFormFieldsWithAndWithoutHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setBody("ok"));
        // LinkedHashMap keeps insertion order, so the encoded body is always a=1&b=2, and the
        // Integer 2 is sent as its text.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("a", "1");
        form.put("b", 2);
        assertEquals("ok", TmOkHttpRequest.post(url(), form));
        assertEquals("a=1&b=2", server.takeRequest().getBody().readUtf8());
        assertEquals("ok", TmOkHttpRequest.post(url(), form, Map.of("X-Token", "t")));
        RecordedRequest second = server.takeRequest();
        assertEquals("a=1&b=2", second.getBody().readUtf8());
        assertEquals("t", second.getHeader("X-Token"));
    }

    @Test
    void errorStatusGivesTheReasonPhrase() {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        // A 404 does not throw: get returns the reason phrase, which MockWebServer sets to Client
        // Error for 4xx codes.
        assertEquals("Client Error", TmOkHttpRequest.get(url()));
    }
}
