/*
 * Serves two one-argument functions from one class, chosen by the constructor id: 0 pops the back
 * stack, and any other id reads an item's value.
 */
package app.authentication.flow

import androidx.navigation.NavController
import app.data2.PackageDetails

class LocationInfo(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                (arg as NavController).popBackStack()
                // Returns Unit, so the Boolean from popBackStack is dropped.
                return Unit
            }
            else -> {
                return (arg as PackageDetails.Item).value
            }
        }
    }

    companion object {
        @JvmField val popBackStack = LocationInfo(0)

        @JvmField val itemValue = LocationInfo(1)
    }
}
