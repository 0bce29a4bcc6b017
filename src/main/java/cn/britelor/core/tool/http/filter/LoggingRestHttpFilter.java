/*
 * Writes a request block and a response block to the console for each call, tagged with the
 * request id and framed by banner lines. sendBefore reads the URL and method from the connection
 * but the headers and body from the request's own fields, and sendAfter reports status, headers
 * and either the body or the error body. Both hooks return true, so this filter never interrupts
 * the chain.
 */
package cn.britelor.core.tool.http.filter;

import cn.britelor.core.tool.http.JdkRestHttpResponse;
import cn.britelor.core.tool.http.RestHttpRequest;
import cn.britelor.core.tool.log.ConsoleLog;

import java.io.IOException;
import java.net.HttpURLConnection;

public class LoggingRestHttpFilter implements RestHttpFilter {
    @Override
    public boolean sendBefore(RestHttpRequest restHttpRequest) throws IOException {

        HttpURLConnection connection = restHttpRequest.getConnection();

        StringBuilder msg = new StringBuilder(newLine);
        msg.append("=========================== ").append(restHttpRequest.getRequestId()).append(" , request begin ").append(" ===============").append(this.getClass().getSimpleName()).append(newLine);
        msg.append("URI         : ").append(connection.getURL()).append(newLine);
        msg.append("Method      : ").append(connection.getRequestMethod()).append(newLine);
        // These are only the caller-set headers; a Content-Type guessed from the body inside send
        // is placed on the connection, not in this map, so it does not appear here.
        msg.append("Headers     : ").append(restHttpRequest.getHeaders()).append(newLine);
        msg.append("Request body: ").append(restHttpRequest.getRequestBody()).append(newLine);
        msg.append("=========================== ").append(restHttpRequest.getRequestId()).append(" , request end   ").append(" ===============").append(this.getClass().getSimpleName());
        ConsoleLog.log(msg.toString());
        return true;
    }

    @Override
    public boolean sendAfter(RestHttpRequest restHttpRequest, JdkRestHttpResponse restHttpResponse) throws IOException {


        StringBuilder msg = new StringBuilder(newLine);
        msg.append("=========================== ").append(restHttpRequest.getRequestId()).append(" , response begin   ").append(" ===============").append(this.getClass().getSimpleName()).append(newLine);
        msg.append("Status code  : ").append(restHttpResponse.getStatusCode()).append(newLine);
        msg.append("Headers      : ").append(restHttpResponse.getHeaders()).append(newLine);
        // Picks which response content to print by isSuccessed, so each block shows either the
        // body or the error body, never both.
        if (restHttpResponse.isSuccessed()) {
            msg.append("Response body: ").append(restHttpResponse.getBody()).append(newLine);
        } else {
            msg.append("Response errorBody: ").append(restHttpResponse.getErrorBody()).append(newLine);
        }
        msg.append("=========================== ").append(restHttpRequest.getRequestId()).append(" , response end     ").append(" ===============").append(this.getClass().getSimpleName());
        ConsoleLog.log(msg.toString());
        return true;
    }
}
