/*
 * Options for the three filter spinners: packages, categories and audio types. Each option shows
 * its name through toString and has a nullable id that is matched against saved filter values.
 */
package app.channels

data class ChannelsFilterData(val packages: List<ChannelsFilterData.FilterOption>, val categories: List<ChannelsFilterData.FilterOption>, val audioTypes: List<ChannelsFilterData.FilterOption>) {
    data class FilterOption(val name: String, val id: String?) {
        override fun toString(): String {
            return name
        }
    }
}
