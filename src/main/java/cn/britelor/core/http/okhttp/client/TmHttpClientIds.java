/*
 * Names of HTTP client identifiers; the private constructor blocks instances.
 */
package cn.britelor.core.http.okhttp.client;

public abstract class TmHttpClientIds {

	private TmHttpClientIds() {
	}

	public static final String DEFAULT = "DEFAULT";

	public static final String TMBlog = "TMBlog";
}
