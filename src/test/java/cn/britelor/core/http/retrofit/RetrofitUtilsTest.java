/*
 * Tests RetrofitUtils.getRetrofitApi against a local mock server. It checks the path, header and
 * form body of the Demoapi query request, a JSON array mapped to Demoitem objects, and hosts with
 * hyphens and underscores. It also checks that a non-interface type, a null URL or an unsupported
 * scheme each give a runtime exception.
 */
package cn.britelor.core.http.retrofit;

import static org.junit.jupiter.api.Assertions.*;

import cn.britelor.core.http.retrofit.RetrofitUtils.RetrofitApiConverterType;
import cn.britelor.core.http.retrofit.demo.Demoapi;
import cn.britelor.core.http.retrofit.demo.Demoitem;
import java.net.InetAddress;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;

class RetrofitUtilsTest {

    @Test
    void demoApiQueryPostsHeaderAndFormToTheTrimmedBaseUrl() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            server.enqueue(new MockResponse().setBody("{\"ok\":true}"));
            // The request goes to /api/rest/v2/common even though the base URL has the path
            // /TM-web-s/, so that segment does not end up in the request path.
            Demoapi api = RetrofitUtils.getRetrofitApi(server.url("/TM-web-s/").toString(), Demoapi.class);
            assertEquals("{\"ok\":true}", api.query("P1", "some.Api", "{}").execute().body());
            RecordedRequest request = server.takeRequest();
            assertEquals("/api/rest/v2/common", request.getPath());
            assertEquals("P1", request.getHeader("plantId"));
            // The form body is URL-encoded, so {} is sent as %7B%7D.
            assertEquals("api=some.Api&p=%7B%7D", request.getBody().readUtf8());
        }
    }

    @Test
    void jsonObjectConverterGivesDemoitems() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // The unknown field m is skipped, and p keeps its text 9.90 as a String.
            server.enqueue(new MockResponse().setBody("[{\"id\":\"J_1\",\"p\":\"9.90\",\"m\":\"12\"}]"));
            Demoapi api = RetrofitUtils.getRetrofitApi(server.url("/").toString(), Demoapi.class,
                    RetrofitApiConverterType.jsonObject);
            List<Demoitem> items = api.prices2("J_1", "1").execute().body();
            assertEquals(1, items.size());
            assertEquals("J_1", items.get(0).getId());
            assertEquals("9.90", items.get(0).getP());
            assertEquals("/prices/mgets?skuIds=J_1&type=1", server.takeRequest().getPath());
        }
    }

    @Test
    void keepsHostsWithHyphensAndUnderscores() {
        // Underscores are not allowed in standard host names, so this checks that such a host
        // comes through unchanged into the built request URL.
        Demoapi api = RetrofitUtils.getRetrofitApi("http://blog-host_1.example:8080/TM-web-s/", Demoapi.class);
        assertEquals("http://blog-host_1.example:8080/api/rest/v2/common",
                api.query("P1", "some.Api", "{}").request().url().toString());
    }

    @Test
    void refusesClassesNullAndUnparsableBaseUrls() {
        assertThrows(RuntimeException.class, () -> RetrofitUtils.getRetrofitApi("http://127.0.0.1/", String.class));
        assertThrows(RuntimeException.class, () -> RetrofitUtils.getRetrofitApi(null, Demoapi.class));
        assertThrows(RuntimeException.class, () -> RetrofitUtils.getRetrofitApi("ftp://127.0.0.1/", Demoapi.class));
    }
}
