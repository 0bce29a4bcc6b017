/*
 * Caches objects per namespace and key in one process-wide two-level table. Lazy creation goes
 * through computeIfAbsent, putIfAbsent is built on it, and clear drops a whole namespace at once.
 */
package cn.britelor.core.common;

import cn.britelor.core.annotation.Change;
import cn.britelor.core.annotation.Since;

import java.util.Objects;
import java.util.function.BiFunction;

@Since(value = "3.0.1", change = Change.Add)
public class LocalCache {
    /**
     * One static table shared by every caller, keyed by namespace then key, backed by plain
     * HashMaps; every method locks the class.
     */
    private static final RowKeyMap<String, String, Object> table = RowKeyMap.create();

    /**
     * A null from fun is stored as is and still counts as absent, so fun runs again on the next
     * call. The result is read back from the table, so the caller gets the stored value.
     */
    public static synchronized Object computeIfAbsent(String namespace, String key, BiFunction<String, String, Object> fun) {
        Object obj = table.get(namespace, key);
        if (Objects.isNull(obj)) {
            obj = fun.apply(namespace, key);
            table.put(namespace, key, obj);
        }
        return table.get(namespace, key);
    }

    public static synchronized Object get(String namespace, String key) {
        return table.get(namespace, key);
    }

    public static synchronized Object put(String namespace, String key, Object value) {
        return table.put(namespace, key, value);
    }

    /**
     * Unlike Map.putIfAbsent, this returns the value now held, either the existing one or the
     * given value.
     */
    public static synchronized Object putIfAbsent(String namespace, String key, Object value) {
        return computeIfAbsent(namespace, key, (n, k) -> value);
    }

    public static synchronized Object remove(String namespace, String key) {
        return table.remove(namespace, key);
    }

    public static synchronized void clear(String namespace) {
        table.remove(namespace);
    }
}
