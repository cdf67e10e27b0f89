/*
 * Callable whose kind chooses the work. Kind 0 returns the payload's loadDefault result. Any other
 * kind builds a fixed PackageDetails from SearchPackagesParams. It has three packages, each marked
 * selected when its id is in params.packages, and four durations. The total price of the chosen
 * packages is formatted as text.
 */
package app.remoteconfig;

import app.basket.data.SearchPackagesUseCase.SearchPackagesParams;
import kotlin.collections.CollectionsKt;
import app.data2.PackageDetails;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigTask implements Callable {
    public final int kind;
    public final Object payload;

    public ConfigTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // The payload must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ConfigComponents) this.payload).loadDefault();
            default: {
                SearchPackagesParams params = (SearchPackagesParams) this.payload;
                List packages = CollectionsKt.listOf(new PackageDetails.Package[]{
                        new PackageDetails.Package(1L, "Package 1", params.packages.contains(1L), true),
                        new PackageDetails.Package(2L, "Package 2", params.packages.contains(2L), true),
                        new PackageDetails.Package(3L, "Package 3", params.packages.contains(3L), false)});
                List durations = CollectionsKt.listOf(new PackageDetails.Duration[]{
                        new PackageDetails.Duration(1L, "30", true),
                        new PackageDetails.Duration(2L, "90", true),
                        new PackageDetails.Duration(3L, "180", false),
                        new PackageDetails.Duration(4L, "ALIGN", true)});
                Long durationId = params.durationId;
                Iterator<Long> iterator = params.packages.iterator();
                long total = 0L;
                while (iterator.hasNext()) {
                    // A duplicate id in params.packages would be counted once per occurrence.
                    long packageId = iterator.next().longValue();
                    // Unknown packages add nothing to the total.
                    long price;
                    if (packageId == 1L) {
                        price = 10000L;
                    } else if (packageId == 2L) {
                        price = 20000L;
                    } else if (packageId == 3L) {
                        price = 30000L;
                    } else {
                        price = 0L;
                    }
                    Long factor = params.durationId;
                    // The durationId itself is the multiplier, and a null one counts as 0. With
                    // packages {1, 3} and durationId 2 the total is 2*10000 + 2*30000 = 80000.
                    // With a null durationId or no packages it stays 0.
                    total += (factor != null ? factor : 0L) * price;
                }
                // Groups digits with the default locale's separator, so 80000 becomes "80,000" in
                // an English locale, and 0 becomes "0".
                String formattedTotal = new DecimalFormat("#,###,##0").format(total);
                return new PackageDetails(packages, durations, durationId, formattedTotal);
            }
        }
    }
}
