/*
 * Fragment for the About Us screen. Its view model is created lazily, it watches the view model's
 * data through AboutUsBinder, and it sets up the toolbar with back navigation and a share action.
 * The data observer and the feedback click handler are attached before load() is requested.
 */
package com.ixvadex.cablevision.features.aboutus

import app.aboutus.AboutUsBinder
import app.aboutus.AboutUsViewModel
import app.aboutus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.ixvadex.cablevision.R
import app.di.BaseFragment
import app.di.ViewClickDispatcher
import app.util.CodeWordDecoder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_about_us.*
import app.observer.FragmentStoreGetter
import app.observer.MapViewModelFactory
import app.session.OrderRecord
import app.pkg.BuildFlags.share
import android.content.ActivityNotFoundException

class AboutUsFragment : BaseFragment() {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    @JvmField
    var session: OrderRecord? = null

    /**
     * The factory lambda reads viewModelFactory only when value is first accessed. So this field
     * may be built in init, before injection, as long as value is not read until
     * onActivityCreated.
     */
    private val viewModelLazy: ViewModelLazy<AboutUsViewModel>

    init {
        // This check runs when the fragment is constructed. It stops construction if the view
        // model class has no canonical name.
        if (AboutUsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        viewModelLazy =
            ViewModelLazy(AboutUsViewModel::class, { FragmentStoreGetter(this).invoke() }) {
                viewModelFactory
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        CodeWordDecoder.observe(this, viewModelLazy.value.data, AboutUsBinder(this))
        // ZERO (0) is the action id this ClickHandler gets for the feedback button. The back
        // button's ViewClickDispatcher gets 1.
        sendFeedback.setOnClickListener(ClickHandler(ZERO, this))

        viewModelLazy.value.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment is not asked to take part in the options menu.
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        createContentView(inflater.context, R.layout.fragment_about_us, R.layout.toolbar_default, true)

    override fun onScreenReady() {
        // Every toolbar call uses ?. so that nothing fails if the screen has no toolbar.
        toolbar?.title = ""
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_back)
        toolbar?.setNavigationOnClickListener(ViewClickDispatcher(1, this))
        toolbar?.inflateMenu(R.menu.menu_about_us)
        // Returns true only for shareAction, which marks that item as handled. Other items return
        // false.
        toolbar?.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.shareAction) {
                // If no app can handle the share, the ActivityNotFoundException is swallowed, the
                // screen stays as it is, and the click still counts as handled.
                try {
                    share(getString(R.string.share_subject), getString(R.string.share_message))
                } catch (ignored: ActivityNotFoundException) {
                }
                true
            } else {
                false
            }
        }
    }
}
