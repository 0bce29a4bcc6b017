/*
 * Builds one HTTP call over HttpURLConnection: callers chain header and timeout setters, then get
 * or post sets the method and triggers send. send copies timeouts and headers onto the connection,
 * writes any body, runs the shared filters' sendBefore hooks in registration order, connects,
 * wraps the connection in a response, and runs the sendAfter hooks in reverse order. Filters read
 * the request through its getters and share per-request values through extMap.
 */
package cn.britelor.core.tool.http;

import cn.britelor.core.tool.Tools;
import cn.britelor.core.tool.http.filter.RestHttpFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JdkRestHttpRequest implements RestHttpRequest {

    /**
     * Static and shared by every request instance; RestHttpClient.addFilter appends to it, and
     * each send reads it at call time.
     */
    static List<RestHttpFilter> filters = new LinkedList<>();
    private String _requestId;
    /**
     * Timeouts are in milliseconds and passed unchanged to the connection: 10 s to connect and 60
     * s to read by default.
     */
    private int _connectTimeout = 10_000;
    private int _readTimeout = 60_000;
    private String _method;
    private Map<String, String> _headers = new HashMap<>();
    /**
     * Per-request scratch space that filters use to carry values from sendBefore to sendAfter.
     */
    private Map<String, Object> extMap = new HashMap<>();
    private String _requestBody;
    private static final Charset CHARSET_UTF_8 = Charset.forName("utf-8");
    private static final String CONTENT_TYPE = "Content-Type";
    private HttpURLConnection connection;

    JdkRestHttpRequest(String url) throws IOException {
        _requestId = Tools.GUID();
        // openConnection only creates the connection object, with no network traffic until send;
        // the cast needs an http or https URL.
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public Map<String, Object> getExtMap() {
        return extMap;
    }

    public String getRequestId() {
        return _requestId;
    }

    public Map<String, String> getHeaders() {
        return _headers;
    }

    public String getRequestBody() {
        return _requestBody;
    }

    public RestHttpRequest addHeaders(Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            _headers.putAll(headers);
        }
        return this;
    }

    public RestHttpRequest addHeader(String headerName, String headerValue) {
        _headers.put(headerName, headerValue);
        return this;
    }

    public RestHttpRequest setConnectTimeout(int timeout) {
        _connectTimeout = timeout;
        return this;
    }

    public RestHttpRequest setReadTimeout(int timeout) {
        _readTimeout = timeout;
        return this;
    }

    private RestHttpRequest setContentType(ContentType contentType) {
        _headers.put(CONTENT_TYPE, contentType.getValue());
        return this;
    }


    public String get() throws IOException {
        _method = "GET";
        return send().getBody();
    }


    public String post(String body) throws IOException {
        _method = "POST";
        _requestBody = body;
        return send().getBody();
    }

    private JdkRestHttpResponse send() throws IOException {
        connection.setDoInput(true);
        connection.setRequestMethod(_method);
        connection.setConnectTimeout(_connectTimeout);
        connection.setReadTimeout(_readTimeout);
        for (Map.Entry<String, String> entry : _headers.entrySet()) {
            String headerName = entry.getKey();
            String headerValue = entry.getValue();
            connection.setRequestProperty(headerName, headerValue);
        }
        // A null, empty or whitespace-only body writes nothing, so such a post goes out as a
        // body-less request with the POST method.
        if ((_requestBody != null) && (_requestBody.trim().length() > 0)) {

            // The body is known to be non-blank here, so getMatchContentType cannot throw; a null
            // guess leaves the header unset.
            if (connection.getRequestProperty(CONTENT_TYPE) == null) {
                //  若没有设置Content-Type,则先进行判断,不行则走默认的类型 application/x-www-form-urlencoded
                ContentType contentType = ContentType.getMatchContentType(_requestBody);
                if (null != contentType) {
                    connection.setRequestProperty(CONTENT_TYPE, contentType.getValue());
                }
            }
            connection.setDoOutput(true);

            try (OutputStream os = connection.getOutputStream();) {
                os.write(_requestBody.getBytes(CHARSET_UTF_8));
            }
        }
        // Filters run after headers are applied and any body is written; a false return stops the
        // chain with an IOException, so connect is skipped.
        doSendBeforeFilter();
        connection.connect();
        JdkRestHttpResponse restHttpResponse = new JdkRestHttpResponse(connection);
        doSendAfterFilter(restHttpResponse);
        return restHttpResponse;
    }


    private void doSendBeforeFilter() throws IOException {

        int filterCount = filters.size();
        for (int i = 0; i < filterCount; i++) {
            RestHttpFilter filter = filters.get(i);
            if (!filter.sendBefore(this)) throw new IOException("filter is Interrupt by " + filter.getClass().getName());
        }
    }

    private void doSendAfterFilter(JdkRestHttpResponse restHttpResponse) throws IOException {
        int filterCount = filters.size();
        // Reverse order makes the first registered filter's sendAfter run last, so it wraps all
        // the others.
        for (int i = filterCount - 1; i >= 0; i--) {
            RestHttpFilter filter = filters.get(i);
            if (!filter.sendAfter(this, restHttpResponse))
                throw new IOException("filter is Interrupt by " + filter.getClass().getName());
        }
    }


}
