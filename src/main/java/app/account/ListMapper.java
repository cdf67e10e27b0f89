/*
 * Collects small response-to-model conversions behind one Transformer, with the conversion chosen
 * by the kind fixed at construction. Kinds 0 and 3 reduce any BaseResponse to Unit. Kind 1
 * extracts the city location list, kind 2 builds ChannelItem rows, kind 4 builds HomePackageItem
 * rows, and kind 5 extracts a validation message. The incoming object must match the type its kind
 * casts to, or apply throws ClassCastException. Missing text and missing lists are replaced with
 * empty values, so callers get no null strings or lists from these fields.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import app.dto.ChannelDTO;
import app.dto.PackageDto;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.data2.ChannelItem;
import app.data2.HomePackageItem;
import app.api.response.CurrencyDTO;
import app.api.response.BaseResponse;
import app.api.response.GetCitiesResponse;
import app.api.response.GetCurrenciesResponse;
import app.api.response.MouhafazaDto;
import app.api.response.ValidationResponse2;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper implements Transformer {
    public final int kind;

    public ListMapper(int i) {
        this.kind = i;
    }

    @Override // app.functional.Transformer
    public final Object apply(Object obj) {
        // No kind keeps state between calls, so one instance can be reused for any number of
        // items.
        switch (this.kind) {
            case 0:
                // Only the null check runs; the response's contents are ignored and the result is
                // always Unit.INSTANCE.
                Intrinsics.checkNotNullParameter((BaseResponse) obj, "it");
                return Unit.INSTANCE;
            case 1:
                GetCitiesResponse it2 = (GetCitiesResponse) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                List<MouhafazaDto> list = it2.getLocations();
                // A null location list becomes CollectionsKt.emptyList(); otherwise the same list object is
                // returned.
                return list == null ? CollectionsKt.emptyList() : list;
            case 2:
                List<ChannelDTO> list2 = (List<ChannelDTO>) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                // The result list is presized to the channel count, so the output has exactly one
                // ChannelItem per input DTO, in the same order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (ChannelDTO channelDTO : list2) {
                    String title = channelDTO.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    // The image is passed on unchanged and may be null, while title and category
                    // name get empty-string defaults.
                    String image = channelDTO.getImage();
                    String categoryName = channelDTO.getCategoryName();
                    if (categoryName == null) {
                        categoryName = "";
                    }
                    arrayList.add(new ChannelItem(title, image, categoryName));
                }
                return arrayList;
            case 3:
                Intrinsics.checkNotNullParameter((BaseResponse) obj, "it");
                // Behaves the same as kind 0; RequestFunction uses ListMapper(3) to turn the
                // contact-us response into Unit.
                return Unit.INSTANCE;
            case 4:
                List<PackageDto> list3 = (List<PackageDto>) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (PackageDto packageDto : list3) {
                    // String.valueOf turns the package id into text, so id 12 becomes "12".
                    String valueOf = String.valueOf(packageDto.getId());
                    String title2 = packageDto.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    arrayList2.add(new HomePackageItem(valueOf, title2, packageDto.getImage()));
                }
                return arrayList2;
            case 5:
                ValidationResponse2 it3 = (ValidationResponse2) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                String validationMessage = it3.getValidationMessage();
                // A null validation message becomes an empty string, so callers always get a
                // String.
                return validationMessage == null ? "" : validationMessage;
            // Every kind above 5 maps currencies here, and a null list becomes CollectionsKt.emptyList().
            default:
                GetCurrenciesResponse it4 = (GetCurrenciesResponse) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                List<CurrencyDTO> list4 = it4.getCurrencies();
                return list4 == null ? CollectionsKt.emptyList() : list4;
        }
    }
}
