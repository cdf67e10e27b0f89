/*
 * Pairs a loaded profile with the mouhafaza list for its address pickers.
 */
package account

import app.api.response.ProfileDTO
import app.api.response.MouhafazaDto

data class ProfileData(val profile: ProfileDTO, val districtsList: List<MouhafazaDto>)
