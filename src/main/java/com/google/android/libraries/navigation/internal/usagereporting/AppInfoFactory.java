/*
 * Dependency-injection factory that builds an AppInfo from the Context that its provider supplies.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class AppInfoFactory implements Factory
{

	private final Provider<Context> contextProvider;

	private AppInfoFactory(Provider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	private static AppInfo newAppInfo(Context context)
	{
		return new AppInfo(context);
	}

	public static AppInfoFactory create(Provider<Context> contextProvider)
	{
		return new AppInfoFactory(contextProvider);
	}

	/**
	 * Every get() asks the provider for a Context and builds a new AppInfo, so lookups cached in
	 * one instance are not shared with the next.
	 */
	@Override
	public final Object get()
	{
		return this.createAppInfo();
	}

	private final AppInfo createAppInfo()
	{
		return newAppInfo(this.contextProvider.get());
	}

}
