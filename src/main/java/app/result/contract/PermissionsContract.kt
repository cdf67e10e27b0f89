/*
 * Requests a set of runtime permissions and reports each one's grant state as a map.
 * getSynchronousResult runs first: it answers at once when the request is empty or every
 * permission is already granted. Otherwise it returns null, the intent from createIntent is
 * launched, and parseResult turns the returned arrays into the map.
 */
package app.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import app.collections.MapSizes
import kotlin.math.min

class PermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val granted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        return if (granted) {
            // Keys keep the input order, and a permission listed twice becomes a single entry.
            val result = MapSizes.mapCapacity(input.size).let { capacity ->
                LinkedHashMap<String, Boolean>(if (capacity < 16) 16 else capacity).apply {
                    for (permission in input) {
                        this[permission] = true
                    }
                }
            }
            SynchronousResult(result)
        } else null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled launch, or a missing intent or array, yields an empty map rather than a map
        // of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return if (grantResults == null || permissions == null) {
            emptyMap()
        } else {
            val mutablePermissions: MutableList<String> = permissions.toMutableList()
            // Grant codes become booleans: PERMISSION_GRANTED maps to true and any other code to
            // false. For example, permissions [A, B, C] with results [0, -1] give {A=true,
            // B=false}; C is dropped, and a duplicated name keeps its last value.
            grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                .let { booleans: List<Boolean> ->
                    // pairs permissions with grant states up to the shorter of the two
                    val permissionIterator: MutableIterator<String> = mutablePermissions.iterator()
                    val booleanIterator: Iterator<Boolean> = booleans.iterator()
                    (0 until min(mutablePermissions.size, booleans.size))
                        .map { Pair(permissionIterator.next(), booleanIterator.next()) }
                        .toMap()
                }
        }
    }
}
