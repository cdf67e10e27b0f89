/*
 * Size-bounded map kept in access order: each get moves an entry to the end. After each put, the
 * least recently used entry is dropped once size exceeds the owner's limit b, so with b at 100 the
 * 101st distinct key evicts the stalest.
 */
package g9;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 extends LinkedHashMap<Object, Object> {
    public final b_2.a_2 p;

    public a_2(b_2.a_2 cache, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.p = cache;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> entry) {
        if (size() > this.p.b) {
            return true;
        }
        return false;
    }
}
