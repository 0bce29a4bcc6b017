package cn.britelor.core.cache;

/**
 * 缓存实现
 *
 */
public interface ITmCache {
	
	/*
	 * 获取实现的客户端
	 */
	public  <T> T getCacheClient();
	
	/*
	 * 存放一个对象
	 */
	public  String set(String key, String value);
	
	/*
	 * 存放对象,有过期时间
	 */
	
	public  String set(String key, String value, int seconds);
	
	/*
	 * 获取一个对象
	 */
	public  String get(String key);
	
	/*
	 * 存放一个对象
	 */
	
	public  Long hset(String key,String field, String value) ;
	
	/*
	 * 清空缓存
	 */
	public  Long clear();
	
	/*
	 * 删除缓存
	 */
	public  Long del(String key);
	
	
	/*
	 * 获取一个对象
	 */
	public  String hget(String key, String field);
	
	
}
