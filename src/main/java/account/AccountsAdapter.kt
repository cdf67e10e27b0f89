/*
 * Shows managed accounts in a RecyclerView, with each row showing the account name, the serial
 * number and an arrow button. Taps on the row or the arrow go to the two callbacks. A long press
 * on the row flips the arrow's visibility, and a long press on the arrow goes to
 * ArrowLongClickListener. DIFF_CALLBACK lets ListAdapter match rows by account id when a new list
 * is submitted.
 */
package account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.R
import app.api.response.SubscriptionInfo as ManagedAccount

class AccountsAdapter(accounts: List<ManagedAccount>,
                      val onItemClick: (ManagedAccount) -> Unit,
                      val onArrowClick: (ManagedAccount) -> Unit) : ListAdapter<ManagedAccount, AccountsAdapter.AccountViewHolder>(DIFF_CALLBACK) {

    init {
        // The constructor list becomes the first submission. Later lists go through submitList so
        // that the diff can run.
        submitList(accounts)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = getItem(position)
        holder.itemView.apply {
            findViewById<TextView>(R.id.name)!!.text = account.accountName
            findViewById<TextView>(R.id.number)!!.text = account.serialNumber
        }
        holder.arrowButton.setOnClickListener {
            onArrowClick.invoke(account)
        }
        // Receives this adapter, the holder and the bound account, and is created anew on each
        // bind.
        holder.arrowButton.setOnLongClickListener(ArrowLongClickListener(this, holder, account))
        holder.itemView.setOnClickListener {
            onItemClick.invoke(account)
        }
        holder.itemView.setOnLongClickListener {
            toggleArrowButtonVisibility(holder)
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }

    private fun toggleArrowButtonVisibility(holder: AccountViewHolder) {
        // For example, a visible arrow becomes GONE and frees its space, while a hidden one
        // becomes VISIBLE.
        holder.arrowButton.visibility = when {
            holder.arrowButton.isVisible -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_account, parent, false)
        return AccountViewHolder(itemView)
    }

    class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val arrowButton: ImageButton = itemView.findViewById(R.id.arrow)!!
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ManagedAccount>() {
            // An account with the same id but unequal fields is rebound in place rather than moved
            // or re-added.
            override fun areContentsTheSame(oldItem: ManagedAccount, newItem: ManagedAccount): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ManagedAccount, newItem: ManagedAccount): Boolean {
                return oldItem.accountId == newItem.accountId
            }

        }
    }
}
