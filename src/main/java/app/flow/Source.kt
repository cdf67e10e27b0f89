package app.flow

/**
 * The root of the source types in this package: a source of T values. None of them calls a member
 * on it.
 */
interface Source<out T>
