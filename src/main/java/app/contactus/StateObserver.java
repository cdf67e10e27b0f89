package app.contactus;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.di.BaseFragment;
import app.di.FinishClickListener;
import content.ContextResources;
import functions.Callback;
import app.di2.Resource;
import app.api.response.SubscriptionInfo;
import app.session.OrderRecord;
import splash.SplashButtonListener;
import splash.SplashDialogListener;
import app.validation.NotEmptyRule;

import dialog.AlertDialogBuilder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.contactus.ContactUsFragment;
import com.ixvadex.cablevision.features.launch.SplashFragment;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;

import support.CodeWordDecoder;

import nav.Destination;
import nav.NavigationController;

import java.util.Iterator;

import utils.TextInputUtils;

import navigation.Navigation;

import forms.Dismisser;

import lang.UnitValue;
import lang.ValuePair;

/**
 * Serves two fragments, chosen by type. Type 0 casts to ContactUsFragment and any other value
 * casts to SplashFragment, so a mismatched pair fails with ClassCastException on the first change.
 */
public final class StateObserver implements Observer {
    public final int type;
    public final BaseFragment fragment;

    public StateObserver(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = ContactUsFragment.defaultIndex;
                // A null value is ignored.
                if (resource != null) {
                    if (resource instanceof Resource.Loading) {
                        contactUsFragment.showLoading();
                    } else if (resource instanceof Resource.Success) {
                        Resource.Success success = (Resource.Success) resource;
                        // With no receivers the form is not built, and the else branch launches
                        // ContactUsSentCoroutine instead.
                        if (!((ContactUsData) success.data).receivers.isEmpty()) {
                            contactUsFragment.hideLoading();
                            ContactUsData data = (ContactUsData) success.data;
                            MaterialSpinner materialSpinner = (MaterialSpinner) contactUsFragment.getCachedView(R.id.subjectSpinner);
                            ArrayAdapter arrayAdapter = new ArrayAdapter<>(contactUsFragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, data.subjects);
                            arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            materialSpinner.setAdapter(arrayAdapter);
                            MaterialSpinner materialSpinner2 = (MaterialSpinner) contactUsFragment.getCachedView(R.id.receiverSpinner);
                            ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(contactUsFragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, data.receivers);
                            arrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            materialSpinner2.setAdapter(arrayAdapter2);
                            OrderRecord orderRecord = contactUsFragment.session;
                            // -1 means there is no session value to match, so the receiver
                            // selection is left alone.
                            if (orderRecord.getTimestamp() != -1L) {
                                MaterialSpinner materialSpinner3 = (MaterialSpinner) contactUsFragment.getCachedView(R.id.receiverSpinner);
                                Iterator<SubscriptionInfo> it = data.receivers.iterator();
                                int index = 0;
                                // Select the receiver matching the session, or none
                                while (true) {
                                    if (it.hasNext()) {
                                        long accountId = it.next().getAccountId();
                                        OrderRecord orderRecord2 = contactUsFragment.session;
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
                            // Stops the validator left by an earlier Success before a new one is
                            // started at the end of this branch.
                            Dismisser dismisser = contactUsFragment.disposable;
                            if (dismisser != null) {
                                dismisser.stop();
                            }
                            NotEmptyRule notEmptyRule = new NotEmptyRule();
                            Context context = contactUsFragment.requireContext();
                            Object lock = ContextResources.lock;
                            Drawable background = ContextResources.DrawableLoader.getDrawable(context, R.drawable.bgd_text_input_edit_text);
                            Drawable errorBackground = ContextResources.DrawableLoader.getDrawable(contactUsFragment.requireContext(), R.drawable.bgd_text_input_edit_text_error);
                            Dismisser.FormValidatorBuilder builder = new Dismisser.FormValidatorBuilder();
                            MaterialSpinner materialSpinner4 = (MaterialSpinner) contactUsFragment.getCachedView(R.id.subjectSpinner);
                            // One rule serves all three fields. Each field still gets its own
                            // copies of both backgrounds, because a single Drawable instance holds
                            // bounds and state for one view.
                            builder.add(TextInputUtils.createFieldValidator(materialSpinner4, notEmptyRule, copyOf(background), copyOf(errorBackground)));
                            MaterialSpinner materialSpinner5 = (MaterialSpinner) contactUsFragment.getCachedView(R.id.receiverSpinner);
                            builder.add(TextInputUtils.createFieldValidator(materialSpinner5, notEmptyRule, copyOf(background), copyOf(errorBackground)));
                            TextInputLayout textInputLayout = (TextInputLayout) contactUsFragment.getCachedView(R.id.tellUsMoreLayout);
                            builder.add(TextInputUtils.createFieldValidator(textInputLayout, notEmptyRule, copyOf(background), copyOf(errorBackground)));
                            // The listener is set on the builder before the builder is handed to
                            // the new Dismisser.
                            builder.listener = new ValidationCallback(contactUsFragment);
                            (contactUsFragment.disposable = new Dismisser(builder)).start();
                        } else {
                            CodeWordDecoder.launch(Navigation.getLifecycleScope(contactUsFragment.getViewLifecycleOwner()), null, new ContactUsSentCoroutine(contactUsFragment, null), 3);
                        }
                    } else if (resource instanceof Resource.Error) {
                        Resource.Error error = (Resource.Error) resource;
                        String str = error.failure;
                        // An error without an action only shows its message. With an action, a
                        // retry button runs it.
                        if (error.action == null) {
                            contactUsFragment.showLoadingMessage(str);
                        } else {
                            contactUsFragment.showLoadingRetry(str, contactUsFragment.getString(R.string.retry), error.action);
                        }
                    } else if (resource instanceof Resource.KeyExpired) {
                        Resource.KeyExpired keyExpired = (Resource.KeyExpired) resource;
                        contactUsFragment.showActivityMessage(keyExpired.title, keyExpired.action);
                    }
                }
                return;
            }
            default: {
                SplashFragment splashFragment = (SplashFragment) this.fragment;
                Resource state = (Resource) obj;
                int defaultArg = SplashFragment.DEFAULT_ARG;
                // A null state matches no branch and is ignored.
                if (state instanceof Resource.Loading) {
                    ProgressBar progressBar = (ProgressBar) splashFragment.findCachedView(R.id.progressBar);
                    // 0 is View.VISIBLE. The 4 used below is View.INVISIBLE, which keeps the bar's
                    // space in the layout.
                    progressBar.setVisibility(0);
                } else if (state instanceof Resource.Error) {
                    ProgressBar progressBar2 = (ProgressBar) splashFragment.findCachedView(R.id.progressBar);
                    progressBar2.setVisibility(4);
                    Resource.Error error2 = (Resource.Error) state;
                    String str2 = error2.failure;
                    Callback retryAction = error2.action;
                    FragmentActivity activity = splashFragment.getActivity();
                    // A detached fragment has no activity, so no dialog is shown.
                    if (activity != null) {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity, 0);
                        dialogBuilder.setTitle(R.string.error);
                        AlertController.AlertParams params = dialogBuilder.params;
                        params.mMessage = str2;
                        params.mCancelable = false;
                        dialogBuilder.setOnCancelListener(new SplashDialogListener(splashFragment, 0));
                        dialogBuilder.setNegativeButton(R.string.login, new SplashButtonListener(splashFragment, 0));
                        // Retry is offered only when the error carries an action.
                        if (retryAction != null) {
                            dialogBuilder.setPositiveButton(R.string.retry, new FinishClickListener(2, retryAction));
                        }
                        dialogBuilder.show();
                    }
                } else if (state instanceof Resource.Success) {
                    ProgressBar progressBar3 = (ProgressBar) splashFragment.findCachedView(R.id.progressBar);
                    progressBar3.setVisibility(4);
                    Resource.Success success2 = (Resource.Success) state;
                    // The pair's first value picks the outcome. 0 calls navigateWithTransition, 1
                    // opens the main activity, and 2 shows the second value as an error message;
                    // any other value does nothing.
                    int intValue = ((Number) ((ValuePair) success2.data).first).intValue();
                    if (intValue != 0) {
                        if (intValue != 1) {
                            if (intValue == 2) {
                                String str3 = (String) ((ValuePair) success2.data).second;
                                FragmentActivity activity2 = splashFragment.getActivity();
                                if (activity2 != null) {
                                    AlertDialogBuilder dialogBuilder2 = new AlertDialogBuilder(activity2, 0);
                                    dialogBuilder2.setTitle(R.string.error);
                                    AlertController.AlertParams params2 = dialogBuilder2.params;
                                    params2.mMessage = str3;
                                    params2.mCancelable = false;
                                    dialogBuilder2.setNegativeButton(R.string.quit, new SplashDialogListener(splashFragment, 2));
                                    dialogBuilder2.setPositiveButton(android.R.string.ok, new SplashButtonListener(splashFragment, 2));
                                    dialogBuilder2.show();
                                }
                            }
                        } else {
                            NavigationController navController = Navigation.findNavController(splashFragment);
                            Destination destination = navController.getCurrentDestination();
                            // Navigates only while still on the splash destination, so a repeated
                            // Success does not navigate again.
                            if (destination != null && destination.id == R.id.splashFragment) {
                                navController.navigate(R.id.action_splashFragment_to_mainActivity, null, null, null);
                                Activity activity3 = splashFragment.getActivity();
                                if (activity3 != null) {
                                    // Finishing the host activity keeps Back from returning to the
                                    // splash screen.
                                    activity3.finish();
                                }
                                UnitValue unit = UnitValue.INSTANCE;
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
        Drawable.ConstantState constantState;
        // Returns null both for a null drawable and for one without a constant state.
        if (drawable != null && (constantState = drawable.getConstantState()) != null) {
            return constantState.newDrawable();
        }
        return null;
    }
}
