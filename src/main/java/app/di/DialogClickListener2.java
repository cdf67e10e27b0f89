/*
 * Dialog click handler shared by three fragments, with caseId choosing both the behaviour and the
 * type the fragment is cast to. Case 0 starts RootActivity in a fresh task. Case 1 acts on the
 * tapped index: 0 calls CodeWordDecoder.call, 1 opens WhatsApp with the configured number and
 * shows a message if that throws, and other indexes do nothing. Any other caseId pops navigation
 * back to the promotions destination, but only while the verification screen is current.
 */
package app.di;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.pkg.BuildFlags;
import app.util.CodeWordDecoder;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.HomeFragment;
import com.ixvadex.cablevision.features.launch.RootActivity;
import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    /**
     * 0 selects the BaseFragment path, 1 the HomeFragment path, and any other value the
     * OsnStreamVerificationFragment path; a fragment of the wrong type throws ClassCastException
     * in onClick.
     */
    public final int caseId;

    public DialogClickListener2(int caseId, Fragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int caseId = this.caseId;
        // Serves only as the value marking a match in the navigation case below.
        int flag = 1;
        switch (caseId) {
            case 0: {
                Fragment owner = (BaseFragment) fragment;
                int defaultId = BaseFragment.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                Intent intent = new Intent(owner.getActivity(), RootActivity.class);
                // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                intent.addFlags(335577088);
                owner.startActivity(intent);
                break;
            }
            case 1: {
                HomeFragment home = (HomeFragment) fragment;
                int zeroValue = HomeFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(home, "this$0");
                // In an item list, which is the tapped position: 0 goes to CodeWordDecoder and 1
                // to WhatsApp, while any other value, including the negative button constants,
                // does nothing.
                if (which != 0) {
                    if (which == 1) {
                        // Any exception from getString or openWhatsApp lands in the catch, which
                        // shows please_install_whatsapp through showActivityMessage instead.
                        try {
                            String number = home.getString(R.string.whatsapp_number);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(number, "getString(R.string.whatsapp_number)");
                            BuildFlags.openWhatsApp(home, number);
                            break;
                        } catch (Exception e) {
                            String message = home.getString(R.string.please_install_whatsapp);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_install_whatsapp)");
                            home.showActivityMessage(message);
                            break;
                        }
                    }
                } else {
                    CodeWordDecoder.call(home);
                }
                break;
            }
            default: {
                Fragment osnFragment = (OsnStreamVerificationFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(osnFragment, "this$0");
                // Does nothing if getActivity() returns null.
                if (osnFragment.getActivity() != null) {
                    NavController navController = NavHostFragment.findNavController(osnFragment);
                    NavDestination destination = navController.getCurrentDestination();
                    int onVerificationScreen;
                    // popBackStack runs only while the verification screen is current. A null
                    // destination counts as no match, so nothing happens.
                    if (destination != null && destination.getId() == R.id.osnStreamVerificationFragment) {
                        onVerificationScreen = flag;
                    } else {
                        onVerificationScreen = 0;
                    }

                    if (onVerificationScreen != 0) {
                        // With inclusive false, myPromotionsFragment stays on the stack and
                        // everything above it is removed; if it is not on the stack, nothing is
                        // popped.
                        navController.popBackStack(R.id.myPromotionsFragment, false);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                }
            }
        }

    }
}
