/*
 * Gives named groups of arbitrary key/value pairs, each backed by one concurrent map in a static
 * table shared by the whole JVM. An instance holds just a group name, so every instance with the
 * same name reads and writes the same data, and the static clearAll empties all groups at once.
 */
package cn.britelor.core.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 简单实现类Map缓存
 *
 */
public class TMCache {
	
	private static Map<String, TMCache> TMCACHE_INSTANCE = new ConcurrentHashMap<>();
	
	private static Map<String, ConcurrentHashMap<Object, Object>> TMCACHE = new ConcurrentHashMap<>();
	
	private String cacheName;
	
	
	/**
	 * 
	 * @param cacheName 缓存域名，使用相同域名缓存数据，也就是数据隔离性
	 * @return
	 */
	public static TMCache newTMCacheInstance(String cacheName) {
		// If the name is not found among stored instances, the group map is created if absent and
		// a fresh wrapper over it is returned, so callers with the same name still share data.
		if (TMCACHE_INSTANCE.containsKey(cacheName))
			return TMCACHE_INSTANCE.get(cacheName);
		if (!TMCACHE.containsKey(cacheName))
			TMCACHE.putIfAbsent(cacheName, new ConcurrentHashMap<>());
		return new TMCache(cacheName);
	}

	private TMCache(String cacheName) {
		this.cacheName = cacheName;
	}
	
	
	/**
	 * The returned set is a view of the group map, so removing keys from it removes cache entries.
	 */
	public Set<Object> keys(){
		// Live key set of the shared map.
		return TMCACHE.get(cacheName).keySet();
	}

	/**
	 * 判断缓存对象是否存在
	 * 
	 * @param key
	 * @return
	 */
	public boolean exists(Object key) {
		Object element = TMCACHE.get(cacheName).get(key);
		return (element != null);
	}

	/**
	 * 根据key获取一个对象
	 * 
	 * @param key
	 * @return
	 */
	public Object get(Object key) {
		Object element = TMCACHE.get(cacheName).get(key);
		return element;
	}

	/**
	 * 存放一个缓存对象
	 * 
	 * @param key
	 * @param value
	 */
	public void put(Object key, Object value) {
		TMCACHE.get(cacheName).put(key, value);
	}

	/**
	 * 根据key/删除一个缓存对象,key为空[null或""]，当前分组下缓存全部清理
	 * 
	 * @param key
	 */
	public void remove(Object key) {
		// Both null and the empty string wipe the whole group instead of removing a single key.
		if (key == null || "".equals(key))
			TMCACHE.get(cacheName).clear();
		else
			TMCACHE.get(cacheName).remove(key);
	}

	// 清除所有的缓存
	public static void clearAll() {
		// Group maps are emptied but kept in the table, so existing instances keep working after
		// this call.
		TMCACHE.values().forEach(ConcurrentHashMap::clear);
		TMCACHE_INSTANCE.clear();
	}

	/**
	 * 缓存输出
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		Set<Object> keySet = TMCACHE.get(cacheName).keySet();
		Iterator<Object> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			// Each value is looked up again by key, so an entry removed meanwhile prints as null.
			s.append(key).append(":").append(TMCACHE.get(cacheName).get(key)).append("\n");
		}
		return s.toString();
	}

}
