/*
 * Gson reply whose AccountsSummaryList entries are read as IptvReceiverDto objects, typed as
 * nullable.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ProfileGetAccountsSummaryResponse(
    @c_2("AccountsSummaryList") @a_2 val accountsSummaryList: List<IptvReceiverDto>?
) : BaseResponse()
