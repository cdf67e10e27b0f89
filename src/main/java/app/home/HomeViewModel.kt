/*
 * Backs the home screen. loadHomeData fetches the user with accounts into homeDataState, with
 * HomeAccountsLoader caching the accounts. selectAccount turns one cached account into
 * AccountDetails and records it in the session. Each refresh method runs one section's use case
 * into its own live data, and onCleared disposes all four use cases.
 */
package app.home

import androidx.lifecycle.MutableLiveData as u_2
import app.api.response.IptvReceiverDto
import app.data2.AccountDetails
import app.data2.BannerItem
import app.data2.HomePackageItem
import app.data2.NewsItem
import app.data2.PromotionInfo
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.usecase.FetchLoggedInUserInfo
import app.usecase.FetchNews
import app.usecase.FetchPackages
import app.usecase.FetchPromos
import app.webview.BaseViewModel

class HomeViewModel(
    val getBanner: FetchPromos,
    val getPackages: FetchPackages,
    val getHomeDataInfo: FetchLoggedInUserInfo,
    val getNews: FetchNews,
    val appExceptionFactory: AppExceptionFactory,
    val session: OrderRecord
) : BaseViewModel() {

    val homeDataState = SingleLiveEvent<Resource<HomeDataInfoWithAccounts>>()

    /**
     * These u_2 holders keep their last value, so an observer that attaches again sees the latest
     * section state.
     */
    val bannersState = u_2<Resource<List<BannerItem>>>()
    val customerInfoState = u_2<Resource<PromotionInfo>>()
    val packagesState = u_2<Resource<List<HomePackageItem>>>()
    val newsState = u_2<Resource<List<NewsItem>>>()
    /**
     * Replaced wholesale by HomeAccountsLoader; empty before the first successful load.
     */
    var accounts: List<IptvReceiverDto> = emptyList()

    val selectedAccountState = SingleLiveEvent<Resource<AccountDetails>>()

    override fun onCleared() {
        getBanner.dispose()
        getPackages.dispose()
        getHomeDataInfo.dispose()
        getNews.dispose()
    }

    /** Loads the user and accounts into [homeDataState]; the screen then loads its sections. */
    fun loadHomeData() = RefreshHomeDataAction(this).invoke()

    fun selectAccount(accountId: Long) {
        // The id goes to the session before the lookup, so it is recorded even when no cached
        // account matches.
        session.setTimestamp(accountId)
        // Matches on accountId: with cached ids 7 and 9, selectAccount(9) maps the second account
        // and selectAccount(5) takes the error branch.
        val selectedAccount = accounts.firstOrNull { it.accountId == accountId }
        if (selectedAccount != null) {
            session.setPaid(selectedAccount.isIptv)
            // A null smart card number or activePackages becomes empty, and the numeric id is
            // turned into text, so 9 becomes "9".
            selectedAccountState.setValue(
                Resource.Success(
                    AccountDetails(
                        id = selectedAccount.accountId.toString(),
                        number = selectedAccount.smartCardNumber.orEmpty(),
                        name = selectedAccount.receiverName,
                        expiryDate = selectedAccount.expiryDate,
                        numberOfTVs = selectedAccount.numberOfTvs,
                        activePackages = selectedAccount.activePackages.orEmpty(),
                        isIPTV = selectedAccount.isIptv,
                        FreeIPTV = selectedAccount.freeIptv,
                        NewIPTV = selectedAccount.newIptv,
                        IPTVDisplayMessage = selectedAccount.iptvDisplayMessage
                    )
                )
            )
        } else {
            selectedAccountState.setValue(Resource.Error("No accounts available", null))
        }
    }

    fun refreshBanners() {
        // Gives the task this same method as onCompleted, so invoking it starts a fresh load of
        // the same section; refreshNews and refreshPackages follow the same shape.
        LiveUseCaseTask(
            useCase = getBanner,
            args = kotlin.Unit,
            liveData = bannersState,
            exceptionFactory = appExceptionFactory,
            onCompleted = ::refreshBanners
        ).execute()
    }

    fun refreshNews() {
        LiveUseCaseTask(
            useCase = getNews,
            args = kotlin.Unit,
            liveData = newsState,
            exceptionFactory = appExceptionFactory,
            onCompleted = ::refreshNews
        ).execute()
    }

    fun refreshPackages() {
        LiveUseCaseTask(
            useCase = getPackages,
            args = kotlin.Unit,
            liveData = packagesState,
            exceptionFactory = appExceptionFactory,
            onCompleted = ::refreshPackages
        ).execute()
    }
}
