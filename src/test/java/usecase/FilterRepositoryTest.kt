package usecase

import android.app.Application
import app.data.CatalogApi
import app.di.DefaultDispatcherProvider
import app.dto.DistributorCazaDTO
import app.dto.DistributorLocationDTO
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FilterRepositoryTest {

    @Test
    fun areasAndCazasLeadWithAllAndCazasCarryTheirAreaForNarrowing() {
        val api = Proxy.newProxyInstance(CatalogApi::class.java.classLoader, arrayOf(CatalogApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getDistributorLocations" -> Single.just(listOf(DistributorLocationDTO(1, "Beirut"), DistributorLocationDTO(2, null)))
                "getCazas" -> Single.just(listOf(DistributorCazaDTO(10, "Achrafieh", 1), DistributorCazaDTO(20, "Jbeil", 2)))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CatalogApi
        val application = RuntimeEnvironment.getApplication() as Application

        val data = FilterRepository(api, DefaultDispatcherProvider(), application).createSingle(Unit).blockingGet()

        assertEquals(listOf(null, "1", "2"), data.areas.map { it.key })
        assertEquals(listOf("All Areas", "Beirut", ""), data.areas.map { it.text })
        assertEquals(listOf(null, "10", "20"), data.cazas.map { it.key })
        // AreaSelectionListener keeps the cazas whose extra is the chosen area's key.
        assertEquals(listOf("Achrafieh"), data.cazas.filter { it.extra == data.areas[1].key }.map { it.text })
    }
}
