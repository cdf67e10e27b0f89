/*
 * Loads the promo banners for the session user's phone and reduces each promo to a BannerItem.
 */
package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data2.BannerItem
import app.data.AppContentApi
import app.session.OrderRecord
import io.reactivex.Single as Observable

class FetchPromos(private val api: AppContentApi, private val session: OrderRecord, executionSchedulers: DispatcherProvider) :
    SingleUseCase<List<BannerItem>, Unit>(executionSchedulers) {

    override fun createSingle(params: Unit): Observable<List<BannerItem>> {
        // A null phone is passed when no user is stored; any other promo fields are dropped.
        return api.getPromos(session.getUser()?.phone).map { promos -> promos.map { BannerItem(it.id, it.image, it.link) } }
    }
}
