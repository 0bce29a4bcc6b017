/*
 * Creates requests and registers filters globally; a filter added here applies to every later
 * send, across all requests.
 */
package cn.britelor.core.tool.http;

import cn.britelor.core.tool.http.filter.RestHttpFilter;

import java.io.IOException;

public class RestHttpClient {

    public static RestHttpRequest create(String url) throws IOException {
        return new JdkRestHttpRequest(url);
    }


    public static void addFilter(RestHttpFilter filter) {
        JdkRestHttpRequest.filters.add(filter);
    }


}
