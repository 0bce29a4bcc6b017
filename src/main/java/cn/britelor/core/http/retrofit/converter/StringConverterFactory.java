package cn.britelor.core.http.retrofit.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String replies come back as the body's text; a request body goes as it is when it is a String,
 * otherwise as its JSON.
 */
public class StringConverterFactory extends Converter.Factory {
	/**
	 * Every request body is labelled as JSON, even one given as a plain String.
	 */
	private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

	public static StringConverterFactory create() {
		return new StringConverterFactory();
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// Returning null lets Retrofit try the next converter factory for types other than String.
		if (type != String.class) {
			return null;
		}
		// Reads the whole body into memory as one String.
		return ResponseBody::string;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		// Applies to every parameter type; values other than String are serialised by fastjson.
		return value -> RequestBody.create(MEDIA_TYPE,
				value instanceof String ? (String) value : JSON.toJSONString(value));
	}
}
