/*
 * Mutable state that stores null as a marker object and ignores a set to an equal value. A
 * sequence counter is odd while an update is running. A setter that arrives during an update only
 * bumps the counter and leaves the running update to finish.
 */
package state

import core.StateBase
import app.pkg.BuildFlags

class MutableStateImpl<T>(initial: T): StateBase(), MutableReadableState<T> {
    var sequence = 0
    @Volatile
    private var _state: Any? = initial
    override fun setValue(value: T) {
        // Null is swapped for NULL_MARKER here, and the value getter maps it back. This makes two
        // consecutive null sets compare equal.
        var newState: Any? = BuildFlags.NULL_MARKER
        if (value != null) {
            newState = value as Any
        }
        var i: Int
        synchronized(this) {
            if (_state == newState) {
                return
            }
            _state = newState
            i = sequence
            // An odd sequence means another update is running; it picks up the new state
            if (i and 1 != 0) {
                sequence = i + 2
                return
            }
            i++
            sequence = i
        }
        // Loops until no setter has bumped the sequence in the meantime. Example: the first setter
        // moves the sequence from 0 to 1 and a second setter raises it to 3. The loop sees 3,
        // retries, then sets 4, which is even and marks the state idle.
        while (true) {
            synchronized(this) {
                val latest = sequence
                if (latest == i) {
                    sequence = i + 1
                    return
                }
                i = latest
            }
        }
    }

    override val value: T
        get() {
            val sentinel = BuildFlags.NULL_MARKER
            val o = _state
            if (o == sentinel) {
                return null as T
            }
            return o as T
        }
}
