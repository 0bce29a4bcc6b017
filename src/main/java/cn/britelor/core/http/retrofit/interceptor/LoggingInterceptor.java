/*
 * OkHttp interceptor that logs at info level the request URL and headers, passes the request on
 * down the chain, then logs the response headers. It returns the response unchanged and does not
 * read the body, so callers still receive an unconsumed stream. Each distinct header name is
 * logged once, with the last value Headers.get returns for it.
 */
package cn.britelor.core.http.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志拦截器
 * 输出 okhttp 请求 相关信息
 */
public class LoggingInterceptor implements Interceptor {
    private static Logger log = LoggerFactory.getLogger(LoggingInterceptor.class);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 输出请求地址
        log.info("*****>>>*****  {}", request.url().uri().toString());
        // 输出请求头
        Headers requestHeaders = request.headers();
        requestHeaders.names().forEach(k -> log.info("*****>>>*****  {}:{}", k, requestHeaders.get(k)));
        // 发送请求获取返回值
        Response response = chain.proceed(request);
        // 输出响应头
        Headers responseHeaders = response.headers();
        responseHeaders.names().forEach(k -> log.info("*****>>>*****  {}:{}", k, responseHeaders.get(k)));
        return response;
    }

}
