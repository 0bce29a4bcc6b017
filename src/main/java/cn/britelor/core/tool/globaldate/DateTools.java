/*
 * Formats a LocalDateTime with a pattern, building a new formatter on each call.
 */
package cn.britelor.core.tool.globaldate;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 时间格式化
 */
public class DateTools {

    public static String toString(LocalDateTime dateTime, String pattern) {
        return dateTime.format(DateTimeFormatter.ofPattern(pattern));
    }
}
