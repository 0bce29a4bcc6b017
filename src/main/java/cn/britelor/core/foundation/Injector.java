/*
 * Contract for obtaining an instance of a class, optionally selected by name.
 */
package cn.britelor.core.foundation;

import cn.britelor.core.annotation.Since;

@Since("3.0.0")
public interface Injector {
    <T> T getInstance(Class<T> cls);
    <T> T getInstance(Class<T> cls, String name);
}
