package app.account;

import app.collections.CacheState;
import collections.CollectionUtils;
import app.dto.ChannelDTO;
import app.dto.PackageDto;
import app.functional.Transformer;
import app.lang.Intrinsics;
import lang.Unit;
import app.data2.ChannelItem;
import app.data2.HomePackageItem;
import app.api.response.CurrencyDTO;
import response.EmptyResponse;
import app.api.response.GetCitiesResponse;
import app.api.response.GetCurrenciesResponse;
import app.api.response.MouhafazaDto;
import response.SendContactUsResponse;
import response.ValidationMessageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless mappers chosen by kind. RequestFunction uses kind 3 for the contact-us response.
 */
public final class ListMapper implements Transformer {
    public final int kind;

    public ListMapper(int i) {
        this.kind = i;
    }

    @Override // app.functional.Transformer
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The response only gets a null check and is then discarded for Unit.
                Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
                return Unit.INSTANCE;
            case 1:
                GetCitiesResponse it2 = (GetCitiesResponse) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                List<MouhafazaDto> list = it2.getLocations();
                // A null location list becomes CacheState.EMPTY; otherwise the same list object is
                // returned.
                return list == null ? CacheState.EMPTY : list;
            case 2:
                List<ChannelDTO> list2 = (List<ChannelDTO>) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                // One ChannelItem per DTO, in input order. image passes through as given; title
                // and category default to empty strings.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
                for (ChannelDTO channelDTO : list2) {
                    String title = channelDTO.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String image = channelDTO.getImage();
                    String categoryName = channelDTO.getCategoryName();
                    if (categoryName == null) {
                        categoryName = "";
                    }
                    arrayList.add(new ChannelItem(title, image, categoryName));
                }
                return arrayList;
            case 3:
                Intrinsics.checkNotNullParameter((SendContactUsResponse) obj, "it");
                return Unit.INSTANCE;
            case 4:
                List<PackageDto> list3 = (List<PackageDto>) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                for (PackageDto packageDto : list3) {
                    // The id is stringified with String.valueOf, so HomePackageItem always
                    // receives text.
                    String valueOf = String.valueOf(packageDto.getId());
                    String title2 = packageDto.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    arrayList2.add(new HomePackageItem(valueOf, title2, packageDto.getImage()));
                }
                return arrayList2;
            case 5:
                ValidationMessageResponse it3 = (ValidationMessageResponse) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                String validationMessage = it3.getValidationMessage();
                return validationMessage == null ? "" : validationMessage;
            // Every kind above 5 maps currencies here, and a null list becomes CacheState.EMPTY.
            default:
                GetCurrenciesResponse it4 = (GetCurrenciesResponse) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                List<CurrencyDTO> list4 = it4.getCurrencies();
                return list4 == null ? CacheState.EMPTY : list4;
        }
    }
}
