/*
 * A two-level map from a row key and a column key to a value, built as a HashMap of HashMaps whose
 * inner maps are created on first touch.
 */
package cn.britelor.core.common;

import cn.britelor.core.annotation.Change;
import cn.britelor.core.annotation.Since;

import java.util.HashMap;
import java.util.Set;

@Since(value = "3.0.1", change = Change.Add)
public class RowKeyMap<R, C, V> {

    private final HashMap<R, HashMap<C, V>> map;

    public static <R, C, V> RowKeyMap<R, C, V> create() {
        return new RowKeyMap<>(new HashMap<>());
    }

    private RowKeyMap(HashMap<R, HashMap<C, V>> map) {
        this.map = map;
    }

    public V put(R r, C c, V v) {
        return map.computeIfAbsent(r, key -> new HashMap<>()).put(c, v);
    }

    /**
     * Reading or removing in an absent row still creates an empty row, so rowKeys can list rows
     * with no entries.
     */
    public V get(R r, C c) {
        return map.computeIfAbsent(r, key -> new HashMap<>()).get(c);
    }

    public void remove(R r) {
        map.remove(r);
    }

    public V remove(R r, C c) {
        return map.computeIfAbsent(r, key -> new HashMap<>()).remove(c);
    }

    public void clear() {
        map.clear();
    }

    /**
     * Returns the live key set, not a copy.
     */
    public Set<R> rowKeys() {
        return map.keySet();
    }

    public Set<C> rowColumns(R r) {
        return map.computeIfAbsent(r, key -> new HashMap<>()).keySet();
    }
}
