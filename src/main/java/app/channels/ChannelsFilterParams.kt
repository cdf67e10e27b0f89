/*
 * Chosen package, category and audio ids, each a nullable string.
 */
package app.channels

data class ChannelsFilterParams(val packageSelected: String?, val category: String?, val audio: String?)
