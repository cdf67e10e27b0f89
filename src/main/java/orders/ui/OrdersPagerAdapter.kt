/*
 * Supplies two pages: position 0 is pending orders and position 1 is completed orders. The blank
 * Fragment is never requested, because the item count is 2.
 */
package orders.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrdersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OrdersTabFragment.Factory.newInstance(OrderStatus.PENDING)
        1 -> OrdersTabFragment.Factory.newInstance(OrderStatus.COMPLETED)
        else ->Fragment()
    }}
