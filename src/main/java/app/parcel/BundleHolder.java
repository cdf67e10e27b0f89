package app.parcel;

import android.os.Bundle;

/**
 * What BundleHolderCreator reads from a parcel: the Bundle of field 2, or null when it is absent.
 */
public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
