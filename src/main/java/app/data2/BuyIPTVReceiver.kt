/*
 * Groups selectable receivers with plain id-title options.
 */
package app.data2

data class BuyIPTVReceiver(val receivers: List<Receivers>, val options: List<Options>) {
    data class Receivers @JvmOverloads constructor(val id: Int,
                         val title: String,
                         val description: String = "ccccccccccccccccccccccccccccccccccccccc",
                         val isChecked: Boolean = false,
                         var expanded: Boolean = false)
    data class Options(val id: Int, val title: String)
}
