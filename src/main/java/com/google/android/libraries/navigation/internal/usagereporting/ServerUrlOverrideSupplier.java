package com.google.android.libraries.navigation.internal.usagereporting;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Supplier;

/**
 * Supplies the usage server host set in the app's manifest metadata.
 */
public final class ServerUrlOverrideSupplier implements Supplier
{
	private Bundle metaData;

	@Override
	public final Object get()
	{
		// A null bundle, meaning no manifest metadata, yields null like an absent key.
		Bundle bundle = this.metaData;
        // Returns null when the key is absent; the caller maps that to the EMPTY endpoint.
        return bundle == null ? null : bundle.getString("com.google.android.libraries.navigation.service.usage_server_url_override");
	}

	public ServerUrlOverrideSupplier(Bundle bundle)
	{
		this.metaData = bundle;
	}

}
