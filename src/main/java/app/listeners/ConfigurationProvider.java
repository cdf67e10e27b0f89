/*
 * Declares two registration methods: one takes a listener typed on Configuration, the other a
 * separate listener type.
 */
package app.listeners;

import android.content.res.Configuration;

import androidx.fragment.app.z;

import n0.a_2;

public interface ConfigurationProvider {

    void addOnConfigurationChangedListener(a_2<Configuration> listener);

    void addOnMultiWindowModeChangedListener(z listener);
}
