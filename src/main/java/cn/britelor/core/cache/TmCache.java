/*
 * Cache contract over string keys and values, plus hash fields, deletion, clearing and numeric
 * increments, with the underlying client exposed through getCacheClient. The three default hooks
 * return their argument unchanged, so an implementation may override them to rewrite keys or
 * values on the way in or out.
 */
package cn.britelor.core.cache;

public interface TmCache {
	public <T> T getCacheClient();

	public boolean hasKey(String k);

	public String set(String k, String val);

	public String set(String k, String val, int time);

	public String get(String k);

	public Long hset(String k, String k1, String val);

	public Long clear();

	public Long del(String k);

	public String hget(String k, String k1);

	public long increment(String k, long value);

	/**
	 * 获取缓存时候的key解析
	 * 
	 * @return
	 */
	public default String getKey(String k) {
		return k;
	}

	/**
	 * 设置缓存时候的val解析
	 * 
	 * @return
	 */
	public default String setVal(String val) {
		return val;
	}

	/**
	 * 获取缓存时候的val解析
	 * 
	 * @return
	 */
	public default String getVal(String val) {
		return val;
	}

}
