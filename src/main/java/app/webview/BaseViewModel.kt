/*
 * Shared ViewModel base that adds nothing to the lifecycle ViewModel.
 */
package app.webview

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
