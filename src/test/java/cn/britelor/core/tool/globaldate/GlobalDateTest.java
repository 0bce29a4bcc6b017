/*
 * Checks that GlobalDate converts between UTC and CN time with an eight-hour offset and throws for
 * any other country code or null.
 */
package cn.britelor.core.tool.globaldate;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.time.LocalDateTime;
import org.junit.jupiter.api.Test;

class GlobalDateTest {

    @Test
    void cnIsUtcPlusEightHoursAndBack() {
        LocalDateTime utc = LocalDateTime.of(2024, 1, 1, 20, 0);
        // 20:00 UTC on 1 January plus eight hours crosses midnight to 04:00 on 2 January.
        assertEquals(LocalDateTime.of(2024, 1, 2, 4, 0), GlobalDate.toSubsidiaryTime("CN", utc));
        assertEquals(utc, GlobalDate.toUtcTime("cn", GlobalDate.toSubsidiaryTime("CN", utc)));
        long minutes = Duration.between(GlobalDate.getCurrentUtcTime(), GlobalDate.getCurrentSubsidiaryTime("CN")).toMinutes();
        // 480 minutes is eight hours; one minute of slack covers the gap between the two clock
        // readings.
        assertEquals(480, minutes, 1);
    }

    @Test
    void otherCountriesThrow() {
        assertThrows(RuntimeException.class, () -> GlobalDate.getCurrentSubsidiaryTime("US"));
        assertThrows(RuntimeException.class, () -> GlobalDate.toSubsidiaryTime("US", LocalDateTime.now()));
        assertThrows(RuntimeException.class, () -> GlobalDate.toUtcTime(null, LocalDateTime.now()));
    }
}
