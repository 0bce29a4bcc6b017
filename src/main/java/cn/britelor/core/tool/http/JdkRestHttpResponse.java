package cn.britelor.core.tool.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * The reply of one JdkRestHttpRequest; the body and the error body are read once and kept, so
 * filters and the caller can each read them.
 */
public class JdkRestHttpResponse {
    private static final Charset CHARSET_UTF_8 = Charset.forName("utf-8");
    private final HttpURLConnection connection;
    private final int statusCode;
    private String body;
    private String errorBody;

    JdkRestHttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // getResponseCode waits for the status line and throws IOException if the exchange fails.
        this.statusCode = connection.getResponseCode();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return connection.getHeaderFields();
    }

    public boolean isSuccessed() {
        // Only 200 to 299 counts as success; any 1xx, 3xx, 4xx or 5xx code returns false.
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * On a failed status this throws the IOException of the connection's input stream.
     */
    public String getBody() throws IOException {
        if (body == null) {
            body = read(connection.getInputStream());
        }
        return body;
    }

    /**
     * Empty where the server sent no error body.
     */
    public String getErrorBody() throws IOException {
        if (errorBody == null) {
            InputStream errorStream = connection.getErrorStream();
            errorBody = errorStream == null ? "" : read(errorStream);
        }
        return errorBody;
    }

    private static String read(InputStream in) throws IOException {
        // The stream is closed after one read, so only the cached string can serve later calls.
        try (InputStream is = in) {
            return new String(is.readAllBytes(), CHARSET_UTF_8);
        }
    }
}
