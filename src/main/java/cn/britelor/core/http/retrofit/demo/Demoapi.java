/*
 * Sample Retrofit interface whose relative paths resolve against the base URL given to
 * RetrofitUtils. prices2 declares a typed list, so it needs the Jackson converter; query sends a
 * form POST with one header and two fields.
 */
package cn.britelor.core.http.retrofit.demo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Demoapi {

	@GET("prices/mgets")
	Call<String> prices(@Query("skuIds") String skuIds, @Query("type") String type);
	
	@GET("prices/mgets")
	Call<List<Demoitem>> prices2(@Query("skuIds") String skuIds, @Query("type") String type);
	
	@GET("tmblog/web/blogs")
	Call<String> tmblog();
	
	@FormUrlEncoded
	@POST("api/rest/v2/common")
	Call<String> query(@Header("plantId") String plantId,@Field("api") String api,@Field("p") String data);
}
