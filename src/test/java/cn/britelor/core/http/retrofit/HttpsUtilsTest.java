/*
 * Checks the HTTPS client setup against a local mock server that presents a self-signed
 * certificate. A client given that certificate's PEM completes the request. A client given a null
 * stream falls back to the JDK's default trust and fails the handshake. Also checks that the two
 * prebuilt HttpClientFactory clients can be created.
 */
package cn.britelor.core.http.retrofit;

import static org.junit.jupiter.api.Assertions.*;

import cn.britelor.core.http.retrofit.https.HttpsUtils;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.SSLException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.jupiter.api.Test;

class HttpsUtilsTest {

    @Test
    void clientTrustsTheGivenCertificateAndOtherwiseTheJdkDefault() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(cert).build();
        try (MockWebServer server = new MockWebServer()) {
            server.useHttps(serverCerts.sslSocketFactory(), false);
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            server.enqueue(new MockResponse().setBody("secure"));
            Request request = new Request.Builder().url(server.url("/")).build();

            OkHttpClient trusting = HttpsUtils.https(new OkHttpClient.Builder(),
                    new ByteArrayInputStream(cert.certificatePem().getBytes(StandardCharsets.US_ASCII))).build();
            try (Response response = trusting.newCall(request).execute()) {
                assertEquals("secure", response.body().string());
            }

            OkHttpClient defaults = HttpsUtils.https(new OkHttpClient.Builder(), (InputStream) null).build();
            // The JDK's default trust store lacks the freshly generated self-signed certificate,
            // so the call throws an SSLException.
            assertThrows(SSLException.class, () -> defaults.newCall(request).execute());
        }
        assertNotNull(HttpClientFactory.tmblog());
        assertNotNull(HttpClientFactory.system());
    }
}
