/*
 * Holds the inbox use case and a single-event LiveData for its loading result. The use case is
 * disposed when the ViewModel is cleared.
 */
package app.inbox

import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.inbox2.InboxUseCase
import app.webview.BaseViewModel
import com.ixvadex.cablevision.data.entity.InboxItem

class InboxViewModel(val getInbox: InboxUseCase,
                     val appExceptionFactory: AppExceptionFactory)
    : BaseViewModel() {
    val liveData = SingleLiveEvent<Resource<List<InboxItem>>>()
    override fun onCleared() {
        getInbox.dispose()
    }
}
