/*
 * Fills the receiver screen from a BuyIPTVReceiver result, with one row per receiver and one per
 * option, then hides the loading state. Each row's radio button carries its item as the tag and
 * gets a click listener bound to the fragment and that item.
 */
package app.iptv.purchase

import app.data2.BuyIPTVReceiver
import app.di.ClickHandler
import app.di.ClickDispatcher
import app.di.MultiActionClickListener
import app.rows.OptionRowHolder as AddOptionsRowHolder
import app.rows.ReceiverRowHolder
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment

class ReceiverListAction(private val fragment: BuyIPTVReceiverFragment) :
    (BuyIPTVReceiver) -> Unit {
    override fun invoke(result: BuyIPTVReceiver) {
        // binding!! throws once the binding is null, so results must arrive while the view exists;
        // an empty receivers or options list simply adds no rows.
        for (receiver in result.receivers) {
            val holder = ReceiverRowHolder.create(
                inflater = fragment.layoutInflater,
                parent = fragment.binding!!.receiversContainer
            )
            holder.radioButton.text = receiver.title
            holder.radioButton.tag = receiver
            holder.descriptionView.text = receiver.description

            holder.infoButton.setOnClickListener(ClickHandler(7, receiver, holder))

            holder.radioButton.setOnClickListener(ClickDispatcher(3, fragment, receiver))
        }

        for (option in result.options) {
            val holder = AddOptionsRowHolder.inflate(
                inflater = fragment.layoutInflater,
                parent = fragment.binding!!.optionsContainer
            )
            holder.radioButton.text = option.title
            holder.radioButton.tag = option
            holder.radioButton.setOnClickListener(MultiActionClickListener(7, fragment, option))
        }

        fragment.hideLoading()
    }
}
