/*
 * Shows a Material alert dialog that lists accounts from the given adapter when the view is
 * clicked, titled with the select-your-account string and hosted by the home fragment's activity.
 * Each item tap goes to a DialogClickHandler built with selector 1, the same fragment and the same
 * account list. The dialog background gets equal start and end insets of 16 dp converted to
 * pixels.
 */
package app.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.HomeFragment;

import java.util.List;

import account.DialogClickHandler;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Defines a click listener that handles showing the accounts dialog on the home screen.
 */
public final class AccountDialogClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public final ArrayAdapter adapter;

    public final List accounts;

    public AccountDialogClickListener(HomeFragment fragment, ArrayAdapter adapter, List accounts) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.accounts = accounts;
    }

    @Override
    public void onClick(View view) {
        Fragment homeFragment = fragment;
        ArrayAdapter arrayAdapter = adapter;
        List accountList = accounts;
        // A theme override of 0 keeps the builder's default dialog theme; requireActivity throws
        // IllegalStateException if the fragment is not attached when clicked.
        final var alertDialogBuilder = new MaterialAlertDialogBuilder(homeFragment.requireActivity(), 0);
        alertDialogBuilder.setTitle(R.string.select_your_account);
        alertDialogBuilder.setAdapter(arrayAdapter, new DialogClickHandler(1, homeFragment, accountList));
        Resources resources = homeFragment.getResources();
        float inset = 16;
        // 16 dp becomes pixels by multiplying by the screen density and rounding, e.g. density
        // 2.625 gives 42 px and density 2.0 gives 32 px; start and end use the same value.
        alertDialogBuilder.setBackgroundInsetStart(Math.round(resources.getDisplayMetrics().density * inset));
        Resources resources2 = homeFragment.getResources();
        alertDialogBuilder.setBackgroundInsetEnd(Math.round(inset * resources2.getDisplayMetrics().density));
        alertDialogBuilder.show();
    }

}
