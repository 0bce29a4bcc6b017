/*
 * Enumerates four change kinds: Add, Minus, Modify and Deprecated.
 */
package cn.britelor.core.annotation;

public enum Change {
    Add, Minus, Modify, Deprecated;

}
