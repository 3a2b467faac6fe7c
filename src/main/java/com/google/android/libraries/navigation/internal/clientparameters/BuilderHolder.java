/*
 * Wraps a SettingsItem builder supplied at construction in an object that can be passed wherever a
 * ConfigListener is expected.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.listeners.ConfigListener;
import com.google.android.libraries.navigation.internal.navconfig2.SettingsItem;

public final class BuilderHolder implements ConfigListener {
	private SettingsItem.Builder builder;

	public BuilderHolder(SettingsItem.Builder builder) {
		this.builder = builder;
	}
}
