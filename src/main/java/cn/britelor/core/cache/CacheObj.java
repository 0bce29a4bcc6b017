/*
 * Wraps a cached value with an absolute expiry time in epoch milliseconds, where zero marks an
 * entry that never expires.
 */
package cn.britelor.core.cache;

/**
 * 缓存对象，seconds为0时永不过期
 *
 */
public class CacheObj<K, V> {

	private final V value;

	private final long expireAt;

	public CacheObj(K key, V value, int seconds) {
		this.value = value;
		this.expireAt = seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000L;
	}

	public boolean isExpired() {
		return expireAt != 0 && System.currentTimeMillis() >= expireAt;
	}

	public V get() {
		return value;
	}
}
