/*
 * Gives usage reports the host app's package name, label and installer, each looked up from the
 * Context only when first requested and then reused. The label and installer lookups both go
 * through getPackageName(), so asking for either one resolves the package name first.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

import android.content.Context;

import com.google.android.libraries.navigation.internal.apps.PackageInfoUtil;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class AppInfo
{
	private final Supplier<String> packageName;
	private final Supplier<String> label;
	private final Supplier<String> installer;

	public AppInfo(Context context)
	{
		this.packageName = Suppliers.memoize(() -> context.getPackageName());
		// These lambdas run only on the first get, so calling getPackageName() here does not look
		// anything up while the constructor runs.
		this.label = Suppliers.memoize(() -> PackageInfoUtil.getLabel(context, getPackageName()));
		this.installer = Suppliers.memoize(() -> PackageInfoUtil.getInstaller(context.getPackageManager(), getPackageName()));
	}

	public String getInstaller()
	{
		return this.installer.get();
	}

	public String getPackageName()
	{
		return this.packageName.get();
	}

	public String getLabel()
	{
		return this.label.get();
	}

}
