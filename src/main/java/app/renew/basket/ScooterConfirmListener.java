/*
 * Dialog button handler that saves the chosen scooter location. When pressed it takes the
 * activity's view model and runs its save-scooter-area use case through a LiveUseCaseTask, with
 * params built from the view model's selected area and city plus the captured coordinates and
 * start and end values, feeding progress to the view model's save state and errors to its
 * AppExceptionFactory.
 */
package app.renew.basket;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import app.di.LiveUseCaseTask;
import app.purchase.CheckoutBasketUseCase;

public final class ScooterConfirmListener
implements DialogInterface.OnClickListener {
    public final SelectScooterLocationActivity activity;
    public final long end;
    public final LatLng latLng;
    public final long start;

    public ScooterConfirmListener(SelectScooterLocationActivity selectScooterLocationActivity, LatLng latLng, long start, long end) {
        this.activity = selectScooterLocationActivity;
        this.latLng = latLng;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SelectScooterLocationActivity selectScooterLocationActivity = this.activity;
        LatLng latLng = this.latLng;
        long start = this.start;
        long end = this.end;
        boolean locationPermissionAsked = SelectScooterLocationActivity.locationPermissionAsked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectScooterLocationActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "$latLng");
        SelectScooterLocationViewModel viewModel = selectScooterLocationActivity.getViewModel();
        // Which button was pressed is ignored, so every button wired to this listener triggers the
        // save; area and city are read at click time, while coordinates, start and end were fixed
        // when the listener was built.
        new LiveUseCaseTask<>(viewModel.getSaveScooterArea(), new CheckoutBasketUseCase.CheckoutBasketParams(viewModel.getSelectedAreaId(), viewModel.getSelectedAreaName(), viewModel.getSelectedCityId(), latLng.latitude, latLng.longitude, start, end), viewModel.getSaveState(), viewModel.getAppExceptionFactory(), null).execute();
    }
}
