/*
 * Scan filter that accepts every class it is given, with no check.
 */
package cn.britelor.core.api.scan;

public class DefaultScanFilter implements ScanFilter {

	@Override
	public boolean accept(Class clazz) {
		return true;
	}

}
