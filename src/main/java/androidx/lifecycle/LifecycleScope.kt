/*
 * Abstract coroutine scope type; it adds nothing to CoroutineScope itself.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

abstract class LifecycleScope : CoroutineScope
