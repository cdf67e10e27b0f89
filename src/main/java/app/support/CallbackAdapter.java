/*
 * Uses the `kind` field to choose what each callback method does, so one class can serve several
 * callback interfaces. The one-argument apply either reads a Long from the first row of a cursor
 * or passes a CrashlyticsReport to DataTransportCrashlyticsReportSender. The two-argument apply
 * merges a pair of responses into ContactUsData or PackagesData. accept prints a throwable, and c
 * delegates to FirebaseCommonRegistrar. A kind with no matching case falls to each method's
 * default branch, so the caller must construct the adapter with the kind that fits the interface
 * it passes it to.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import app.api.response.GetSubjectsResponse;
import app.api.response.ProfileGETAccountsResponse;
import app.contactus.ContactUsData;
import app.data2.PackageItem;
import app.dto.PackageDto;
import app.dto.TextResponseDto;
import app.packages.ui.PackagesData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CallbackAdapter implements
        EventProcessor.Callback, t8.f.a_2,
        t4.e_2, he.b_2, he.d_2 {
    /**
     * Selects the branch in every switch below; it is set once by the constructor and never
     * changed.
     */
    public final int kind;

    public CallbackAdapter(int id) {
        this.kind = id;
    }

    @Override
    public final Object apply(Object o) {
        // Kind 0 treats the argument as a Cursor, and every other kind treats it as a
        // CrashlyticsReport, so a mismatched kind throws ClassCastException.
        switch (kind) {
            case 0:
                Cursor cursor = (Cursor) o;
                // Reads only the next row: an empty cursor gives null, otherwise column 0 is boxed
                // as a Long, and the cursor is left open.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));

            default:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
        }
    }

    @Override
    public final void accept(Object failureThrowable) {
        // Both branches print the stack trace, so kind has no effect on accept.
        switch (kind) {
            case 5:
                ((Throwable) failureThrowable).printStackTrace();
                return;
            default:
                ((Throwable) failureThrowable).printStackTrace();
                return;
        }
    }

    @Override
    public final Object apply(Object o, Object o1) {
        switch (kind) {
            // Kind 3 combines accounts and subjects into contact-form data, and any other kind
            // builds the packages screen data.
            case 3:
                {
                    ProfileGETAccountsResponse accountsResponse = (ProfileGETAccountsResponse) o;
                    GetSubjectsResponse subjectsResponse = (GetSubjectsResponse) o1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsResponse, "t1");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subjectsResponse, "t2");

                    List accounts = accountsResponse.getAccounts();
                    // A null account list is replaced by ye.n_2.p rather than being passed to
                    // ContactUsData as null.
                    if (accounts == null) {
                        accounts = (List) ye.n_2.p;
                    }

                    return new ContactUsData(subjectsResponse.getSubjectsList(), accounts);
                }
            default:
                {
                    TextResponseDto textResponseDto = (TextResponseDto) o;
                    List packagesList = (List) o1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textResponseDto, "t1");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packagesList, "t2");
                    String headerText = textResponseDto.getText();
                    // A missing header text becomes an empty string.
                    if (headerText == null) {
                        headerText = "";
                    }

                    // Each PackageDto becomes one PackageItem in list order, so an empty packages
                    // list yields PackagesData with no items.
                    List packageItems = new ArrayList(ye.h_2.M((Iterable) packagesList, 10));
                    Iterator packageIterator = packagesList.iterator();

                    while (packageIterator.hasNext()) {
                        PackageDto packageDto = (PackageDto) packageIterator.next();
                        String id = String.valueOf(packageDto.getId());
                        String title = packageDto.getTitle();
                        if (title == null) {
                            title = "";
                        }

                        // The image is passed through as it is and may be null, unlike title,
                        // description and extra price, which default to empty strings.
                        String urlImage = packageDto.getImage();
                        String packageDescription = packageDto.getTopHtmlText();
                        if (packageDescription == null) {
                            packageDescription = "";
                        }

                        Iterable channelList = (Iterable) packageDto.getChannels();

                        List channels;
                        // A null channel list skips the mapping and is later replaced by ye.n_2.p;
                        // a non-null list maps each channel to a ChannelItem holding only its
                        // image.
                        if (channelList != null) {
                            List channelItems = new ArrayList(ye.h_2.M(channelList, 10));
                            Iterator channelIterator = channelList.iterator();

                            while (channelIterator.hasNext()) {
                                PackageDto.ChannelDto channelDto = (PackageDto.ChannelDto) channelIterator.next();
                                PackageItem.ChannelItem channelItem = new PackageItem.ChannelItem(channelDto.getImage());
                                channelItems.add(channelItem);
                            }

                            channels = channelItems;
                        } else {
                            channels = null;
                        }

                        Object channelsOrEmpty = channels;
                        if (channels == null) {
                            channelsOrEmpty = ye.n_2.p;
                        }

                        String extraPrice = packageDto.getBottomHtmlText();
                        if (extraPrice == null) {
                            extraPrice = "";
                        }

                        // Inserts the id as a string into the page format, so a package with id 42
                        // gets a path ending in p42.html, which matches its item id "42".
                        String path = String.format("https://packages.example/appfiles/p%s.html", Arrays.copyOf(new Object[]{String.valueOf(packageDto.getId())}, 1));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "format(this, *args)");
                        PackageItem item = new PackageItem(id, title, urlImage, packageDescription, (List) channelsOrEmpty, extraPrice, path);
                        packageItems.add(item);
                    }

                    return new PackagesData(headerText, packageItems);
                }
        }
    }

    /**
     * Delegates to FirebaseCommonRegistrar with the given context and ignores kind.
     */
    @Override
    public final String c(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }
}
