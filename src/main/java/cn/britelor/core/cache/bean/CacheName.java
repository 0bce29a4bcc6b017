/*
 * Holds the string names used for caching: a default cache name, and gateway entries for a hash
 * structure, proxied method return types and parameter types.
 */
package cn.britelor.core.cache.bean;

/**
 * @说明 缓存名称
 */
public final class CacheName {

	public static final String DEFAULT_NAME = "TmCache";//缓存名称：默认缓存名称
	/* ###################### api网关缓存 ###################### */
	public static final String API_PROXY_RETURN_TYPE = "API_PROXY_RETURN_TYPE";// 缓存hash结构
	public static final String API_PROXY_RETURN_TYPE_NAME = "API_PROXY_RETURN_TYPE_NAME";// 接口返回参数类型
	public static final String API_PROXY_METHOD_PARAMTER_TYPE = "API_PROXY_METHOD_PARAMTER_TYPE";// 接口入参类型
	/* ###################### api网关缓存 ###################### */
}
