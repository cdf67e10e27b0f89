/*
 * Reacts to each Resource update that a LiveData-style source emits, and updates the fragment held
 * in `fragment` according to `type`. Kind 0 drives the contact-us form: loading state, spinner
 * contents, receiver preselection, form validation, and error or expired-key messages. Any other
 * kind drives the splash screen: a progress bar, an error dialog, and navigation chosen by a
 * result code. `fragment` must be a ContactUsFragment for kind 0 and a SplashFragment otherwise,
 * or the cast in onChanged throws ClassCastException.
 */
package app.contactus;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.di.BaseFragment;
import app.di.FinishClickListener;
import kotlin.jvm.functions.Function0;
import app.di2.Resource;
import app.api.response.SubscriptionInfo;
import app.session.OrderRecord;
import splash.SplashButtonListener;
import splash.SplashDialogListener;
import app.validation.NotEmptyRule;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.contactus.ContactUsFragment;
import com.ixvadex.cablevision.features.launch.SplashFragment;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Collections;
import java.util.Iterator;

import app.text.TextInputUtils;

import app.validation.FormValidator;

import kotlin.Pair;
import kotlin.Unit;

public final class StateObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for the contact-us form, any other value for the splash
     * screen.
     */
    public final int type;
    /**
     * Cast to the concrete fragment on every update, so its class must match `type`.
     */
    public final BaseFragment fragment;

    public StateObserver(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    /** The splash's network state (kind 1). */
    public StateObserver(BaseFragment baseFragment) {
        this(baseFragment, 1);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.fragment;
                Resource resource = (Resource) obj;
                if (resource != null) {
                    if (resource instanceof Resource.Loading) {
                        contactUsFragment.showLoading();
                    } else if (resource instanceof Resource.Success) {
                        Resource.Success success = (Resource.Success) resource;
                        // Success data is a ContactUsData. When its receiver list is empty, the
                        // form is not built and the coroutine below is launched instead.
                        if (!((ContactUsData) success.data).getReceivers().isEmpty()) {
                            contactUsFragment.hideLoading();
                            ContactUsData data = (ContactUsData) success.data;
                            MaterialSpinner materialSpinner = (MaterialSpinner) contactUsFragment.findCachedViewById(R.id.subjectSpinner);
                            // The same framework spinner layout serves both the closed spinner and
                            // its dropdown rows.
                            ArrayAdapter arrayAdapter = new ArrayAdapter<>(contactUsFragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, data.getSubjects());
                            arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            materialSpinner.setAdapter(arrayAdapter);
                            MaterialSpinner materialSpinner2 = (MaterialSpinner) contactUsFragment.findCachedViewById(R.id.receiverSpinner);
                            ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(contactUsFragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, data.getReceivers());
                            arrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            materialSpinner2.setAdapter(arrayAdapter2);
                            OrderRecord orderRecord = contactUsFragment.getOrderRecord();
                            // A timestamp of -1 skips preselection and leaves the receiver
                            // spinner's default selection.
                            if (orderRecord.getTimestamp() != -1L) {
                                MaterialSpinner materialSpinner3 = (MaterialSpinner) contactUsFragment.findCachedViewById(R.id.receiverSpinner);
                                Iterator<SubscriptionInfo> it = data.getReceivers().iterator();
                                int index = 0;
                                // Select the receiver matching the session, or none
                                while (true) {
                                    if (it.hasNext()) {
                                        long accountId = it.next().getAccountId();
                                        OrderRecord orderRecord2 = contactUsFragment.getOrderRecord();
                                        // Each receiver's account id is compared with the
                                        // session's timestamp. For receivers with ids 5, 7 and 9
                                        // and a timestamp of 7, index goes 0 to 1, and
                                        // setSelection(1) runs; if nothing matches, -1 is
                                        // selected.
                                        if (accountId != orderRecord2.getTimestamp()) {
                                            index++;
                                            continue;
                                        }
                                    } else {
                                        index = -1;
                                    }
                                    materialSpinner3.setSelection(index);
                                    break;
                                }
                            }
                            // A validator left from an earlier Success is stopped before a new one
                            // replaces it, so repeated emissions do not leave an older validator
                            // running.
                            FormValidator dismisser = contactUsFragment.getOptionQueryDisposable();
                            if (dismisser != null) {
                                dismisser.stop();
                            }
                            // One rule instance is shared by all three fields; each field must be
                            // non-empty.
                            NotEmptyRule notEmptyRule = new NotEmptyRule();
                            Context context = contactUsFragment.requireContext();
                            // Either drawable may be null; copyOf passes null through.
                            Drawable background = ContextCompat.getDrawable(context, R.drawable.bgd_text_input_edit_text);
                            Drawable errorBackground = ContextCompat.getDrawable(contactUsFragment.requireContext(), R.drawable.bgd_text_input_edit_text_error);
                            FormValidator.Builder builder = new FormValidator.Builder();
                            MaterialSpinner materialSpinner4 = (MaterialSpinner) contactUsFragment.findCachedViewById(R.id.subjectSpinner);
                            // copyOf is called again for every field, so no two fields share a
                            // background or error drawable instance.
                            builder.add(TextInputUtils.validatedField(materialSpinner4, Collections.singletonList(notEmptyRule), copyOf(background), copyOf(errorBackground)));
                            MaterialSpinner materialSpinner5 = (MaterialSpinner) contactUsFragment.findCachedViewById(R.id.receiverSpinner);
                            builder.add(TextInputUtils.validatedField(materialSpinner5, Collections.singletonList(notEmptyRule), copyOf(background), copyOf(errorBackground)));
                            TextInputLayout textInputLayout = (TextInputLayout) contactUsFragment.findCachedViewById(R.id.tellUsMoreLayout);
                            builder.add(TextInputUtils.validatedField(textInputLayout, Collections.singletonList(notEmptyRule), copyOf(background), copyOf(errorBackground)));
                            // The listener is set on the builder before the builder is handed to
                            // the new FormValidator.
                            builder.setOnValid(new SendInquiryAction(contactUsFragment));
                            // The new validator is stored first, then started through the getter,
                            // which returns that same instance.
                            contactUsFragment.setOptionQueryDisposable(new FormValidator(builder));
                            contactUsFragment.getOptionQueryDisposable().start();
                        } else {
                            // The coroutine runs in the view lifecycle's scope, so it is cancelled
                            // when the fragment's view is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(contactUsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> ContactUsSentCoroutineKt.sendContactUsSent(contactUsFragment, (Continuation) continuation));
                        }
                    } else if (resource instanceof Resource.Error) {
                        Resource.Error error = (Resource.Error) resource;
                        String str = error.message;
                        // With no retry action only the message is shown. Otherwise a retry
                        // control labelled with R.string.retry runs the action.
                        if (error.action == null) {
                            contactUsFragment.showLoadingMessage(str);
                        } else {
                            contactUsFragment.showLoadingRetry(str, contactUsFragment.getString(R.string.retry), error.action);
                        }
                    } else if (resource instanceof Resource.KeyExpired) {
                        Resource.KeyExpired keyExpired = (Resource.KeyExpired) resource;
                        contactUsFragment.showActivityMessage(keyExpired.message, keyExpired.action);
                    }
                }
                return;
            }
            default: {
                SplashFragment splashFragment = (SplashFragment) this.fragment;
                Resource state = (Resource) obj;
                if (state instanceof Resource.Loading) {
                    ProgressBar progressBar = (ProgressBar) splashFragment.findCachedViewById(R.id.progressBar);
                    // 0 is View.VISIBLE.
                    progressBar.setVisibility(0);
                } else if (state instanceof Resource.Error) {
                    ProgressBar progressBar2 = (ProgressBar) splashFragment.findCachedViewById(R.id.progressBar);
                    // 4 is View.INVISIBLE, which hides the bar but keeps its layout space.
                    progressBar2.setVisibility(4);
                    Resource.Error error2 = (Resource.Error) state;
                    String str2 = error2.message;
                    Function0 retryAction = error2.action;
                    FragmentActivity activity = splashFragment.getActivity();
                    // A fragment detached from its activity gets no dialog, and the error is
                    // dropped.
                    if (activity != null) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                        dialogBuilder.setTitle(R.string.error);
                        dialogBuilder.setMessage(str2);
                        // Back presses and outside touches cannot dismiss the dialog, so the user
                        // must choose a button.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setOnCancelListener(new SplashDialogListener(splashFragment, 0));
                        dialogBuilder.setNegativeButton(R.string.login, new SplashButtonListener(splashFragment, 0));
                        if (retryAction != null) {
                            // Retry appears only when the error carries an action; otherwise login
                            // is the sole button.
                            dialogBuilder.setPositiveButton(R.string.retry, new FinishClickListener(2, retryAction));
                        }
                        dialogBuilder.show();
                    }
                } else if (state instanceof Resource.Success) {
                    ProgressBar progressBar3 = (ProgressBar) splashFragment.findCachedViewById(R.id.progressBar);
                    progressBar3.setVisibility(4);
                    Resource.Success success2 = (Resource.Success) state;
                    // Success data is a Pair whose first value is a numeric code: 0 runs
                    // navigateWithTransition, 1 opens the main activity, and 2 shows the second
                    // value as an error message. Any other code does nothing beyond hiding the
                    // bar.
                    int intValue = ((Number) ((Pair) success2.data).getFirst()).intValue();
                    if (intValue != 0) {
                        if (intValue != 1) {
                            if (intValue == 2) {
                                String str3 = (String) ((Pair) success2.data).getSecond();
                                FragmentActivity activity2 = splashFragment.getActivity();
                                if (activity2 != null) {
                                    MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(activity2, 0);
                                    dialogBuilder2.setTitle(R.string.error);
                                    dialogBuilder2.setMessage(str3);
                                    dialogBuilder2.setCancelable(false);
                                    dialogBuilder2.setNegativeButton(R.string.quit, new SplashDialogListener(splashFragment, 2));
                                    dialogBuilder2.setPositiveButton(android.R.string.ok, new SplashButtonListener(splashFragment, 2));
                                    dialogBuilder2.show();
                                }
                            }
                        } else {
                            NavController navController = NavHostFragment.findNavController(splashFragment);
                            NavDestination destination = navController.getCurrentDestination();
                            // Navigation happens only while the splash is still the current
                            // destination, so a later code-1 emission after leaving it does not
                            // navigate again.
                            if (destination != null && destination.getId() == R.id.splashFragment) {
                                navController.navigate(R.id.action_splashFragment_to_mainActivity, null, null, null);
                                Activity activity3 = splashFragment.getActivity();
                                if (activity3 != null) {
                                    // The hosting activity is finished after the navigation call,
                                    // so the splash does not remain behind the main activity.
                                    activity3.finish();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    } else {
                        splashFragment.navigateWithTransition();
                    }
                }
                return;
            }
        }
    }

    // Each field gets its own drawable instance
    private static Drawable copyOf(Drawable drawable) {
        // Builds a fresh drawable from the source's ConstantState. Returns null when the source is
        // null or has no constant state.
        Drawable.ConstantState constantState;
        if (drawable != null && (constantState = drawable.getConstantState()) != null) {
            return constantState.newDrawable();
        }
        return null;
    }
}
