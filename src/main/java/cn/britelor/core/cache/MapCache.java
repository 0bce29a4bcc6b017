/*
 * Keeps string values in memory, split into named groups held in one concurrent map whose keys all
 * carry a fixed prefix. The group under the store key backs set, get, del and the background
 * expiry sweep, while hset and hget use one group per caller key. A daemon timer, started by the
 * constructor and restarted by clear, takes the write lock every five seconds to drop expired
 * entries from the store group only, and get takes the read lock so its lookup does not run during
 * a sweep.
 */
package cn.britelor.core.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 默认使用Map缓存数据
 *
 */
public class MapCache implements ITmCache {

	private static final String KEY_PRE = "TM-MapCache#";

	private static final String KEY_STORE = "#system";

	/**
	 * Group name (prefixed) to field to wrapped value; the store group must exist before set, get,
	 * del or a sweep runs, which init guarantees.
	 */
	private Map<String, Map<String, CacheObj<String, String>>> hcache;

	// 过期轮训
	private Timer pruneTimer;

	private final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

	private final Lock readLock = cacheLock.readLock();

	private final Lock writeLock = cacheLock.writeLock();

	public MapCache() {
		hcache = new ConcurrentHashMap<String, Map<String, CacheObj<String, String>>>();
		init();
	}

	private void init() {
		// Recreating the store group here is what lets clear empty everything and still leave set
		// and get usable.
		hcache.put(getKey(KEY_STORE), new ConcurrentHashMap<String, CacheObj<String, String>>());
		schedulePrune();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCacheClient() {
		// Hands out the live internal map itself through an unchecked cast, so the caller's type
		// must match that nested map type.
		return (T) hcache;
	}

	/*
	 * 存放一个对象，默认永久有效
	 */
	@Override
	public String set(String key, String value) {
		return set(key, value, 0);
	}

	/*
	 * 存放一个对象，有过期时间
	 */
	@Override
	public String set(String key, String value, int seconds) {
		// Entries go only into the store group, so hget never sees them; seconds is passed to
		// CacheObj unchanged.
		hcache.get(getKey(KEY_STORE)).put(key, new CacheObj<String, String>(key, value, seconds));
		return "ok";
	}

	/*
	 * 获取一个对象
	 */
	@Override
	public String get(String key) {
		try {
			readLock.lock();
			Map<String, CacheObj<String, String>> cache = hcache.get(getKey(KEY_STORE));
			CacheObj<String, String> co = cache.get(key);
			if (co == null) {
				return null;
			}

			// An expired entry is dropped on read too, so it can vanish before the next sweep
			// reaches it.
			if (co.isExpired()) {
				cache.remove(key);
				return null;
			}
			return co.get();
		} finally {
			readLock.unlock();
		}

	}

	/*
	 * 存放一个对象
	 */

	@Override
	public Long hset(String key, String field, String value) {
		// Each hset key gets its own group, created on first use; hset with the store key's name
		// writes into the store group itself.
		Map<String, CacheObj<String, String>> map = hcache.computeIfAbsent(getKey(key),
				k -> new ConcurrentHashMap<String, CacheObj<String, String>>());
		// Entries stored here always get zero seconds, and hget never checks expiry.
		map.put(field, new CacheObj<String, String>(field, value, 0));
		return 0L;
	}

	/*
	 * 清空缓存
	 */

	@Override
	public Long clear() {
		hcache.clear();
		init();
		return 0L;
	}

	/*
	 * 删除缓存，支持前后通配符*
	 */

	@Override
	public Long del(String patternKey) {
		String symbol = "full";
		String _key = patternKey;
		// The leading star is tested first, so "*ab*" becomes suffix "ab*"; for example "user*"
		// removes every store key starting with "user", "*_id" every key ending with "_id", and
		// "x" only the key "x".
		if (patternKey.startsWith("*")) {
			_key = patternKey.substring(1);
			symbol = "right";
		} else if (patternKey.endsWith("*")) {
			_key = patternKey.substring(0, patternKey.length() - 1);
			symbol = "left";
		}
		Iterator<Map.Entry<String, CacheObj<String, String>>> it = hcache.get(getKey(KEY_STORE)).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, CacheObj<String, String>> entry = it.next();
			String key = entry.getKey();
			if ("left".equals(symbol) && key.startsWith(_key)) {
				it.remove();
			} else if ("right".equals(symbol) && key.endsWith(_key)) {
				it.remove();
			} else if ("full".equals(symbol) && key.equals(_key)) {
				it.remove();
			}
		}
		return 0L;
	}

	/*
	 * 获取一个对象
	 */

	@Override
	public String hget(String key, String field) {
		Map<String, CacheObj<String, String>> map = hcache.get(getKey(key));
		if (map != null) {
			CacheObj<String, String> co = map.get(field);
			if (co != null) {
				return co.get();
			}
		}
		return null;
	}

	private String getKey(String key) {
		return KEY_PRE + key;
	}

	/**
	 * 轮训清理过期缓存
	 */

	public void schedulePrune() {
		long delay = 5000;
		if (pruneTimer != null) {
			pruneTimer.cancel();
		}
		// The old timer is cancelled first, so repeated calls leave only one sweep running; the
		// thread is a daemon, so it does not keep the JVM alive.
		pruneTimer = new Timer(true);
		pruneTimer.schedule(new TimerTask() {
			public void run() {
				writeLock.lock();
				try {
					pruneCache();
				} finally {
					writeLock.unlock();
				}
			}
		}, delay, delay);
	}

	protected int pruneCache() {
		// 只清理system这个地址
		int count = 0;
		Iterator<CacheObj<String, String>> values = hcache.get(getKey(KEY_STORE)).values().iterator();
		while (values.hasNext()) {
			CacheObj<String, String> co = values.next();
			if (co.isExpired()) {
				values.remove();
				count++;
			}
		}
		return count;
	}
}
