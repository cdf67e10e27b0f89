/*
 * Turns an index chosen in the language popup into its label and code and passes them, with the
 * popup, to onSelected.
 */
package app.feature

import app.popup.SelectionPopupWindow

import kotlin.jvm.internal.Ref

class LanguageDialogCallback(
    private val onSelected: (SelectionPopupWindow?, String, String) -> Unit,
    private val dialog: Ref.ObjectRef<SelectionPopupWindow?>,
    private val languages: Array<String>,
    private val languageCodes: Array<String>
) : (Int) -> Unit {

    /**
     * dialog.element is read at selection time, so the popup can be assigned after this callback
     * is built. languages and languageCodes must be parallel, and an out-of-range index throws.
     */
    override fun invoke(selectedIndex: Int) {
        onSelected(
            dialog.element,
            languages[selectedIndex],
            languageCodes[selectedIndex]
        )
    }
}
