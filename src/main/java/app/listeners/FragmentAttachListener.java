/*
 * Declares two registration methods that take the same listener type, one for each attach phase.
 */
package app.listeners;

import androidx.fragment.app.a0_2;

public interface FragmentAttachListener {

    void addOnPreAttachListener(a0_2 listener);

    void addOnPostAttachListener(a0_2 listener);
}
