package cn.britelor.core.tool.globaldate;

import java.time.LocalDateTime;

/**
 * 在多国家之间进行时间的转化
 */
public interface GlobalDateProvider {
    /**
     * 获取当前国际标准时间
     *
     * @return
     */
    LocalDateTime getCurrentUtcTime();

    /**
     * 获取某一国家的时间
     *
     * @param subsidiary 国家代码
     * @return
     */
    LocalDateTime getCurrentSubsidiaryTime(String subsidiary);

    /**
     * 转化为子公司的时间
     *
     * @param subsidiary     国家代码
     * @param utcDateTime 国际标准时间
     * @return 某一国家的时间
     */
    LocalDateTime toSubsidiaryTime(String subsidiary, LocalDateTime utcDateTime);

    /**
     * 转为国际标准时间
     * @param subsidiary        国家代码
     * @param subsidiaryDateTime 某一国家的当前时间
     * @return  国际标准时间
     */
    LocalDateTime toUtcTime(String subsidiary, LocalDateTime subsidiaryDateTime);

}
