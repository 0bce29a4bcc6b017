/*
 * Keeps one process-wide Properties object, filled lazily from the classpath resource
 * sysconfig.properties on the first read, write or getp call. Later load calls merge into the same
 * object, and a later value replaces an earlier one for the same key.
 */
package cn.britelor.core.tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 
 * @说明 配置文件操作工具,只加载一个默认的配置文件，加载一次后一直使用。
 */
public class SysPropertiesUtils {

	private static String DEFAULT_CONFIG = "/sysconfig.properties";

	/**
	 * Created by the first load(InputStream); it stays null until a stream has been loaded.
	 */
	private static Properties prop = null;

	static {
		System.out.println("。。。系统属性开始加载中。。。");
	}

	/**
	 * 获取配置值
	 * 
	 * @param key
	 * @return
	 */
	public static String getProp(String key) {
		//尚未加载时先加载默认配置
		if(Tools.isNull(prop)){
			load(DEFAULT_CONFIG);
		}
		return prop.getProperty(key);
	}
	
	/**
	 * 设置或是添加一个配置
	 * @param key
	 * @param value
	 */
	public static void setProp(String key, String value){
		//尚未加载时先加载默认配置
		if(Tools.isNull(prop)){
			load(DEFAULT_CONFIG);
		}
		prop.setProperty(key, value);
	}

	/**
	 * cpath is resolved as Class.getResourceAsStream resolves it. A missing resource is skipped
	 * without error, and the stream is closed afterwards with close errors ignored.
	 */
	public static void load(String cpath) {
		InputStream in = null;
		try {
			in = SysPropertiesUtils.class.getResourceAsStream(cpath);
			if (Tools.isNotNull(in)) {
				load(in);
			}
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public static void load(InputStream ins) {
		try {
			if (Tools.isNull(prop)) {
				prop = new Properties();
			}
			// Read errors surface as an unchecked RuntimeException wrapping the IOException.
			prop.load(ins);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 重新写入所有配置值并返回配置
	 * @return
	 */
	public static Properties getp(){
		//尚未加载时先加载默认配置
		if(Tools.isNull(prop)){
			load(DEFAULT_CONFIG);
		}
		// Each key is read and written back to itself. The returned object is the shared instance,
		// not a copy.
		prop.stringPropertyNames().forEach(t->{
			String v = getProp(t);
			setProp(t, v);
		});
		return prop;
	}
}
