/*
 * Dependency-injection factory for UsageReportingClient. It keeps one provider per constructor
 * argument and, on each get(), resolves them and builds a new client.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.events.Clock2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.NavigationSettings;

import java.util.concurrent.Executor;

import time.Clock;

public final class UsageReportingClientFactory implements Factory
{
	private final Provider<Clock> clockProvider;
	private final Provider<Clock2> eventSinkProvider;
	private final Provider<Executor> executorProvider;
	private final Provider<AppInfo> appInfoProvider;
	/**
	 * Unlike the other providers, this one is handed to the client unresolved, so the client reads
	 * NavigationSettings afresh whenever it resolves an endpoint URL.
	 */
	private final Provider<NavigationSettings> settingsProvider;
	private final Provider<Context> contextProvider;

	private UsageReportingClientFactory(Provider<Clock> clockProvider, Provider<Clock2> eventSinkProvider, Provider<Executor> executorProvider, Provider<AppInfo> appInfoProvider, Provider<NavigationSettings> settingsProvider, Provider<Context> contextProvider)
	{
		this.clockProvider = clockProvider;
		this.eventSinkProvider = eventSinkProvider;
		this.executorProvider = executorProvider;
		this.appInfoProvider = appInfoProvider;
		this.settingsProvider = settingsProvider;
		this.contextProvider = contextProvider;
	}

	private static UsageReportingClient newClient(Clock clock, Clock2 eventSink, Executor executor, AppInfo appInfo, Provider<NavigationSettings> settingsProvider, Context context)
	{
		return new UsageReportingClient(clock, eventSink, executor, appInfo, settingsProvider, context);
	}

	/**
	 * Static entry point for creating the factory. It only stores the providers, so no dependency
	 * is resolved until get() is called.
	 */
	public static UsageReportingClientFactory create(Provider<Clock> clockProvider, Provider<Clock2> eventSinkProvider, Provider<Executor> executorProvider, Provider<AppInfo> appInfoProvider, Provider<NavigationSettings> settingsProvider, Provider<Context> contextProvider)
	{
		return new UsageReportingClientFactory(clockProvider, eventSinkProvider, executorProvider, appInfoProvider, settingsProvider, contextProvider);
	}

	@Override
	public final Object get()
	{
		return this.createClient();
	}

	private final UsageReportingClient createClient()
	{
		// Each call pulls a Context, clock, event sink, executor and AppInfo from their providers.
		// The client's constructor uses the Context only to read the manifest server override, so
		// each new client reads that metadata again.
		return newClient(this.clockProvider.get(), this.eventSinkProvider.get(), this.executorProvider.get(), this.appInfoProvider.get(), this.settingsProvider, this.contextProvider.get());
	}

}
