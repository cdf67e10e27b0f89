/*
 * Each invoke returns a new English-locale SimpleDateFormat for month, day and time.
 */
package app.usecase

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatFactory : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("MMMM d 'at' h:mm aa", Locale.ENGLISH)
}
