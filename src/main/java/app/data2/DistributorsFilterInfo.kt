/*
 * Area and caza filter values; either may be null.
 */
package app.data2

data class DistributorsFilterInfo(val area: String?, val caza: String?)
