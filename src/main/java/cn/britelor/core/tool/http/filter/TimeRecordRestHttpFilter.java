/*
 * Measures and logs each call's duration by storing a start timestamp in the request's extMap in
 * sendBefore and subtracting it in sendAfter.
 */
package cn.britelor.core.tool.http.filter;

import cn.britelor.core.tool.http.JdkRestHttpResponse;
import cn.britelor.core.tool.http.RestHttpRequest;
import cn.britelor.core.tool.log.ConsoleLog;

import java.io.IOException;

public class TimeRecordRestHttpFilter implements RestHttpFilter {
    /**
     * Prefixed with the class name so it does not collide with other filters' keys in the shared
     * extMap.
     */
    private static final String TIME_RECORD_KEY = "TimeRecordRestHttpFilter:TIME_RECORD_KEY";

    @Override
    public boolean sendBefore(RestHttpRequest restHttpRequest) throws IOException {
        restHttpRequest.getExtMap().put(TIME_RECORD_KEY,System.currentTimeMillis());
        return true;
    }

    @Override
    public boolean sendAfter(RestHttpRequest restHttpRequest, JdkRestHttpResponse restHttpResponse) throws IOException {
        // Relies on sendBefore having stored a Long for this same request; for example, start 1000
        // and end 1250 log 250 毫秒.
        long start = (long)restHttpRequest.getExtMap().get(TIME_RECORD_KEY);
        long end=System.currentTimeMillis();
        StringBuilder msg = new StringBuilder(newLine);
        msg.append("=========================== ").append(restHttpRequest.getRequestId()).append(" , ").append("请求耗时：").append(end-start).append(" 毫秒").append(" ===============").append(this.getClass().getSimpleName());
        ConsoleLog.log(msg.toString());
        return true;
    }
}
