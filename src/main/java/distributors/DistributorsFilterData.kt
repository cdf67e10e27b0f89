/*
 * Carries the area and caza choice lists loaded for the distributor filters.
 */
package distributors

import app.data2.LocalizedText

data class DistributorsFilterData(
        val areas: List<LocalizedText>,
        val cazas: List<LocalizedText>
)
