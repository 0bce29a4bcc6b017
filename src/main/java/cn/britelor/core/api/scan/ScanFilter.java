/*
 * Contract for deciding whether a scanned class is accepted or skipped.
 */
package cn.britelor.core.api.scan;

public interface ScanFilter {

	public boolean accept(Class<?> clazz);
}
