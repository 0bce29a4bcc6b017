package cn.britelor.core.tool.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

public interface RestHttpRequest {


    /**
     * The raw connection, exposed so filters can read the URL and method.
     */
    HttpURLConnection getConnection();

    /**
     * Scratch space for filters to pass data from sendBefore to sendAfter within one request.
     */
    Map<String, Object> getExtMap();

    String getRequestId();

    Map<String, String> getHeaders();

    /**
     * Null for GET; holds the text passed to post().
     */
    String getRequestBody();

    /**
     * 添加请求头
     *
     * @param headers
     * @return
     */
    RestHttpRequest addHeaders(Map<String, String> headers);

    /**
     * 添加请求头
     *
     * @param headerName
     * @param headerValue
     * @return
     */
    RestHttpRequest addHeader(String headerName, String headerValue);


    /**
     * 建立连接的超时时间
     *
     * @param timeout
     * @return
     */
    RestHttpRequest setConnectTimeout(int timeout);


    /**
     * 接收数据的超时时间
     *
     * @param timeout
     * @return
     */
    RestHttpRequest setReadTimeout(int timeout);

    /**
     * http的get,
     *
     * @return
     * @throws IOException
     */
    String get() throws IOException;


    /**
     * http的payload
     *
     * @param body
     * @return
     * @throws IOException
     */
    String post(String body) throws IOException;

}
