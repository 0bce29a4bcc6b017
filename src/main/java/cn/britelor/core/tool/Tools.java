/*
 * Small static helpers for null and empty checks, SLF4J-style {} message formatting, OS detection
 * and random UUID strings.
 */
package cn.britelor.core.tool;

import java.util.UUID;

import org.slf4j.helpers.MessageFormatter;

/**
 * 
 * @说明 常用工具
 */
public class Tools {

	public static boolean isNull(Object obj) {
		return obj == null;
	}

	public static boolean isNotNull(Object obj) {
		return obj != null;
	}

	/**
	 * null或""
	 */
	public static boolean isEmpty(String str) {
		return str == null || "".equals(str);
	}

	/**
	 * 按顺序用参数替换模板中的{}
	 */
	public static String toStrings(String template, Object... args) {
		return MessageFormatter.arrayFormat(template, args).getMessage();
	}

	public static boolean isLinuxOS() {
		// Matches the os.name property case-sensitively, so the result is true only when the name
		// contains "Linux".
		return System.getProperty("os.name").contains("Linux");
	}

	/**
	 * 每次调用生成一个新的唯一ID
	 */
	public static String GUID() {
		return UUID.randomUUID().toString();
	}
}
