/*
 * Gson reply describing a renewal: three titled sections, a choice of TV counts, additional
 * receivers, renewal rows and a total price. Every property is a var with a default, so the class
 * has a no-arg constructor. Keys missing from the JSON leave null or 0.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class RenewalSummary : BaseResponse() {
    @a_2
    @c_2("Title1")
    var title1: String? = null

    @a_2
    @c_2("SubTitle1")
    var subTitle1: String? = null

    @a_2
    @c_2("SmartCardNbr")
    var smartCardNbr: String? = null

    @a_2
    @c_2("Title2")
    var title2: String? = null

    @a_2
    @c_2("ListNumberOfTvs")
    var listNumberOfTvs: List<Int>? = null

    /**
     * Inferred as Int. When NumberOfTvsSelected is missing it stays 0, even if 0 is not in
     * listNumberOfTvs.
     */
    @a_2
    @c_2("NumberOfTvsSelected")
    var numberOfTvsSelected = 0

    @a_2
    @c_2("Title3")
    var title3: String? = null

    @a_2
    @c_2("ColumnHeaders")
    var columnHeaders: List<String>? = null

    @a_2
    @c_2("ListAdditionalReceivers")
    var listAdditionalReceivers: List<AdditionalReceiverDto>? = null

    @a_2
    @c_2("ListOfRenewals")
    var listOfRenewals: List<AccountPackagesResponse.AccountRenewal>? = null

    @a_2
    @c_2("TotalPriceTitle")
    var totalPriceTitle: String? = null

    @a_2
    @c_2("TotalPriceValue")
    var totalPriceValue: String? = null

    @a_2
    @c_2("TotalPriceSubTitle")
    var totalPriceSubTitle: String? = null
}
