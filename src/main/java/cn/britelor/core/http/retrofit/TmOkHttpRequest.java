/*
 * Static facade for synchronous HTTP calls to arbitrary URLs. A static initializer builds one
 * OkHttpClient and one HttpRequestApi proxy at class load, and every method passes its full URL
 * through @Url. Each call runs on the calling thread, wraps an IOException in a RuntimeException,
 * and reduces the response to a string; the typed overloads then parse that string with fastjson.
 */
package cn.britelor.core.http.retrofit;

import cn.britelor.core.http.retrofit.api.HttpRequestApi;
import cn.britelor.core.http.retrofit.converter.StringConverterFactory;
import cn.britelor.core.http.retrofit.interceptor.LoggingInterceptor;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TmOkHttpRequest {
	private static final String BASE_URL = "http://127.0.0.1/";
	
	private static HttpRequestApi httpRequestApi = null;

	static{
		LoggingInterceptor interceptor = new LoggingInterceptor();
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		OkHttpClient okhttpclient = builder.addInterceptor(interceptor)
				.connectTimeout(60, TimeUnit.SECONDS).build();
		Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okhttpclient)
                .addConverterFactory(StringConverterFactory.create())
                .build();
		// Built once at class load; the same proxy serves every static method and every calling
		// thread.
		httpRequestApi = retrofit.create(HttpRequestApi.class);
	}
	
	public static String get(String url) {
		try {
			Response<String> resp = httpRequestApi.get(url).execute();
			return responseToString(resp);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static String get(String url,Map<String,String> headers) {
		try {
			Response<String> resp = httpRequestApi.get(url,headers).execute();
			return responseToString(resp);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Parses whatever responseToString returned, so on a failed request the status message is what
	 * reaches the parser.
	 */
	public static <T> T get(String url,Class<T> returnType) {
		String json = get(url);
		return JSONObject.parseObject(json, returnType);
	}
	
	public static <T> T get(String url,Class<T> returnType,Map<String,String> headers) {
		String json = get(url, headers);
		return JSONObject.parseObject(json, returnType);
	}
	
	public static String postJson(String url,Object body){
		try {
			Response<String> resp = httpRequestApi.postJson(url, body).execute();
			return responseToString(resp);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static String postJson(String url,Object body,Map<String, String> headers){
		try {
			Response<String> resp = httpRequestApi.postJson(url, body, headers).execute();
			return responseToString(resp);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static <T> T postJson(String url,Class<T> returnType,Object object){ 
		String json = postJson(url, object);
		return JSONObject.parseObject(json, returnType);
	}
	
	public static <T> T postJson(String url,Class<T> returnType,Object object,Map<String,String> headers){
		String json = postJson(url, object, headers);
		return JSONObject.parseObject(json, returnType);
	}
	
	public static String post(String url,Map<String,Object> maps){
		try {
			Response<String> resp = httpRequestApi.post(url, maps).execute();
			return responseToString(resp);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static String post(String url,Map<String,Object> maps,Map<String,String> headers){
		try {
			// A null header map goes through the overload without @HeaderMap, because Retrofit
			// rejects a null header map.
			Response<String> resp = (headers == null ? httpRequestApi.post(url, maps)
					: httpRequestApi.post(url, maps, headers)).execute();
			return responseToString(resp);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns the body for a 2xx status and the HTTP reason phrase otherwise, e.g. "Not Found" for
	 * a 404; the error body is not read.
	 */
	private static String responseToString(Response<String> resp){
		if (resp.isSuccessful()){
			return resp.body();
		}else{
			return resp.message();
		}
	}
}
