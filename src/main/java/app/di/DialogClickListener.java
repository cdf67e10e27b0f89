/*
 * Dispatches dialog clicks to one of three handlers chosen by a kind code, casting the stored
 * target and argument to the types that handler expects. Kind 0 opens a second dialog offering
 * satellite, streaming or cancel for an order record. Kind 1 asks a fragment to show its
 * new-options dialog. Every other kind applies the card picked from a spinner adapter to the
 * auto-renewal selections and then closes the picker.
 */
package app.di;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.ixvadex.cablevision.R;

import app.renew.basket.AutoRenewalFragment;
import app.renew.basket.CreditCardSpinnerAdapter;
import app.renew.basket.PackageSelectionController;
import app.dto.CardDTO;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.session.OrderRecord;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch; every value other than 0 and 1 takes the card-selection branch, so this
     * class has no error case for an unknown kind.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = kind;
        switch (type) {
            case 0:
                {
                    Activity activity = (BaseActivity) this.target;
                    OrderRecord session = (OrderRecord) this.argument;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(session, "$session");
                    // A throwaway FrameLayout is passed as parent so the root's layout parameters
                    // are resolved, and attachToRoot false keeps the view detached until setView
                    // places it in the dialog.
                    View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_new_options, new FrameLayout(activity), false);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                    builder.setView(inflate);
                    // The dialog is created before the buttons are wired because each button
                    // handler is constructed with this optionsDialog instance.
                    AlertDialog optionsDialog = builder.create();
                    ((MaterialButton) inflate.findViewById(R.id.cablevision_satellite)).setOnClickListener(new ClickHandler3(optionsDialog, activity, session, 0));
                    ((MaterialButton) inflate.findViewById(R.id.cv_streaming)).setOnClickListener(new StreamingOptionsClickListener(optionsDialog, activity, session, 0));
                    ((MaterialButton) inflate.findViewById(R.id.newOptionsCancelButton)).setOnClickListener(new DialogDismissClickListener(optionsDialog, 0));
                    // Nothing is shown until this point, so all three buttons already have
                    // listeners when the dialog appears.
                    optionsDialog.show();
                    break;
                }
            case 1:
                {
                    BaseFragment fragment = (BaseFragment) this.target;
                    OrderRecord session = (OrderRecord) this.argument;
                    int defaultId = BaseFragment.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(session, "$session");
                    // The false flag is passed straight through to showNewOptionsDialog, which
                    // decides what it means.
                    fragment.showNewOptionsDialog(session, false);
                    return;
                }
            default:
                {
                    CreditCardSpinnerAdapter adapter = (CreditCardSpinnerAdapter) this.target;
                    AutoRenewalFragment fragment = (AutoRenewalFragment) this.argument;
                    int defaultTag = AutoRenewalFragment.DEFAULT_TAG;
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // which is the tapped row's position. A non-CardDTO item at that position
                    // clears selectedCardId and reloads the IPTV state instead of rebuilding the selections.
                    Object item = adapter.getItem(which);
                    CardDTO card = item instanceof CardDTO ? (CardDTO) item : null;
                    if (card == null) {
                        fragment.getAdapter().setSelectedCardId(null);
                        fragment.reloadIptvState();
                    } else {
                        PackageSelectionController controller = fragment.getAdapter();
                        // The picked card's id becomes the selection, and rebuildSelections(-1L,
                        // -1L) then recomputes the selections with it.
                        controller.setSelectedCardId(card.getCardId());
                        controller.rebuildSelections(-1L, -1L);
                    }
                    // Runs for both the card and the non-card case, so the picker closes after any
                    // choice.
                    dialog.dismiss();
                    break;
                }
        }
    }
}
