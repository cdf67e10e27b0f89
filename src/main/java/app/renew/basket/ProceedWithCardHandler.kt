package app.renew.basket

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment

class ProceedWithCardHandler(private val fragment: RenewPackagesFragment):(String)->Unit {
    override fun invoke(url: String) {
        // Opens the payment URL (the host's payment page), then shows the basket, only when the
        // host is InstallPackagesActivity.
        (fragment.activity as? InstallPackagesActivity)?.showRenewWeb(url)
        (fragment.activity as? InstallPackagesActivity)?.showBasket()
    }
}
