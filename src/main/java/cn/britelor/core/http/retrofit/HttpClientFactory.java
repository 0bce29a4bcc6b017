/*
 * Supplies two shared OkHttpClient instances for the Retrofit helpers. tmblog() trusts a
 * certificate read from the classpath, keeps cookies in memory per host, retries failed
 * connections and waits up to 180 seconds to connect; system() uses the platform's default trust
 * with a 30 second connect timeout. Both methods are synchronized, so concurrent first calls still
 * build one client each, and later calls get the cached instance.
 */
package cn.britelor.core.http.retrofit;

import cn.britelor.core.http.retrofit.https.HttpsUtils;
import cn.britelor.core.http.retrofit.interceptor.LoggingInterceptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Both getters build their client lazily on first call and cache it in a static field.
 */
public class HttpClientFactory {
	/**
	 * Shared by every client built in tmblog(); system() creates its own instance instead.
	 */
	private static LoggingInterceptor interceptor = new LoggingInterceptor();

	private static OkHttpClient tmblog = null;
	private static OkHttpClient system = null;

	/**
	 * 根据第三方证书 获取okhttpclient
	 * 
	 */
	public static synchronized OkHttpClient tmblog() {
		if (null != tmblog){
			return tmblog;
		}
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		InputStream certificate = RetrofitUtils.class.getClassLoader().getResourceAsStream("aliyun214078248240906.pem");
		HttpsUtils.https(builder, certificate);
		
		// Holds one cookie list per host name and lives as long as the cached client.
		final Map<String, List<Cookie>> cookieStore = new ConcurrentHashMap<String, List<Cookie>>();
		builder.cookieJar(new CookieJar() {
			@Override
			public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
				// Replaces the host's whole list with the latest response's cookies rather than
				// merging them.
				cookieStore.put(httpUrl.host(), list);
			}

			@Override
			public List<Cookie> loadForRequest(HttpUrl httpUrl) {
				List<Cookie> cookies = cookieStore.get(httpUrl.host());
				// An empty list makes OkHttp send no Cookie header for a host not seen before.
				return cookies != null ? cookies : new ArrayList<Cookie>();
			}
		});
		tmblog = builder.addInterceptor(interceptor).retryOnConnectionFailure(true)
				.connectTimeout(180, TimeUnit.SECONDS).build();

		return tmblog;
	}

	/**
	 * 使用系统默认证书校验的https连接
	 * 
	 * @return OkHttpClient okHttpClient
	 */
	public static synchronized OkHttpClient system() {
		if (null != system){
			return system;
		}
		LoggingInterceptor interceptor = new LoggingInterceptor();
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		system = builder.addInterceptor(interceptor).connectTimeout(30, TimeUnit.SECONDS).build();
		return system;
	}
}
