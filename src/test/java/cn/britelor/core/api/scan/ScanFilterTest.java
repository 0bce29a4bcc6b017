/*
 * Checks that ApiScanFilter accepts only interfaces and turns down both a plain class and an enum,
 * while DefaultScanFilter accepts classes and interfaces alike.
 */
package cn.britelor.core.api.scan;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ScanFilterTest {

    @Test
    void apiFilterAcceptsInterfacesOnlyAndDefaultFilterAll() {
        assertTrue(new ApiScanFilter().accept(ScanFilter.class));
        assertFalse(new ApiScanFilter().accept(ApiScanFilter.class));
        assertFalse(new ApiScanFilter().accept(Thread.State.class));
        assertTrue(new DefaultScanFilter().accept(ApiScanFilter.class));
        assertTrue(new DefaultScanFilter().accept(ScanFilter.class));
    }
}
