/*
 * Returns at most the first count characters of s.
 */
package app.text

fun take(count: Int, s: String): String {
  if (count < 0) {
    throw IllegalArgumentException("Requested character count $count is less than zero.".toString())
  }
  val length: Int = s.length
  // Clamps: take(5, "abc") gives "abc", and take(2, "abc") gives "ab".
  val endIndex =
    if (count > length) length else count
  val substring = s.substring(0, endIndex)
  return substring
}
