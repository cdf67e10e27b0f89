package app.renew.basket

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

class ProceedWithCardHandler(private val fragment: RenewPackagesFragment):(String)->Unit {
    override fun invoke(url: String) {
        // Opens the payment URL, then shows the basket only when the host is
        // InstallPackagesActivity.
        fragment.getPaymentNavigator().open(url)
        (fragment.activity as? InstallPackagesActivity)?.showBasket()
    }
}
