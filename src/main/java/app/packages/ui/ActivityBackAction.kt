/*
 * When invoked, asks the hosting InstallPackagesActivity to navigate up; under any other activity
 * it does nothing.
 */
package app.packages.ui

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity

internal class ActivityBackAction(private val fragment: PackagesCalculatorFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? InstallPackagesActivity)?.onSupportNavigateUp()
    }
}
