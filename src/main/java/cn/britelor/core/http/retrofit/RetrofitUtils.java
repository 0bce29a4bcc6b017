/*
 * Builds Retrofit proxies for a caller's interface. Each call checks its arguments, picks a
 * converter from the enum, and picks a client from HttpClientFactory by the URL's scheme and
 * prefix. It then cuts the base URL down to scheme, host and optional port before building a new
 * Retrofit instance. Nothing is cached here: every call creates a new Retrofit, while the OkHttp
 * clients are shared through the factory.
 */
package cn.britelor.core.http.retrofit;

import cn.britelor.core.http.retrofit.converter.StringConverterFactory;
import cn.britelor.core.http.retrofit.demo.Demoapi;
import cn.britelor.core.http.retrofit.demo.Demoitem;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitUtils {
    /**
     * Default base for the one-argument overload; it also steers client choice, since URLs
     * starting with it get the tmblog() client.
     */
    private static final String BASEURL = "https://www.bloghost.example/";

    /**
     * Chooses the response converter: string maps to the project's string converter, jsonObject to
     * Jackson.
     */
    enum RetrofitApiConverterType {
        string, jsonObject;
    }

    /**
     * 默认获取Retrofit Api
     * 传入的baseUrl 都应该是包含协议名和域名的 非动态请求地址
     * 否则会出现异常
     *
     * @param api 接口class
     * @return 接口代理对象
     */
    public static <T> T getRetrofitApi(Class<T> api) {
        return getRetrofitApi(BASEURL, api, RetrofitApiConverterType.string);
    }

    /**
     * 默认获取Retrofit Api
     * 传入的baseUrl 都应该是包含协议名和域名的 非动态请求地址
     * 否则会出现异常
     *
     * @param baseUrl 基础请求地址
     * @param api     接口class
     * @return 接口代理对象
     */
    @Deprecated
    public static <T> T getRetrofitApi(String baseUrl, Class<T> api) {
        return getRetrofitApi(baseUrl, api, RetrofitApiConverterType.string);
    }

    /**
     * 根据指定的baseUrl获取指定的Retrofit Api
     * 传入的baseUrl 都应该是包含协议名和域名的 非动态请求地址
     * 否则会出现异常
     *
     * @param baseUrl 接口请求地址
     * @param api     接口class
     * @param ract    接口处理类型
     * @return 接口代理对象
     */
    @Deprecated
    public static <T> T getRetrofitApi(String baseUrl, Class<T> api, RetrofitApiConverterType ract) {
        // 判断是否是接口
        if (!api.isInterface()) {
            throw new RuntimeException("Retrofit proxy class not support , are you sure [" + api.getName() + "] is interface ? ");
        }
        if (null == baseUrl) {
            throw new RuntimeException("Retrofit proxy class not support , are you sure baseUrl is not null ? ");
        }

        Converter.Factory converterFactory = null;

        // 定义返回类型
        if (ract.equals(RetrofitApiConverterType.string)) {
            converterFactory = StringConverterFactory.create();
        } else if (ract.equals(RetrofitApiConverterType.jsonObject)) {
            converterFactory = JacksonConverterFactory.create();
        } else {
            throw new RuntimeException("Retrofit converter type is not support , are you sure your code is ok ? ");
        }

        OkHttpClient okhttpclient = null;
        if (baseUrl.startsWith("https") && !baseUrl.startsWith(BASEURL)) {
            okhttpclient = HttpClientFactory.system();
        } else {
            okhttpclient = HttpClientFactory.tmblog();
        }

        // 因为Retrofit 要求 baseUrl 必须以 "/" 结尾
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // 因Retrofit需要大量校验 再次验证动态Baseurl
        try {
            Pattern pattern = Pattern.compile("http(s)?://([a-zA-Z\\d._-])*(:[0-9]{1,5})?/", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(baseUrl);
            matcher.find();
            baseUrl = matcher.group();
        } catch (Exception e) {
            throw new RuntimeException("Retrofit proxy class not support , are you sure baseUrl is ok ? if you sure baseUrl is successful , please fix RetrofitUrils.getRetrofitApi ! ");
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okhttpclient)
                .addConverterFactory(converterFactory)
                .build();
        return retrofit.create(api);
    }

    /**
     * Demo that parses a JSON array into Demoitem objects, which is why it asks for the Jackson
     * converter.
     */
    public static void main3(String[] args) throws IOException {
        Demoapi service = RetrofitUtils.getRetrofitApi("http://p.3.cn/", Demoapi.class, RetrofitApiConverterType.jsonObject);
        Call<List<Demoitem>> query2 = service.prices2("J_1887526", "1");
        System.out.println(query2.execute().body());
    }

    /**
     * Demo of a form POST through Demoapi.query with one header and two form fields, printing the
     * raw string body.
     */
    public static void main(String[] args) throws IOException {
        Demoapi service = RetrofitUtils.getRetrofitApi("http://www.bloghost.example:8080/TM-web-s/", Demoapi.class, RetrofitApiConverterType.string);
        Call<String> query = service.query("PLANT_ID_PLACEHOLDER", "com.xmg.tzx.majj.api.interfaces.mxblog.api.BlogApi.queryCategorys", "{}");
        System.out.println(query.execute().body());
    }

}
