/*
 * Retrofit contract whose methods all take the target URL at call time through @Url and return the
 * response as Call<String>. It offers GET, a POST with a converted request body, and a
 * form-encoded POST, each with a variant that adds a header map.
 */
package cn.britelor.core.http.retrofit.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HttpRequestApi {
	
	@GET
	public Call<String> get(@Url String url);
	@GET
	public Call<String> get(@Url String url,@HeaderMap Map<String,String> headers);
	
	@POST
	public Call<String> postJson(@Url String url,@Body Object body);
	@POST
	public Call<String> postJson(@Url String url,@Body Object body,@HeaderMap Map<String,String> headers);
	
	@FormUrlEncoded
	@POST
	public Call<String> post(@Url String url,@FieldMap Map<String,Object> maps);
	@FormUrlEncoded
	@POST
	public Call<String> post(@Url String url,@FieldMap Map<String,Object> maps,@HeaderMap Map<String,String> headers);
	
}
