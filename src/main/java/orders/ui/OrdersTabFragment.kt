/*
 * Displays one tab of orders, pending or completed. newInstance stores the status ordinal.
 * onCreate restores it, observes that status's LiveData with OrdersLoadedHandler, and starts a
 * load. The view model is resolved lazily from the injected factory, so viewModel must not be
 * touched before injection.
 */
package orders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.extensions.observeResource as observe
import app.di.BaseFragment
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import app.observer.ViewModelLazy
import com.ixvadex.cablevision.R
import javax.inject.Inject

class OrdersTabFragment : BaseFragment() {
    companion object Factory {
        private const val ARG_STATE = "key__state"

        fun newInstance(status: OrderStatus): OrdersTabFragment {
            return OrdersTabFragment().apply {
                // For example, COMPLETED is stored as 1. Reordering the enum changes what stored
                // values mean.
                arguments = bundleOf(ARG_STATE to status.ordinal)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    val viewModel: OrdersViewModel by run {
        // ViewModel classes need a canonical name
        if (OrdersViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // The factory lambda defers reading the lateinit factory until first access. An earlier
        // access would throw UninitializedPropertyAccessException.
        ViewModelLazy(OrdersViewModel::class, FragmentActivityStoreGetter(this)) { viewModelFactory }
    }

    private var status: OrderStatus = OrderStatus.PENDING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, giving PENDING. An ordinal outside the enum
        // throws.
        status = arguments?.getInt(ARG_STATE)?.let { OrderStatus.values()[it] } ?: OrderStatus.PENDING
        val liveData = when (status) {
            OrderStatus.PENDING -> viewModel.pendingOrders
            OrderStatus.COMPLETED -> viewModel.completedOrders
        }
        observe(liveData, OrdersLoadedHandler(this))
         // Every onCreate starts a new load for this tab's status.
         viewModel.loadOrders(status)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView(inflater.context, R.layout.fragment_track_your_order, 0, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
