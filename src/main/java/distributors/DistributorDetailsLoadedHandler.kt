/*
 * Calls fetchDistributors when a holder with a non-null LocationHolder value arrives. A null
 * holder or a null value is ignored.
 */
package distributors

import app.data2.LocationHolder
import app.settings.ValueHolder

class DistributorDetailsLoadedHandler(val fragment: DistributorsListFragment) : (ValueHolder<*>?) -> Unit {

    override fun invoke(r: ValueHolder<*>?) {
        (r?.value as LocationHolder?)?.run {
            fragment.viewModel.fetchDistributors()
        }
    }
}
