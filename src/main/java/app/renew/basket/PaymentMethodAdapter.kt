/*
 * Shows payment methods as a list of icon-and-title rows and reports the tapped method to
 * onItemClick.
 */
package app.renew.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.response.PaymentMethodDTO
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R

class PaymentMethodAdapter(
    private val paymentMethods: List<PaymentMethodDTO>,
    private val onItemClick: (paymentMethod: PaymentMethodDTO) -> Unit
) :
    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {
    override fun getItemCount(): Int = paymentMethods.size

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // Each bind resets the selected state and replaces the click listener, because a recycled
        // row keeps both from its previous item; the new listener captures this position's method.
        paymentMethods[position].also { paymentMethod ->
            holder.itemView.apply {
                findViewById<SimpleDraweeView>(R.id.paymentImage).setImageURI(paymentMethod.iconUrl)
                findViewById<TextView>(R.id.paymentTitle).text =
                    paymentMethod.title
                isSelected = false
                setOnClickListener {
                    onItemClick(paymentMethod)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only for layout params.
        return LayoutInflater.from(parent.context).inflate(
            R.layout.item_payment_method,
            parent,
            false
        ).run {
            PaymentMethodViewHolder(this)
        }
    }

    /**
     * Holds no view references, so each bind looks its views up with findViewById.
     */
    class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
