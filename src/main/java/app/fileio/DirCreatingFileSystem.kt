/*
 * Wraps a u_2 so that j first walks up file.e() while e reports false, hands those ancestors to
 * b.c outermost first, then delegates j to b.
 */
package app.fileio

import mg.f0_2
import mg.m_2
import mg.u_2
import mg.z

class DirCreatingFileSystem(delegate: u_2) : m_2(delegate) {
    override fun j(file: z): f0_2 {
        var parent: z? = file.e()
        if (parent != null) {
            val missing = ArrayDeque<z>()
            while (parent != null && !e(parent)) {
                // addFirst reverses the walk: nearest p1, then p2, gives [p2, p1], so c reaches p2
                // first.
                missing.addFirst(parent)
                parent = parent.e()
            }

            missing.forEach(b::c)
        }

        return b.j(file)
    }

}
