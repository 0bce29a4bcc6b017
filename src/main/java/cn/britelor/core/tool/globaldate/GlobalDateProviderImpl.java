/*
 * Converts between UTC and local wall-clock time by a fixed offset, supporting only the code "CN"
 * (matched case-insensitively) at +8 hours; every other code, including null, throws a
 * RuntimeException. The current-time method reuses getCurrentUtcTime, and the two conversions are
 * exact inverses.
 */
package cn.britelor.core.tool.globaldate;

import java.time.LocalDateTime;
import java.util.TimeZone;

public class GlobalDateProviderImpl implements GlobalDateProvider {

    @Override
    public LocalDateTime getCurrentUtcTime() {
        return LocalDateTime.now(TimeZone.getTimeZone("UTC").toZoneId());
    }

    @Override
    public LocalDateTime getCurrentSubsidiaryTime(String subsidiary) {
        if ("CN".equalsIgnoreCase(subsidiary)) {
            // A fixed shift with no daylight-saving rule, so 16:30 UTC becomes 00:30 on the next
            // day.
            return getCurrentUtcTime().plusHours(8L);
        } else {
            throw new RuntimeException("暂不支持此国家[" + subsidiary + "]的时间?");
        }
    }

    @Override
    public LocalDateTime toSubsidiaryTime(String subsidiary, LocalDateTime utcDateTime) {
        if ("CN".equalsIgnoreCase(subsidiary)) {
            return utcDateTime.plusHours(8);
        } else {
            throw new RuntimeException("暂不支持此国家[" + subsidiary + "]的时间?");
        }
    }

    @Override
    public LocalDateTime toUtcTime(String subsidiary, LocalDateTime subsidiaryDateTime) {
        if ("CN".equalsIgnoreCase(subsidiary)) {
            return subsidiaryDateTime.minusHours(8);
        } else {
            throw new RuntimeException("暂不支持此国家[" + subsidiary + "]的时间?");
        }

    }
}
