/*
 * Builds usage-report senders and picks the URL they post to. The constructor reads a server host
 * override from the manifest metadata once, behind a memoized supplier. getEndpointUrl checks that
 * override against the known Endpoint hosts, then falls back to the URL in NavigationSettings and
 * finally to production. createSender calls getEndpointUrl for each new sender, so settings read
 * after construction still take effect.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoSource;
import com.google.android.libraries.navigation.internal.events.Clock2;
import com.google.android.libraries.navigation.internal.http.Transport;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.navconfig2.NavigationSettings;
import com.google.android.libraries.navigation.internal.netcache.RouteAction;
import com.google.android.libraries.navigation.internal.requests.RequestSender;
import com.google.android.libraries.navigation.internal.requests.RequestSenderFactory;

import java.util.concurrent.Executor;

import time.Clock;

public class UsageReportingClient implements RequestSenderFactory
{
	private static final Logger2 LOGGER = Logger2.forClassName("com/google/android/libraries/navigation/internal/xk/i");
	private final Clock clock;
	private final Clock2 eventSink;
	private final Executor executor;
	private final AppInfo appInfo;
	private final Provider<NavigationSettings> settingsProvider;
	/**
	 * Holds the manifest host override. It yields null when the metadata has no such key, and the
	 * empty string when the metadata couldn't be read.
	 */
	private final Supplier<String> serverUrl;

	public UsageReportingClient(Clock clock, Clock2 eventSink, Executor executor, AppInfo appInfo, Provider<NavigationSettings> settingsProvider, Context context)
	{
		this.clock = clock;
		this.eventSink = eventSink;
		this.executor = executor;
		this.appInfo = appInfo;
		this.settingsProvider = settingsProvider;
		this.serverUrl = readServerUrl(context);
	}

	@Override
	public final <S extends ClientInfoSource> RequestSender<S> createSender(ClientInfoSource clientInfoSource, RouteAction routeAction, Transport transport)
	{
        String s = this.getEndpointUrl();
        // The transport argument is not handed to the sender; only the resolved URL and the shared
        // clock, event sink, executor and app info are.
        return new UsageReportSender<>(clientInfoSource, s, this.clock, routeAction, this.appInfo, this.eventSink, this.executor);
	}

	/**
	 * Reads the usage server override from the app's manifest metadata, or yields an empty host
	 * when the metadata can't be read.
	 */
	private static Supplier<String> readServerUrl(Context context)
	{
		try
		{
            String string = context.getPackageName();
            // Flag 128 asks the package manager to fill in metaData, which the next line reads;
            // without it the bundle would be null.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(string, 128);
            Bundle bundle = applicationInfo.metaData;
            return Suppliers.memoize(new ServerUrlOverrideSupplier(bundle));
		}
		catch (PackageManager.NameNotFoundException | NullPointerException ignored)
		{
			return Suppliers.memoize(EmptyStringSupplier.INSTANCE);
		}
	}

	/**
	 * Uses the manifest override first, then the configured URL, then the production endpoint.
	 */
	public String getEndpointUrl()
	{
		// Only an exact, known host maps to a URL. For
		// "staging-navigationsdkusage.sandbox.googleapis.com" this gives the STAGING URL, while a
		// null, empty or unlisted host maps to EMPTY, whose URL is empty and so triggers the
		// settings fallback.
		String string = Endpoint.fromHost(this.serverUrl.get()).url;
		if (string.isEmpty())
		{
			string = this.settingsProvider.get().usageServerUrl;
		}

		if (string.isEmpty())
		{
			string = Endpoint.PROD.url;
		}

		return string;
	}

	public enum Endpoint {
		PROD("navigationsdkusage.googleapis.com"),
		STAGING("staging-navigationsdkusage.sandbox.googleapis.com"),
		AUTOPUSH("autopush-navigationsdkusage.sandbox.googleapis.com"),
		EMPTY(""),
		;


		private final String host;
		public final String url;

		Endpoint(String host)
		{
			this.host = host;
			this.url = (!host.isEmpty() ? androidx.compose.compiler.plugins.kotlin.lower.d.c("https://", host, "/v1:reportUsage") : "");
		}

		public static Endpoint fromHost(String someHost)
		{
			if (PROD.host.equals(someHost))
			{
				return PROD;
			}
			else if (STAGING.host.equals(someHost))
			{
				return STAGING;
			}
			else if (AUTOPUSH.host.equals(someHost))
			{
				return AUTOPUSH;
			}
			else
			{
				return EMPTY;
			}
		}
	}

}
