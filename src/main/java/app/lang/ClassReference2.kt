/*
 * Wraps a Java Class as a ClassContainer whose equality and hash depend only on that class.
 */
package app.lang

internal class ClassReference2(override val jClass: Class<*>): ClassContainer {

    override fun equals(other: Any?): Boolean =
        other is ClassReference2 && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
