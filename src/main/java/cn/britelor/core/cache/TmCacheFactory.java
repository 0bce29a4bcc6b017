/*
 * Builds one shared cache lazily: the class named by property TMCACHE_CLASS_IMPL, or MapCache when
 * that property is empty or the class cannot be loaded or instantiated. The instance is reused
 * until uninstallTmCache empties and discards it.
 */
package cn.britelor.core.cache;

import cn.britelor.core.tool.SysPropertiesUtils;
import cn.britelor.core.tool.TmClassUtils;
import cn.britelor.core.tool.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 缓存工厂，获取配置的缓存类型实例
 *
 */
public class TmCacheFactory {
	
	private static Logger log = LoggerFactory.getLogger(TmCacheFactory.class);

	private static ITmCache cache = null;
	
	public static synchronized ITmCache newTmCache() {
		if(Tools.isNull(cache)) {
			try {
				String tmcacheClassImpl = SysPropertiesUtils.getProp("TMCACHE_CLASS_IMPL");
				if(Tools.isEmpty(tmcacheClassImpl)) {
					log.warn("缓存的加载类没有配置,采用默认的MapCache缓存");
					cache = new MapCache();
					return cache;
				}
				Class<Object> cacheClass = TmClassUtils.loadClass(tmcacheClassImpl);
				// The class needs an accessible no-arg constructor; a class not implementing
				// ITmCache fails the cast, which is not caught here.
				cache = (ITmCache) cacheClass.newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				log.warn("缓存的加载类加载失败,采用默认的MapCache缓存", e);
				cache = new MapCache();
			}
		}
		return cache;
		
	}
	
	public static void uninstallTmCache() {
		cache.clear();
		// Setting the field to null makes the next newTmCache read the property again and build a
		// new cache.
		cache = null;
	}
	
}
