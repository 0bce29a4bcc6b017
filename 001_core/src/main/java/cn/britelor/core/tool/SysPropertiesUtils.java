package cn.britelor.core.tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SysPropertiesUtils {
	
	private static Properties prop = null;
	
	private static final String DEFAULT_CONFIG="/sysconfig.properties";
	
	static {
		// Files load into one Properties; a key in a later file overrides the same key from
		// earlier ones. Missing files are skipped.
		load(DEFAULT_CONFIG);
		load("/admin-system.properties");
		load("/jdbc.properties");
		System.out.println(123);
	}

	public static String getProp(String key) {
		// prop stays null only when no file was found, so this retries; if still missing, the next
		// line throws NullPointerException.
		if(Tools.isNull(prop)) {
			load(DEFAULT_CONFIG);
		}
		return prop.getProperty(key);
	}
	
	public static void setProp(String key, String value) {
		if(Tools.isNull(prop)) {
			load(DEFAULT_CONFIG);
		}
		prop.setProperty(key, value);
	}
	
	public static void load(String cpath) {
		InputStream in = null;
		try {
			in = SysPropertiesUtils.class.getResourceAsStream(cpath);
			if(Tools.isNotNull(in))
				load(in);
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
			if(Tools.isNull(prop)) {
				prop = new Properties();
			}
			// Read errors are ignored, leaving whatever was loaded before.
			prop.load(ins);
		} catch (IOException e) {
		}
	}
}
