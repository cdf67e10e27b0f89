/*
 * Uses the constructor's kind and target to decide what each callback does, with target cast to
 * whatever type the called method needs. apply either clears the dropped-event counters and stores
 * the upload time, or groups event_metadata cursor rows into a map from id to metadata sets;
 * EventLoader uses the second as kind 1. The other methods forward to analytics or task helpers,
 * request the device location when permission is held, track focus loss, or merge three lists into
 * channel filter options.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.onesignal.m3_2;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;

import focus.FocusWatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.authentication.flow.LocationSuccessListener;
import app.dto.ChannelAudioDTO;
import app.dto.ChannelCategoryDTO;
import app.dto.PackageDto;
import app.channels.ChannelsFilterData;
import app.provider.ChannelsProvider;

public final class MultiCallback implements
        EventProcessor.Callback,
        AnalyticsEventLogger,
        o6.a_2,
        m3_2.u_2,
        o6.e_2,
        he.e_2,
        g6.a_2.b_2,
        he.g_2,
        xd.a_2.b_2,
        zf.n_2.b_2 {
    /**
     * Only apply reads kind; every other method uses target alone.
     */
    public final int kind;
    /**
     * Its runtime type must match the method called, for example a Map for apply with a kind other
     * than 0, or a ChannelsProvider for e; a mismatch throws ClassCastException.
     */
    public final Object target;


    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                {
                    // Clears dropped-event counters and stores the upload time.
                    EventProcessor processor = (EventProcessor) target;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    // The time from processor.clock.a() is joined directly into the UPDATE text.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + processor.clock.a()).execute();
                    return null;
                }
            default:
                {
                    // Groups metadata rows by event id.
                    Map metadataByEvent = (Map) target;
                    Cursor cursor = (Cursor) o;
                    // Rows are read as event_id, name and value. The map gains a key only for ids
                    // that appear in the cursor, and the key is a boxed long, which matches
                    // EventLoader's Long.valueOf lookups.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) metadataByEvent.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataByEvent.put(eventId, set);
                        }
                        set.add(new EventProcessor.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
        }
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // Forwards the event name and bundle to AnalyticsDeferredProxy.b with the proxy held in
        // target.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, str, bundle);
    }

    @Override
    public final Object then(o6.g_2 task) {
        // Passes target and the finished task to Utils.b and returns its result.
        return Utils.b((o6.h_2) target, task);
    }

    @Override
    public final void d(Object o) {
        SelectLocationFromMapActivity activity = (SelectLocationFromMapActivity) target;
        f6.g_2 locationSettingsResult = (f6.g_2) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");


        // Runs only if either the fine or the coarse location check returns 0; otherwise the call
        // does nothing.
        if (d0.a_2.a(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                d0.a_2.a(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0)
        {
            // locationHelper is read and null-checked separately for each step, so a missing
            // helper just skips that step.
            g6.a_2 googleMap = activity.locationHelper;
            if (googleMap != null) {
                googleMap.e();
            }
            g6.a_2 googleMap2 = activity.locationHelper;
            r2.h_2 fusedLocationClient = null;
            if (googleMap2 != null) {
                fusedLocationClient = googleMap2.d();
            }
            if (fusedLocationClient != null) {
                fusedLocationClient.i();
            }
            com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> api = f6.e_2.a;
            com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.c_2.c_3> locationClient =
                    new f6.a_2(activity);
            // Builds a call that wraps the location client and submits it with c(0, ...); the
            // resulting task reports to a LocationSuccessListener bound to this activity.
            n5.q.a_2 callBuilder = new n5.q.a_2<>();
            callBuilder.a = new g.t_2(locationClient);
            callBuilder.d = 2414;
            o6.u_2 task = locationClient.c(0, callBuilder.a());
            task.c(o6.i_2.a, new LocationSuccessListener(activity));
        }
    }


    @Override
    public final boolean test(Object o) {
        // Returns true only when focus is lost after having been gained.
        FocusWatcher watcher = (FocusWatcher) target;
        Boolean hasFocus = (Boolean) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watcher, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hasFocus, "hasFocus");
        // Worked sequence: true returns false and sets hadFocus; a following false returns true
        // and clears it; a second false returns false.
        boolean lostFocus = false;
        if (hasFocus) {
            watcher.hadFocus = true;
        } else {
            lostFocus = watcher.hadFocus;
            watcher.hadFocus = false;
        }
        return lostFocus;
    }

    @Override
    public final ChannelsFilterData e(Object o, Object o2, Object o3) {
        ChannelsProvider provider = (ChannelsProvider) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "t1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o2, "t2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o3, "t3");
        // o1 is read as PackageDto items, each turned into a filter option of title and id string,
        // with a null title becoming an empty string.
        List list = (List) o;


        List<ChannelsFilterData.FilterOption> packagesOptions = new ArrayList<>(ye.h_2.M((Iterable) list, 10));
        Iterator packageIterator = list.iterator();

        while (packageIterator.hasNext()) {
            PackageDto packageDto = (PackageDto) packageIterator.next();
            String title = packageDto.getTitle();
            if (title == null) {
                title = "";
            }

            packagesOptions.add(new ChannelsFilterData.FilterOption(title, String.valueOf(packageDto.getId())));
        }

        // add(0, ...) is called on the list returned by ye.l_2.d0, not on packagesOptions itself.
        List<ChannelsFilterData.FilterOption> packages = ye.l_2.d0(packagesOptions);
        String allPackages = provider.application.getString(com.ixvadex.cablevision.R.string.all_packages);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allPackages, "application.getString(R.string.all_packages)");
        // Puts the "all" option with a null id first, so packages A (id 1) and B (id 2) give [all
        // packages/null, A/"1", B/"2"].
        packages.add(0, new ChannelsFilterData.FilterOption(allPackages, null));


        // o2 holds ChannelCategoryDTO items, which are mapped the same way and then given an
        // all-categories option at the front.
        List categoriesList = (List) o2;


        List<ChannelsFilterData.FilterOption> categoriesOptions = new ArrayList<>(ye.h_2.M(categoriesList, 10));


        Iterator categoryIterator = categoriesList.iterator();

        while (categoryIterator.hasNext()) {
            ChannelCategoryDTO category = (ChannelCategoryDTO) categoryIterator.next();
            String categoryTitle = category.getTitle();
            if (categoryTitle == null) {
                categoryTitle = "";
            }

            categoriesOptions.add(new ChannelsFilterData.FilterOption(categoryTitle, String.valueOf(category.getId())));
        }

        List<ChannelsFilterData.FilterOption> categories = ye.l_2.d0(categoriesOptions);
        String allCategories = provider.application.getString(com.ixvadex.cablevision.R.string.all_categories);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allCategories, "application.getString(R.string.all_categories)");
        categories.add(0, new ChannelsFilterData.FilterOption(allCategories, null));

        // o3 holds ChannelAudioDTO items, which are mapped the same way and then given an
        // all-audio option at the front.
        List audioList = (List) o3;

        List<ChannelsFilterData.FilterOption> audioOptions = new ArrayList<>(ye.h_2.M(audioList, 10));



        Iterator audioIterator = audioList.iterator();

        while (audioIterator.hasNext()) {
            ChannelAudioDTO audioDto = (ChannelAudioDTO) audioIterator.next();
            String audioTitle = audioDto.getTitle();
            if (audioTitle == null) {
                audioTitle = "";
            }


            audioOptions.add(new ChannelsFilterData.FilterOption(audioTitle, String.valueOf(audioDto.getId())));
        }

        List audio = ye.l_2.d0(audioOptions);
        String allAudio = provider.application.getString(com.ixvadex.cablevision.R.string.all_audio);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allAudio, "application.getString(R.string.all_audio)");
        audio.add(0, new ChannelsFilterData.FilterOption(allAudio, null));
        xe.e_2 unit = xe.e_2.a;
        // The three lists are passed in a fixed order: packages, categories, then audio.
        return new ChannelsFilterData(packages, categories, audio);
    }

}
