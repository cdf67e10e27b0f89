/*
 * Marks a Source whose type parameter R may be nullable.
 */
package app.flow

interface SingleValueSource<R : Any?> : Source<R>
