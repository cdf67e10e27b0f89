/*
 * Converts network responses and DTO lists into app models in apply, and builds container-backed
 * objects in g, with the kind given at construction picking the branch in both methods. The same
 * kind number means unrelated things in the two methods: kind 0 maps account details in apply but
 * hands the container to AbtRegistrar in g. The mapping branches mostly turn nullable strings into
 * "" and nullable lists into the shared empty list, so later code receives non-null collections.
 * The only shared state touched is the static registrar field read and set in g.
 */
package app.factory;

import android.content.Context;

import app.data2.ChannelItem;
import app.data2.Distributor;
import app.settings.ValueHolder;

import java.util.ArrayList;
import java.util.Set;

public final class ModelMapper implements he.f, b8.e_2 {
    /**
     * Branch selector for both methods: apply names 0 to 7 and has its own default, while g names
     * 0 and 1 and sends every other value to the t8.b_2 branch.
     */
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object p) {

        switch (kind) {
            case 0:
                app.api.response.AccountGetInfoResponse r = (app.api.response.AccountGetInfoResponse) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(r, "it");
                // The details object is used without a null check, so a response whose account
                // details are null throws a NullPointerException on the next call.
                app.api.response.AccountDetails ad = r.getAccountsDetails();
                long id = ad.getId();
                String title = ad.getTitle();
                String subTitle = ad.getSubTitle();

                // Location values default to "" when null, unlike title, subtitle and the
                // associated fields, which pass through as they are.
                String locationTitle = ad.getLocationValue();
                if (locationTitle == null) locationTitle = "";
                String locationDescriptionTitle = ad.getLocationDescriptionValue();
                if (locationDescriptionTitle == null) locationDescriptionTitle = "";

                java.util.List<app.api.response.AccountPackagesResponse.AccountRenewable> packagesList = ad.getPackagesList();
                java.util.List packages = null;
                if (packagesList != null) {
                    // The list is presized to the source size, and package ids become strings, so
                    // id 15 becomes "15"; name and expiry date are copied unchanged.
                    packages = new java.util.ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(packagesList, 10));
                    for (app.api.response.AccountPackagesResponse.AccountRenewable pack : packagesList) {
                        String id2 = String.valueOf(pack.getPackageId());
                        packages.add(new app.data2.ManagedAccountDetails.ActivePackage(id2, pack.getPackageName(), pack.getExpiryDate()));
                    }
                }
                if (packages == null)
                    packages = kotlin.collections.EmptyList.INSTANCE;

                String cardNo = ad.getAssociatedValue();
                String iptvPackageTitle = ad.getAssociatedIptvTitle();
                String iptvPackage = ad.getAssociatedIptvValue();
                String associatedTitle = ad.getAssociatedTitle();

                // Each receiver keeps its id and gets "" for a null title and an empty list for
                // null extra data; the IPTV list below is mapped the same way into its own list.
                java.util.List<app.api.response.AdditionalReceiverDto> tvList = ad.getTvList();
                java.util.List tvs = null;
                if (tvList != null) {
                    tvs = new java.util.ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tvList, 10));
                    for (app.api.response.AdditionalReceiverDto dto : tvList) {
                        String title2 = dto.getTitle();
                        if (title2 == null) title2 = "";
                        long receiverId = dto.getReceiverId();
                        java.util.List additionalData = dto.getAdditionalData();
                        if (additionalData == null)
                            additionalData = kotlin.collections.EmptyList.INSTANCE;
                        tvs.add(new app.data2.ManagedAccountDetails.Receiver(receiverId, title2, additionalData));
                    }
                }
                if (tvs == null) tvs = kotlin.collections.EmptyList.INSTANCE;

                java.util.List<app.api.response.AdditionalReceiverDto> iptvTvList = ad.getIptvTvList();
                java.util.List iptvTvs = null;
                if (iptvTvList != null) {
                    iptvTvs = new java.util.ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iptvTvList, 10));
                    for (app.api.response.AdditionalReceiverDto dto : iptvTvList) {
                        String title2 = dto.getTitle();
                        if (title2 == null) title2 = "";
                        long receiverId = dto.getReceiverId();
                        java.util.List additionalData = dto.getAdditionalData();
                        if (additionalData == null)
                            additionalData = kotlin.collections.EmptyList.INSTANCE;
                        iptvTvs.add(new app.data2.ManagedAccountDetails.Receiver(receiverId, title2, additionalData));
                    }
                }
                if (iptvTvs == null) iptvTvs = kotlin.collections.EmptyList.INSTANCE;

                // These come from the title getters, separate from the location values above that
                // were defaulted to "", and are passed on even when null.
                String title2 = ad.getLocationTitle();
                String descriptionTitle = ad.getLocationDescriptionTitle();
                String packagesTitle = ad.getActivePackageTitle();

                // Arguments must follow the ManagedAccountDetails constructor order; many
                // neighbours are Strings or Lists, so a swap still compiles but mixes fields.
                return new app.data2.ManagedAccountDetails(
                        id,
                        title,
                        subTitle,
                        locationTitle,
                        locationDescriptionTitle,
                        packages,
                        cardNo,
                        iptvPackageTitle,
                        iptvPackage,
                        tvs,
                        iptvTvs,
                        title2,
                        descriptionTitle,
                        packagesTitle,
                        associatedTitle
                );

            case 1:
                app.api.response.ProfileGETAccountsResponse response = (app.api.response.ProfileGETAccountsResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");

                // Null accounts give an empty list, so subscribers never receive null from this
                // branch.
                java.util.List<app.api.response.SubscriptionInfo> accounts = response.getAccounts();
                return accounts != null ? accounts : kotlin.collections.EmptyList.INSTANCE;

            case 2:
                // Cases 2 and 3, like the default, only reject a null input and then discard it,
                // turning any emission into Unit.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "it");
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "it");
                return kotlin.Unit.INSTANCE;

            case 4:
                java.util.List<app.dto.ChannelDTO> dtos = (java.util.List<app.dto.ChannelDTO>) p;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtos, "it");

                // Channel title and category default to "" when null, and the image is passed as
                // it is.
                java.util.List channels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dtos, 10));
                for (app.dto.ChannelDTO channelDTO : dtos) {
                    String channelTitle = channelDTO.getTitle();
                    if (channelTitle == null) channelTitle = "";
                    channels.add(new ChannelItem(channelTitle, channelDTO.getImage(), channelDTO.getCategoryName() != null ? channelDTO.getCategoryName() : ""));
                }

                return channels;
            case 5:

                java.util.List<app.dto.DistributorDTO> distributors = (java.util.List<app.dto.DistributorDTO>)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distributors, "it");
                java.util.List list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(distributors, 10));
                // Each distributor's numeric id becomes a string, null title or address becomes
                // "", null phones become an empty list, and a LatLng is made only when both
                // coordinates are present. Distance text joins the value and the unit, so 2.5 with
                // "km" gives "2.5km", while a null or zero distance gives "N/A".
                for (app.dto.DistributorDTO dto : distributors)
                    list.add(new Distributor(
                            String.valueOf(dto.getId()),
                            dto.getTitle() != null ? dto.getTitle() : "",
                            dto.getImage(),
                            dto.getAddress() != null ? dto.getAddress() : "",
                            dto.getLatitude() != null && dto.getLongitude() != null ? new com.google.android.gms.maps.model.LatLng(dto.getLatitude(), dto.getLongitude()) : null,
                            dto.getPhone() != null ? dto.getPhone() : (java.util.List) kotlin.collections.EmptyList.INSTANCE,
                            dto.getWorkingHours(),
                            dto.getDistance() != null && dto.getDistance().doubleValue() != 0 ? dto.getDistance().doubleValue() + dto.getUnit() : "N/A"));
                // The distributor list is wrapped in a ValueHolder instead of being returned bare,
                // unlike the channel branch.
                return new ValueHolder(list);

            case 6:
                app.api.response.MessageResponse messageResponse = (app.api.response.MessageResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageResponse, "it");
                // The message is returned unchanged, null included.
                return messageResponse.getMessage();

            case 7:

                app.api.response.GetCitiesForScooterResponse response7 = (app.api.response.GetCitiesForScooterResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response7, "it");

                java.util.List<app.api.response.CazaDTO> cazas = response7.getCazaList();
                return cazas != null ? cazas : kotlin.collections.EmptyList.INSTANCE;

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, "it");
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Builds an object from container lookups; which lookups are made and what comes back depend
     * only on kind.
     */
    @Override
    public Object g(b8.s_2 container) {
        switch (kind) {
            case 0:
                // Kind 0 hands the whole container to AbtRegistrar.a and returns its result.
                return com.google.firebase.abt.component.AbtRegistrar.a(container);
            case 1:
                // Kind 1 makes four container lookups, keyed by Context, v7.d_2, j8.g_2 and
                // t8.g_2, in that argument order.
                return new j8.f(
                        container.a(Context.class),
                        container.a(v7.d_2.class).d(),
                        container.g(j8.g_2.class),
                        container.j(t8.g_2.class));
            default:
                Set set = container.g(t8.d_2.class);
                // lazily creates the shared registrar instance
                t8.c_2 registrar = t8.c_2.b;
                // The field is read once without the lock and again inside it, so a thread that
                // waited on the lock reuses the instance another thread just stored instead of
                // making a second one.
                if (registrar == null) {
                    synchronized (t8.c_2.class) {
                        registrar = t8.c_2.b;
                        if (registrar == null) {
                            registrar = new t8.c_2();
                            t8.c_2.b = registrar;
                        }
                    }
                }
                // Every call reuses the same registrar but builds a fresh t8.b_2 around the set
                // fetched for this call.
                return new t8.b_2(set, registrar);
        }
    }
}
