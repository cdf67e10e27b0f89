package app.receiver

import android.view.View
import android.widget.CompoundButton
import app.api.response.IptvAccountsDto
import app.packages.ui.IPTVAccountState

/**
 * Writes an IPTV account package's checked state back, then reports the accounts. For a radio
 * package the holder's earlier choice is passed on, to be forced off, so only the new one stays
 * checked; otherwise -1, which matches no package.
 */
class PackageCheckListener(
    private val states: List<IPTVAccountState>,
    private val item: IptvAccountsDto.Package,
    private val onStateChange: (List<IPTVAccountState>, Long) -> Unit,
    private val holder: ReceiverSectionHolder.IptvReceiversHolder,
    private val accountView: View
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The account row is tagged with its username.
        states.firstOrNull { it.username == accountView.tag }
            ?.packages?.firstOrNull { it.id == item.packageId }
            ?.isChecked = isChecked
        onStateChange(states, if (item.isRadio) holder.selectedId ?: -1L else -1L)
    }
}
