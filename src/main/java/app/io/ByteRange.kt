/*
 * Holds a start and an end offset as Long values.
 */
package app.io

class ByteRange(val start: Long, val end: Long, count: Int)
