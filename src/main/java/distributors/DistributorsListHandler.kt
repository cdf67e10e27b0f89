/*
 * Puts a loaded distributor list into the fragment's adapter and refreshes it. A null value or a
 * missing adapter leaves the list unchanged.
 */
package distributors

import app.data2.Distributor
import app.settings.ValueHolder

class DistributorsListHandler(val fragment: DistributorsListFragment) : (ValueHolder<*>) -> Unit {

    override fun invoke(d: ValueHolder<*>) {
        val list = d.value as List<Distributor>? ?: return

        fragment.adapter?.run {
            items = list
            notifyDataSetChanged()
        }
    }
}
