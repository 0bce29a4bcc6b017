/*
 * Prints one formatted message to standard output, prefixed with the current "CN" subsidiary time,
 * the thread name, and the calling class, method and line read from the thread's stack trace.
 */
package cn.britelor.core.tool.log;

import cn.britelor.core.tool.Tools;
import cn.britelor.core.tool.globaldate.DateTools;
import cn.britelor.core.tool.globaldate.GlobalDate;

public class ConsoleLog {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * info信息格式化输出
     *
     * @param template format字符串
     * @param objs     format参数
     */
    public static void log(String template, Object... objs) {
        String message = Tools.toStrings(template, objs);
        String time = DateTools.toString(GlobalDate.getCurrentSubsidiaryTime("CN"), PATTERN);
        Thread th = Thread.currentThread();
        StackTraceElement[] trace = th.getStackTrace();
        // index 2 is the caller of this method (0 = getStackTrace, 1 = log)
        StackTraceElement ele = trace[2];
        // The literal \n always ends the line with a line feed, whatever the platform's line
        // separator.
        System.out.printf("%s - [%s] (%s.%s:%d) %s\n",
                time, th.getName(), ele.getClassName(), ele.getMethodName(),
                ele.getLineNumber(), message);
    }
}
