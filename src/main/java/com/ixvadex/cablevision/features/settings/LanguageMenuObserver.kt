/*
 * Dismisses whatever language popup the shared holder references once the observed lifecycle
 * reaches ON_DESTROY; an empty holder makes this a no-op.
 */
package com.ixvadex.cablevision.features.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.popup.SelectionPopupWindow as LanguagePopup
import kotlin.jvm.internal.Ref

class LanguageMenuObserver(val popupHolder: Ref.ObjectRef<LanguagePopup?>) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        popupHolder.element?.dismiss()
    }
}
