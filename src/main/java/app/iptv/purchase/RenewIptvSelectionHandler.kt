package app.iptv.purchase

internal class RenewIptvSelectionHandler(private val fragment: RenewIptvFragment) :
    (String) -> Unit {

    override fun invoke(selection: String) {
        // The location is always stored, but "basket" is opened only when g()?.x is "renew_iptv".
        fragment.renewViewModel.location = selection
        val navController = w2.e_2.e(fragment)
        if (navController.g()?.x == "renew_iptv") {
            i1.n_2.o(navController, "basket")
        }
    }
}
