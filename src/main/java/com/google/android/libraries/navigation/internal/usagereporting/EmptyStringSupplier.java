/*
 * Supplier that always returns the empty string; UsageReportingClient falls back to its shared
 * INSTANCE when the manifest metadata can't be read.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class EmptyStringSupplier implements Supplier
{
	public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier(0);

	private EmptyStringSupplier()
	{
	}

	@Override
	public final Object get()
	{
		return "";
	}

	public EmptyStringSupplier(int ignored)
	{
	}

}
