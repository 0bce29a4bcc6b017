package cn.britelor.core.tool.http.filter;

import cn.britelor.core.tool.http.JdkRestHttpResponse;
import cn.britelor.core.tool.http.RestHttpRequest;

import java.io.IOException;

/**
 * 过滤器定义规则在RestHttpClient中:  过滤顺序:  先进后出
 */
public interface RestHttpFilter {
    /**
     * Interface fields are implicitly static final; this is the CRLF line break that all filters
     * use in their log text.
     */
    String newLine = "\r\n";

    /**
     * 发送消息之前需要做的事情
     *
     * @return 下一个filter是否继续执行 true    继续执行
     * @throws IOException
     */
    boolean sendBefore(RestHttpRequest restHttpRequest) throws IOException;

    /**
     * 发送消息之后需要做的事情
     *
     * @return 下一个filter是否继续执行 true    继续执行
     * @throws IOException
     */
    boolean sendAfter(RestHttpRequest restHttpRequest, JdkRestHttpResponse restHttpResponse) throws IOException;
}
