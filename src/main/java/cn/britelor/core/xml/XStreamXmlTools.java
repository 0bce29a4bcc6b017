package cn.britelor.core.xml;

import com.thoughtworks.xstream.XStream;

/**
 * 基于xstream的xml转换器
 */
public class XStreamXmlTools {
	/**
	 * <pre>
	 * 依赖注解,自动把 在类和方法上的注解读取出来
	 * 把处理完的注解做缓存
	 * </pre>
	 * 
	 * @param obj
	 * @return
	 */
	public static String toXml(Object obj) {
		// Annotations are detected lazily as types are met during serialization.
		XStream xstream = new XStream();
		xstream.autodetectAnnotations(true);
		return xstream.toXML(obj);
	}

	/**
	 * <pre>
	 * xml和对象是一对一关系的，指定对应关系，然后再转换
	 * 针对与微信的回传参数XML非常适合
	 * </pre>
	 * 
	 * @param clz
	 * @param xml
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fromXML(Class<T> clz, String xml) {
		XStream xstream = new XStream();
		// Starts from the default security setup, then allows only the target class and its
		// package.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(new Class[] { clz });
		String name = clz.getName();
		int idx = name.lastIndexOf('.');
		// Classes in the default package have no dot, so only the class itself is allowed.
		if (idx > 0) {
			xstream.allowTypesByWildcard(new String[] { name.substring(0, idx) + ".*" });
		}
		xstream.processAnnotations(clz);
		return (T) xstream.fromXML(xml);
	}
}
