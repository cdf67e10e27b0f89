/*
 * Builds a fresh map for each distributors result that carries a list. It creates a
 * SupportMapFragment, requests its map with a MapReadyListener and swaps it into the host's
 * container.
 */
package distributors

import com.google.android.gms.maps.SupportMapFragment
import com.ixvadex.cablevision.R
import app.settings.ValueHolder
import app.data2.Distributor

class DistributorsLoadObserver(private val mapFragmentX: DistributorsMapFragment) : (ValueHolder<List<Distributor>>) -> Unit {

    override fun invoke(value: ValueHolder<List<Distributor>>) {
        // An empty holder does nothing, and the current map stays.
        value.value?.let { distributors ->
            with(SupportMapFragment()) {
                getMapAsync(MapReadyListener(mapFragmentX, distributors, this))
                val transaction = mapFragmentX.childFragmentManager.beginTransaction()
                transaction.replace(R.id.container, this)
                transaction.commit()
            }
        }
    }
}
