/*
 * Scan filter that accepts only classes whose modifiers mark an interface.
 */
package cn.britelor.core.api.scan;

import java.lang.reflect.Modifier;

public class ApiScanFilter implements ScanFilter {

	@Override
	public boolean accept(Class clazz) {
		return Modifier.isInterface(clazz.getModifiers());
	}

}
