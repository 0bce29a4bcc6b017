package cn.britelor.core.tool.globaldate;

import java.time.LocalDateTime;

/**
 * 全球时间服务
 */
public class GlobalDate {
    /**
     * Every static method delegates to this single provider, created once when the class loads;
     * all callers share one implementation.
     */
    private static final GlobalDateProvider GLOBAL_DATE_PROVIDER;

    static {
        GLOBAL_DATE_PROVIDER = new GlobalDateProviderImpl();
    }

    /**
     * 获取当前国际标准时间
     *
     * @return
     */
    public static LocalDateTime getCurrentUtcTime() {
        // Returns wall-clock time in UTC with no zone attached, so callers must remember the value
        // is UTC.
        return GLOBAL_DATE_PROVIDER.getCurrentUtcTime();
    }

    /**
     * 获取某一国家的时间
     *
     * @param subsidiary 国家代码
     * @return
     */
    public static LocalDateTime getCurrentSubsidiaryTime(String subsidiary) {
        return GLOBAL_DATE_PROVIDER.getCurrentSubsidiaryTime(subsidiary);
    }

    /**
     * 转化为子公司的时间
     *
     * @param subsidiary     国家代码
     * @param utcDateTime 国际标准时间
     * @return 某一国家的时间
     */
    public static LocalDateTime toSubsidiaryTime(String subsidiary, LocalDateTime utcDateTime) {
        // Shifts a UTC wall time to the subsidiary's local wall time; the result still carries no
        // zone.
        return GLOBAL_DATE_PROVIDER.toSubsidiaryTime(subsidiary, utcDateTime);
    }

    /**
     * 转为国际标准时间
     * @param subsidiary        国家代码
     * @param subsidiaryDateTime 某一国家的当前时间
     * @return  国际标准时间
     */
    public static LocalDateTime toUtcTime(String subsidiary, LocalDateTime subsidiaryDateTime) {
        return GLOBAL_DATE_PROVIDER.toUtcTime(subsidiary,subsidiaryDateTime);
    }
}
