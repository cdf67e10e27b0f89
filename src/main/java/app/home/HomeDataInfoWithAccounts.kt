/*
 * Pairs an optional user with a list of IPTV receiver accounts.
 */
package app.home

import app.data2.User
import app.api.response.IptvReceiverDto

data class HomeDataInfoWithAccounts(val user: User?,
                                    val accounts: List<IptvReceiverDto>)
