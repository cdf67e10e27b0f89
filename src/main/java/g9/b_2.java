/*
 * Caches compiled regular expressions in an LRU map holding up to b patterns, 100 by default.
 */
package g9;

import java.util.regex.Pattern;

public final class b_2 {
    public a_2<String, Pattern> a = new a_2<>();

    public static final class a_2<K, V> {
        public g9.a_2 a = new g9.a_2(this, 134);
        public int b = 100;
    }

    public final Pattern a(String regex) {
        Pattern pattern;
        // The lock is needed even for get, because an access-ordered map reorders its entries on
        // every read.
        synchronized (this.a) {
            pattern = (Pattern) this.a.a.get(regex);
        }
        // Compiling runs outside the lock, so two threads may compile the same regex; the later
        // put wins and either pattern matches the same way. An invalid regex throws
        // PatternSyntaxException, and nothing is cached.
        if (pattern == null) {
            Pattern compiled = Pattern.compile(regex);
            synchronized (this.a) {
                this.a.a.put(regex, compiled);
                pattern = compiled;
            }
        }
        return pattern;
    }
}
