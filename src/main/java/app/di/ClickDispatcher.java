/*
 * Serves as one click listener class for many screens: the constructor stores a kind code plus two
 * untyped objects, and onClick casts them to the types that kind expects and runs that branch.
 * Kind 0 closes a bottom sheet and opens the add-account screen, 1 and 5 forward an item to an
 * adapter callback, 2 selects a distributor and may move to its details, 3 swaps the checked IPTV
 * receiver row, 4, 6 and 7 show the same account picker for different fragments, and any other
 * kind reports a row position. A wrong pairing of kind and objects surfaces as ClassCastException
 * only at click time.
 */
package app.di;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment;
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;

import java.util.List;

import app.accounts.AccountPickedListener;
import app.binding.FragmentBuyIptvReceiverBinding;
import kotlin.Unit;
import app.data2.BuyIPTVReceiver;
import app.data2.Distributor;
import app.data2.PackageItem;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import app.packages.ui.PackagesAdapter;
import app.rows.ReceiverRowHolder;
import distributors.DistributorsAdapter;
import distributors.DistributorsMapFragment;
import distributors.DistributorsViewModel;

// Runs one of several click handlers, selected by kind.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, so one instance always runs the
     * same handler.
     */
    public final int kind;
    /**
     * First object for the branch, usually the fragment, adapter or dialog that owns the click;
     * its real type depends on kind.
     */
    public final Object target;
    /**
     * Second object, usually the item or list the click is about; its type also depends on kind
     * and it is cast in onClick.
     */
    public final Object argument;

    /**
     * Any kind outside 0 to 7 takes the default branch, which expects a Function1 target (may be
     * null) and a RecyclerView.ViewHolder argument.
     */
    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        int type = kind;
        // Starts true and is cleared only in kind 2, when the current destination is not the
        // distributors list; the other kinds ignore it.
        boolean onDistributorsScreen = true;
        switch (type) {
            case 0:
                {
                    final BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                    final BaseFragment fragment = (BaseFragment) this.argument;
                    int defaultId = BaseFragment.DEFAULT_ID;
                    // These checks throw NullPointerException naming the captured value when
                    // target or argument is null, so a listener built with nulls fails on its
                    // first click.
                    Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The sheet is dismissed before the activity lookup, so it closes even when no
                    // navigation follows.
                    dialog.dismiss();
                    FragmentActivity activity = fragment.getActivity();
                    // If the value from fragment.getActivity() is not a MainActivity, including null, the
                    // click only closes the sheet.
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        Navigation.findNavController(mainActivity, R.id.nav_host_main).navigate(R.id.addExistingAccountFragment, null, null, null);
                    }
                    return;
                }
            case 1:
                {
                    DistributorsAdapter distributorsAdapter = (DistributorsAdapter) this.target;
                    Distributor distributor = (Distributor) this.argument;
                    Intrinsics.checkNotNullParameter(distributorsAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(distributor, "$item");
                    // The adapter's onItemClick callback decides what selecting a distributor
                    // does; this branch only passes along the bound item.
                    distributorsAdapter.getOnItemClick().invoke(distributor);
                    return;
                }
            case 2:
                {
                    final DistributorsMapFragment fragment = (DistributorsMapFragment) this.target;
                    final Distributor distributor = (Distributor) this.argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(distributor, "$distributor");
                    DistributorsViewModel viewModel = fragment.getViewModel();
                    // The selection is stored before the destination check, so it changes even
                    // when the click does not leave the current screen.
                    viewModel.getSelectedDistributorLiveData().setValue(distributor);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    NavDestination destination = navController.getCurrentDestination();
                    // A null current destination counts as being off the distributors list, so
                    // then only the selection changes.
                    if (destination == null || destination.getId() != R.id.distributorsFragment) {
                        onDistributorsScreen = false;
                    }
                    if (onDistributorsScreen) {
                        navController.navigate(new ActionOnlyNavDirections(R.id.action_distributorsFragment_to_distributorDetailsFragment));
                        Unit unit = Unit.INSTANCE;
                        return;
                    }
                    return;
                }
            case 3:
                {
                    BuyIPTVReceiverFragment fragment = (BuyIPTVReceiverFragment) this.target;
                    final BuyIPTVReceiver.Receivers receiver = (BuyIPTVReceiver.Receivers) this.argument;
                    int defaultFlag = BuyIPTVReceiverFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(receiver, "$receiver");
                    FragmentBuyIptvReceiverBinding binding = fragment.getBinding();
                    // Throws NullPointerException when getBinding returns null, before any row is
                    // touched.
                    Intrinsics.checkNotNull(binding);
                    ViewGroup receiversGroup = binding.getReceiversContainer();
                    Intrinsics.checkNotNullExpressionValue(receiversGroup, "binding!!.receiversGroup");
                    int childCount = receiversGroup.getChildCount();
                    // Example: with rows A, B and C, where B's radio button is tagged with the
                    // currently selected receiver, only B is unchecked; this loop never checks the
                    // new row.
                    for (int index = 0; index < childCount; index += 1) {
                        View childAt = receiversGroup.getChildAt(index);
                        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
                        MaterialRadioButton materialRadioButton = ReceiverRowHolder.Companion.bind(childAt).getRadioButton();
                        // The non-null test matters: with nothing selected yet, areEqual would
                        // match every untagged button against null and uncheck it.
                        if (Intrinsics.areEqual(materialRadioButton.getTag(), fragment.getOptionsSelector()) && fragment.getOptionsSelector() != null) {
                            ReceiverRowHolder.Companion.bind(childAt).getRadioButton().setChecked(false);
                        }
                    }
                    // The new receiver is recorded after the loop, so the comparison above still
                    // sees the previous selection.
                    fragment.setOptionsSelector(receiver);
                    return;
                }
            case 4:
                {
                    final BuyLinkedIPTVAccountFragment fragment = (BuyLinkedIPTVAccountFragment) this.target;
                    final List accounts = (List) this.argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(accounts, "$accounts");
                    // The accounts list backs the dialog rows directly, and AccountPickedListener
                    // receives the same list, so a tapped position refers to the same entries.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, accounts);
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireActivity(), 0);
                    alertDialogBuilder.setTitle(R.string.select_your_account);
                    alertDialogBuilder.setAdapter(arrayAdapter, new AccountPickedListener(fragment, accounts, 1));
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    // Both insets are 16 dp converted to pixels and rounded: a density of 2.75
                    // gives 16 × 2.75 = 44 px, and 1.5 gives 24 px.
                    float density = resources.getDisplayMetrics().density;
                    alertDialogBuilder.setBackgroundInsetStart(MathKt.roundToInt(16.0f * density));
                    Resources resources2 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                    alertDialogBuilder.setBackgroundInsetEnd(MathKt.roundToInt(16.0f * resources2.getDisplayMetrics().density));
                    alertDialogBuilder.show();
                    return;
                }
            case 5:
                {
                    PackageItem item = (PackageItem) this.target;
                    PackagesAdapter adapter = (PackagesAdapter) this.argument;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // A package without a link makes the read-more click do nothing, because the
                    // callback runs only with a non-null link.
                    String details = item.getPackageLink();
                    if (details != null) {
                        adapter.getOnReadMore().invoke(details);
                    }
                    return;
                }
            case 6:
                {
                    final OsnStreamFragment fragment = (OsnStreamFragment) this.target;
                    final List accounts = (List) this.argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(accounts, "$accounts");
                    // Same picker as kind 4, here for OsnStreamFragment; it differs only in the
                    // fragment and the value 2 handed to AccountPickedListener.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, accounts);
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireActivity(), 0);
                    alertDialogBuilder.setTitle(R.string.select_your_account);
                    alertDialogBuilder.setAdapter(arrayAdapter, new AccountPickedListener(fragment, accounts, 2));
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    float density = resources.getDisplayMetrics().density;
                    alertDialogBuilder.setBackgroundInsetStart(MathKt.roundToInt(16.0f * density));
                    Resources resources2 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                    alertDialogBuilder.setBackgroundInsetEnd(MathKt.roundToInt(16.0f * resources2.getDisplayMetrics().density));
                    alertDialogBuilder.show();
                    return;
                }
            case 7:
                {
                    final RenewPackagesFragment fragment = (RenewPackagesFragment) this.target;
                    final List accounts = (List) this.argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(accounts, "$accounts");
                    // Same picker again, for RenewPackagesFragment, with the value 3 for
                    // AccountPickedListener; the 16 dp insets are computed as in kind 4.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, accounts);
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireActivity(), 0);
                    alertDialogBuilder.setTitle(R.string.select_your_account);
                    alertDialogBuilder.setAdapter(arrayAdapter, new AccountPickedListener(fragment, accounts, 3));
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    float density = resources.getDisplayMetrics().density;
                    alertDialogBuilder.setBackgroundInsetStart(MathKt.roundToInt(16.0f * density));
                    Resources resources2 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                    alertDialogBuilder.setBackgroundInsetEnd(MathKt.roundToInt(16.0f * resources2.getDisplayMetrics().density));
                    alertDialogBuilder.show();
                    return;
                }
            default:
                {
                    // Here the target may be null and is tested before use, unlike the other
                    // kinds, whose target goes through checkNotNullParameter.
                    Function1 onItemClick = (Function1) this.target;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.argument;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    if (onItemClick != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // has no current adapter position, and that value is passed on unchanged,
                        // boxed to Integer for the Function1 call.
                        onItemClick.invoke(holder.getAdapterPosition());
                    }
                    return;
                }
        }
    }
}
