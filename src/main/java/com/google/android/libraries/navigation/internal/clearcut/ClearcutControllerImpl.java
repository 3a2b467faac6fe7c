/*
 * Gives the navigation layer one controller for metrics and log uploads by forwarding timers,
 * counters, observers and dimension updates to an injected metrics recorder, and by sending log
 * events through one of two loggers. The constructor registers the recorder with the registrar and
 * hooks an event counter and a flush task into it. Each sent event becomes an EventTask, which
 * runs on the calling thread or on the executor. That task reads the pending event queue and
 * chooses a logger from the connectivity result and the event's flags. Its request combines client
 * information from createClientInformation, device timing headers from buildDeviceTimings and a
 * config value.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.accounts.Account;
import android.app.Application;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.navconfig2.dw;
import com.google.android.libraries.navigation.internal.navconfig2.m_2;
import com.google.android.libraries.navigation.internal.navconfig2.p_2;
import com.google.android.libraries.navigation.internal.jo.e;
import com.google.android.libraries.navigation.internal.netcache.n_2;
import com.google.android.libraries.navigation.internal.kw.f_2;
import com.google.android.libraries.navigation.internal.metrics2.q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class ClearcutControllerImpl implements com.google.android.libraries.navigation.internal.ni.c_2 {
	/**
	 * Shared counter whose increment and save callbacks are handed to metricsRecorder in the
	 * constructor; it holds an AtomicInteger because those callbacks may run on any thread.
	 */
	private final EventCounter counter = new EventCounter();
	/**
	 * Yields the p_2 prototype that createClientInformation copies into a new builder on every
	 * call, so the supplied object is only read, never written.
	 */
	private final cg_2<p_2> clientInfoSupplier = cj_2.a(new aa_2(this));
	private final Application application;
	private final com.google.android.libraries.navigation.internal.og.a_2 logger;
	private final com.google.android.libraries.navigation.internal.og.a_2 secondaryLogger;
	private final com.google.android.libraries.navigation.internal.aht.a_2<bs> configSupplier;
	private final com.google.android.libraries.navigation.internal.agw.a_2<f_2> experimentFlagsSupplier;
	private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lt.a_2> sessionSupplier;
	private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> connectivitySupplier;
	private final String apiKey;
	private final com.google.android.libraries.navigation.internal.agw.a_2<n_2> pendingEventsSupplier;
	private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
	private final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ni.i_2> optionalClientInfo;
	private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.iv.a_2> deviceIdSupplier;
	private final com.google.android.libraries.navigation.internal.agw.a_2<e> clientStateSupplier;
	private final com.google.android.libraries.navigation.internal.nh.a_2 metricsRecorder;
	/**
	 * Built in the constructor from both loggers; the account token and account passed to
	 * a(byte[], Account) are forwarded to it unchanged.
	 */
	private final ac_2 accountRecorder;
	/**
	 * Each listener gets the client info builder after the device id is set and before
	 * addClientSettings runs, so a field also written by the settings ends up with the settings'
	 * value.
	 */
	private final com.google.android.libraries.navigation.internal.agw.a_2<Set<com.google.android.libraries.navigation.internal.ni.c_2.b_2>> listenersSupplier;
	/**
	 * Runs EventTask instances whose source does not ask for inline sending.
	 */
	private final Executor executor;

	static {
		// Builds a map of the q_2 metrics keyed by their a field; the result is discarded.
		new dv<>().a(q_2.f.a, q_2.f).a(q_2.b.a, q_2.b).a(q_2.e.a, q_2.e).a(q_2.a.a, q_2.a).a(q_2.d.a, q_2.d).a(q_2.c.a, q_2.c).a(q_2.g.a, q_2.g).a(q_2.h.a, q_2.h).a(q_2.i.a, q_2.i).a(q_2.j.a, q_2.j).a(q_2.k.a, q_2.k).a(q_2.l.a, q_2.l).a(q_2.m.a, q_2.m).a(q_2.n.a, q_2.n).a(q_2.o.a, q_2.o).a(q_2.p.a, q_2.p).a(q_2.q.a, q_2.q).a(q_2.r.a, q_2.r).a(q_2.s.a, q_2.s).a(q_2.t.a, q_2.t).a(q_2.u.a, q_2.u).a(q_2.v.a, q_2.v).c();
	}

	/**
	 * Every field is assigned before the recorder is given the counter callbacks and FlushTask,
	 * because those callbacks read this instance's experimentFlagsSupplier, logger,
	 * connectivitySupplier and application.
	 */
	public ClearcutControllerImpl(Application application, com.google.android.libraries.navigation.internal.aht.a_2<bs> configSupplier, com.google.android.libraries.navigation.internal.agw.a_2<f_2> experimentFlagsSupplier, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lt.a_2> sessionSupplier, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> connectivitySupplier, String apiKey, com.google.android.libraries.navigation.internal.agw.a_2<n_2> pendingEventsSupplier, com.google.android.libraries.navigation.internal.pz.b_2 clock, com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ni.i_2> optionalClientInfo, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.iv.a_2> deviceIdSupplier, com.google.android.libraries.navigation.internal.agw.a_2<e> clientStateSupplier, com.google.android.libraries.navigation.internal.og.a_2 logger, com.google.android.libraries.navigation.internal.og.a_2 secondaryLogger, bb_2 registrar, com.google.android.libraries.navigation.internal.nh.a_2 metricsRecorder, com.google.android.libraries.navigation.internal.agw.a_2<Set<com.google.android.libraries.navigation.internal.ni.c_2.b_2>> listenersSupplier, Executor executor) {
		String sectionName = "ClearcutControllerImpl.<init>";
		// The named section is a resource, so try-with-resources closes it on every exit path,
		// including exceptions; the same pattern wraps the other traced methods below.
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			this.application = application;
			this.logger = logger;
			this.secondaryLogger = secondaryLogger;
			this.configSupplier = configSupplier;
			this.experimentFlagsSupplier = experimentFlagsSupplier;
			this.sessionSupplier = sessionSupplier;
			this.connectivitySupplier = connectivitySupplier;
			this.apiKey = apiKey;
			this.pendingEventsSupplier = pendingEventsSupplier;
			this.clock = clock;
			this.optionalClientInfo = optionalClientInfo;
			this.deviceIdSupplier = deviceIdSupplier;
			this.clientStateSupplier = clientStateSupplier;
			this.metricsRecorder = metricsRecorder;
			accountRecorder = new ac_2(logger, secondaryLogger);
			this.listenersSupplier = listenersSupplier;
			this.executor = executor;
			// Wires the recorder: the registrar gets it first, then c receives the counter
			// increment, b the counter save, and a the FlushTask that logs app usage.
			registrar.a(metricsRecorder);
			metricsRecorder.c(counter::increment);
			metricsRecorder.b(counter::saveCount);
			metricsRecorder.a(new FlushTask());
		}

	}

	/**
	 * Wraps the recorder's timer so callers receive the c_3 timer type this class exposes.
	 */
	private final TimerWrapper newTimer() {
		String sectionName = "ClearcutControllerImpl.newTimer";
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			return new TimerWrapper(metricsRecorder.a());
		}

	}

	/**
	 * Logs one usage event under the log source "APP_USAGE_1P" with the application's package
	 * name, plus an account name when one is available; FlushTask reaches it through logUsage.
	 */
	private final void logClearcutUsage() {
		String sectionName = "ClearcutControllerImpl.logClearcutUsage";
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			com.google.android.libraries.navigation.internal.ix.e logEvent = connectivitySupplier.a().a();
			// The account is read from c() only when d() is true, otherwise null is passed;
			// buildEventWithSource follows the same d()/c() rule for events.
			String accountName = logEvent.d() ? logEvent.c() : null;
			com.google.android.libraries.navigation.internal.og.a_2.c_2 builder = logger.a(com.google.android.libraries.navigation.internal.afo.ad_2.a);
			builder.c = "APP_USAGE_1P";
			builder.b(accountName).a(application.getPackageName()).d();
		}

	}

	@Override
	public final com.google.android.libraries.navigation.internal.ni.d a() {
		// The cast holds because b() always returns the TimerWrapper made by newTimer().
		return (TimerWrapper)b();
	}

	@Override
	public final com.google.android.libraries.navigation.internal.ni.c_2.c_3 b() {
		return newTimer();
	}

	/**
	 * Builds the m_2 client information in this order: locale, a client info copy with the device
	 * id, listener edits, client-state settings, app ids, then an optional key override. The order
	 * matters because later steps can overwrite earlier fields. When customAppIds is null, the
	 * recorder's own ids from metricsRecorder.b() are used.
	 */
	public final m_2 createClientInformation(List<Integer> customAppIds) {
		String sectionName = "ClearcutControllerImpl.createClientInformation";
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			m_2.a_2 clientInformationBuilder = (m_2.a_2) m_2.a.q();
			String locale = com.google.android.libraries.navigation.internal.lg.p_2.a(Locale.getDefault());
			// This B()/r() check comes before each direct field write on a builder's message in
			// this file, and every new write must keep it in front.
			if (!clientInformationBuilder.b.B()) {
				clientInformationBuilder.r();
			}

			m_2 clientInformation = (m_2)clientInformationBuilder.b;
			// getClass() is a null check: a null locale string throws NullPointerException here,
			// before the field or its presence bit is set.
			locale.getClass();
			// Each field write is paired with setting a bit in b (or c); the same bits are what
			// addClientSettings tests on the settings message to decide whether a field is
			// present.
			clientInformation.b |= 2;
			clientInformation.d = locale;
			p_2 clientInfoPrototype = clientInfoSupplier.a();
			// A new builder is made from the prototype and seeded with it. The same a(g_2.e, null)
			// followed by a(prototype) step is used for the nested session info in
			// addClientSettings.
			p_2.a_2 clientInfoBuilder = (p_2.a_2) ((com.google.android.libraries.navigation.internal.afo.ap_2.b_2)clientInfoPrototype.a(com.google.android.libraries.navigation.internal.afo.ap_2.g_2.e, null)).a(clientInfoPrototype);
			String deviceId = deviceIdSupplier.a().a();
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			p_2 clientInfo = (p_2)clientInfoBuilder.b;
			deviceId.getClass();
			clientInfo.b |= 8;
			// The device id goes into field g with bit 8, but addClientSettings writes g again
			// when the settings have bit 2 of b set, so the settings value wins in that case.
			clientInfo.g = deviceId;
			Iterator<com.google.android.libraries.navigation.internal.ni.c_2.b_2> iterator = listenersSupplier.a().iterator();

			while(iterator.hasNext()) {
				com.google.android.libraries.navigation.internal.ni.c_2.b_2 listener = iterator.next();
				listener.a(clientInfoBuilder);
			}

			addClientSettings(clientInfoBuilder);
			if (!clientInformationBuilder.b.B()) {
				clientInformationBuilder.r();
			}

			clientInformation = (m_2)clientInformationBuilder.b;
			// The finished client info is built from its builder and then nested as field c (bit
			// 1) of the client information.
			p_2 clientInfoMessage = (p_2)clientInfoBuilder.p();
			clientInfoMessage.getClass();
			clientInformation.c = clientInfoMessage;
			clientInformation.b |= 1;
			// EventTask passes null for sources without their own app ids, so for example a plain
			// source gets metricsRecorder.b() here, while a g_2 source with ids {7, 9} gets [7,
			// 9].
			clientInformationBuilder.a(customAppIds == null ? metricsRecorder.b() : customAppIds);
			String apiKeyOverride = experimentFlagsSupplier.a().a(com.google.android.libraries.navigation.internal.kw.k.R, (String)null);
			// The flag value "*" counts as no override. For example, a null or "*" value leaves
			// field f unset with bit 4 clear, while any other string is stored in f with bit 4
			// set.
			if (apiKeyOverride != null && !"*".equals(apiKeyOverride)) {
				if (!clientInformationBuilder.b.B()) {
					clientInformationBuilder.r();
				}

				clientInformation = (m_2)clientInformationBuilder.b;
				clientInformation.b |= 4;
				clientInformation.f = apiKeyOverride;
			}

			return (m_2)clientInformationBuilder.p();
		}

	}

	@Override
	public void b(com.google.android.libraries.navigation.internal.nj.w_2.k observer) {
		metricsRecorder.b(observer);
	}

	@Override
	public final <CounterT, MetricT extends com.google.android.libraries.navigation.internal.nj.w_2.h_2<CounterT>> CounterT a(MetricT metric) {
		return metricsRecorder.a(metric);
	}

	/**
	 * Returns one or two header entries. The elapsed-time header is always first; the boot-count
	 * header is added only when bootCount.c() is true and the inner value from bootCount.a().a()
	 * also reports c(). For example, deviceElapsed 12345 with no boot count gives a single header
	 * "X-Device-Elapsed-Time" with value "12345".
	 */
	public static List<com.google.android.libraries.navigation.internal.ags.bc_2> buildDeviceTimings(long deviceElapsed, com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ni.i_2> bootCount) {
		List<com.google.android.libraries.navigation.internal.ags.bc_2> result = new ArrayList<>();
		// Both headers start from the same default instance bc_2.a, and each gets its own builder
		// from q().
		com.google.android.libraries.navigation.internal.ags.bc_2 defaultHeader = com.google.android.libraries.navigation.internal.ags.bc_2.a;
		com.google.android.libraries.navigation.internal.ags.bc_2.a_2 elapsedTimeBuilder = (com.google.android.libraries.navigation.internal.ags.bc_2.a_2) defaultHeader.q();
		if (!elapsedTimeBuilder.b.B()) {
			elapsedTimeBuilder.r();
		}

		com.google.android.libraries.navigation.internal.ags.bc_2 header = (com.google.android.libraries.navigation.internal.ags.bc_2)elapsedTimeBuilder.b;
		header.b |= 1;
		header.c = "X-Device-Elapsed-Time";
		// String.valueOf on a long gives plain decimal digits, so 12345 becomes "12345" and a
		// negative value keeps its minus sign.
		String deviceElapsedString = String.valueOf(deviceElapsed);
		if (!elapsedTimeBuilder.b.B()) {
			elapsedTimeBuilder.r();
		}

		header = (com.google.android.libraries.navigation.internal.ags.bc_2)elapsedTimeBuilder.b;
		deviceElapsedString.getClass();
		header.b |= 2;
		header.d = deviceElapsedString;
		// Built before the boot-count check so the elapsed-time header is present even when no
		// boot count is available.
		result.add((com.google.android.libraries.navigation.internal.ags.bc_2)elapsedTimeBuilder.p());
		if (bootCount.c()) {
			com.google.android.libraries.navigation.internal.aae.at<Integer> bootValue = bootCount.a().a();
			if (bootValue.c()) {
				com.google.android.libraries.navigation.internal.ags.bc_2.a_2 bootCountBuilder = (com.google.android.libraries.navigation.internal.ags.bc_2.a_2) defaultHeader.q();
				if (!bootCountBuilder.b.B()) {
					bootCountBuilder.r();
				}

				header = (com.google.android.libraries.navigation.internal.ags.bc_2)bootCountBuilder.b;
				header.b |= 1;
				header.c = "X-Device-Boot-Count";
				// The boxed Integer becomes its decimal text, for example 3 becomes "3".
				String bootValueString = String.valueOf(bootValue.a());
				if (!bootCountBuilder.b.B()) {
					bootCountBuilder.r();
				}

				header = (com.google.android.libraries.navigation.internal.ags.bc_2)bootCountBuilder.b;
				header.b |= 2;
				header.d = bootValueString;
				result.add((com.google.android.libraries.navigation.internal.ags.bc_2)bootCountBuilder.p());
			}
		}

		return result;
	}

	// Copies every field present in the client state settings into the client info builder.
	private final void addClientSettings(p_2.a_2 clientInfoBuilder) {
		// Each block below tests one presence bit in clientSettings.b or clientSettings.c and,
		// only when it is set, copies that field and sets the matching bit in the client info's b
		// or c; a settings message with no bits set changes nothing but r.
		com.google.android.libraries.navigation.internal.ags.x_2 clientSettings = clientStateSupplier.a().a(false);
		// Field r is always written with GMM_ANDROID's number and bit 262144 is always set,
		// whatever the settings hold. Only field s takes the app id from the settings.
		p_2.b_2 appId = p_2.b_2.GMM_ANDROID;
		if (!clientInfoBuilder.b.B()) {
			clientInfoBuilder.r();
		}

		p_2 clientInfo = (p_2)clientInfoBuilder.b;
		clientInfo.r = appId.j;
		clientInfo.b |= 262144;
		if ((clientSettings.c & 8388608) != 0) {
			// A number that p_2.b_2.a does not map to an enum value comes back null and is stored
			// as UNKNOWN instead.
			appId = p_2.b_2.a(clientSettings.T);
			if (appId == null) {
				appId = p_2.b_2.UNKNOWN;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.s = appId.j;
			clientInfo.b |= 524288;
		}

		String text;
		// This overwrites the device id that createClientInformation placed in field g.
		if ((clientSettings.b & 2) != 0) {
			text = clientSettings.e_3;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 8;
			clientInfo.g = text;
		}

		if ((clientSettings.b & 4) != 0) {
			text = clientSettings.f;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 1;
			clientInfo.d_3 = text;
		}

		if ((clientSettings.b & 16) != 0) {
			text = clientSettings.g;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 2;
			clientInfo.e_3 = text;
		}

		com.google.android.libraries.navigation.internal.adj.a_2 location;
		if ((clientSettings.b & 128) != 0) {
			location = clientSettings.i;
			// An unset location message reads as null here and is replaced by the default instance
			// a, so the presence bit is never paired with a null field.
			if (location == null) {
				location = com.google.android.libraries.navigation.internal.adj.a_2.a;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			location.getClass();
			clientInfo.f = location;
			clientInfo.b |= 4;
		}

		// This field's presence bit lives in the client info's second bit set c, not b.
		if ((clientSettings.b & 1) != 0) {
			text = clientSettings.d;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.c |= 32;
			clientInfo.H = text;
		}

		if ((clientSettings.b & 1024) != 0) {
			text = clientSettings.k;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 32;
			clientInfo.i = text;
		}

		if ((clientSettings.b & 16777216) != 0) {
			text = clientSettings.v;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 1024;
			clientInfo.n = text;
		}

		int intValue;
		if ((clientSettings.c & 131072) != 0) {
			intValue = clientSettings.N;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 134217728;
			clientInfo.A = intValue;
		}

		long longValue;
		if ((clientSettings.c & 262144) != 0) {
			longValue = clientSettings.O;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 268435456;
			clientInfo.B = longValue;
		}

		if ((clientSettings.c & 524288) != 0) {
			longValue = clientSettings.P;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 536870912;
			clientInfo.C = longValue;
		}

		boolean booleanValue;
		if ((clientSettings.c & 65536) != 0) {
			booleanValue = clientSettings.M;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 1048576;
			clientInfo.t = booleanValue;
		}

		if ((clientSettings.c & 512) != 0) {
			intValue = clientSettings.H;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 2097152;
			clientInfo.u = intValue;
		}

		if ((clientSettings.c & 1024) != 0) {
			intValue = clientSettings.I;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 4194304;
			clientInfo.v = intValue;
		}

		if ((clientSettings.c & 32) != 0) {
			text = clientSettings.D;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 67108864;
			clientInfo.z = text;
		}

		if ((clientSettings.c & 128) != 0) {
			longValue = clientSettings.F;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.b |= 256;
			clientInfo.l = longValue;
		}

		if ((clientSettings.c & 64) != 0) {
			text = clientSettings.E;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 128;
			clientInfo.k = text;
		}

		if ((clientSettings.c & 256) != 0) {
			// An unrecognised release-level number maps to UNKNOWN_RELEASE_LEVEL rather than
			// leaving the field unset.
			dw releaseLevel = dw.a(clientSettings.G);
			if (releaseLevel == null) {
				releaseLevel = dw.UNKNOWN_RELEASE_LEVEL;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.p = releaseLevel.g;
			clientInfo.b |= 4096;
		}

		if ((clientSettings.c & 16) != 0) {
			text = clientSettings.C;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 8388608;
			clientInfo.w = text;
		}

		if ((clientSettings.c & 4) != 0) {
			text = clientSettings.A;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.b |= 16777216;
			clientInfo.x = text;
		}

		if ((clientSettings.b & 2097152) != 0) {
			// A null nested message falls back to the default instance p_2.f_2.a before it is
			// stored as field y.
			p_2.f_2 presentationProtoBuilder = clientSettings.s;
			if (presentationProtoBuilder == null) {
				presentationProtoBuilder = p_2.f_2.a;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			presentationProtoBuilder.getClass();
			clientInfo.y = presentationProtoBuilder;
			clientInfo.b |= 33554432;
		}

		// Three blocks (c bits 4096, 16384 and 1048576) each rebuild session info E from its
		// current value, so later blocks keep what earlier ones wrote. For example, with bits 4096
		// and 1048576 set, E ends with c = J and d = Q. This first block also copies J into field
		// D.
		if ((clientSettings.c & 4096) != 0) {
			booleanValue = clientSettings.J;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.c |= 1;
			clientInfo.D = booleanValue;
			// Starts from the session info already on the client info, or from the default
			// instance when none is set.
			p_2.c_2 sessionInfoPrototype = clientInfo.E;
			if (sessionInfoPrototype == null) {
				sessionInfoPrototype = p_2.c_2.a;
			}

			p_2.c_2.a_2 sessionInfoBuilder = (p_2.c_2.a_2) ((com.google.android.libraries.navigation.internal.afo.ap_2.b_2)sessionInfoPrototype.a(com.google.android.libraries.navigation.internal.afo.ap_2.g_2.e, null)).a(sessionInfoPrototype);
			boolean booleanValue1 = clientSettings.J;
			if (!sessionInfoBuilder.b.B()) {
				sessionInfoBuilder.r();
			}

			p_2.c_2 sessionInfo = (p_2.c_2)sessionInfoBuilder.b;
			sessionInfo.b |= 1;
			sessionInfo.c = booleanValue1;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			p_2.c_2 sessionInfoMessage = (p_2.c_2)sessionInfoBuilder.p();
			sessionInfoMessage.getClass();
			clientInfo.E = sessionInfoMessage;
			clientInfo.c |= 4;
		}

		if ((clientSettings.c & 16384) != 0) {
			// Reads E from the builder's current message so that fields set by the block above are
			// kept.
			p_2.c_2 sessionInfoPrototype = ((p_2)clientInfoBuilder.b).E;
			if (sessionInfoPrototype == null) {
				sessionInfoPrototype = p_2.c_2.a;
			}

			p_2.c_2.a_2 sessionInfoBuilder = (p_2.c_2.a_2) ((com.google.android.libraries.navigation.internal.afo.ap_2.b_2)sessionInfoPrototype.a(com.google.android.libraries.navigation.internal.afo.ap_2.g_2.e, null)).a(sessionInfoPrototype);
			p_2.c_2.b_2 sessionDetails = clientSettings.L;
			if (sessionDetails == null) {
				sessionDetails = p_2.c_2.b_2.a;
			}

			if (!sessionInfoBuilder.b.B()) {
				sessionInfoBuilder.r();
			}

			p_2.c_2 sessionInfo = (p_2.c_2)sessionInfoBuilder.b;
			sessionDetails.getClass();
			sessionInfo.e = sessionDetails;
			sessionInfo.b |= 4;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			p_2.c_2 sessionInfoFinal = (p_2.c_2)sessionInfoBuilder.p();
			sessionInfoFinal.getClass();
			clientInfo.E = sessionInfoFinal;
			clientInfo.c |= 4;
		}

		if ((clientSettings.b & 67108864) != 0) {
			// Only the w flag decides the form factor: true gives TABLET and false gives PHONE,
			// and the field is written only when bit 67108864 of b is set.
			p_2.g_2 formFactor = clientSettings.w ? p_2.g_2.TABLET : p_2.g_2.PHONE;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.q = formFactor.c;
			clientInfo.b |= 8192;
		}

		if ((clientSettings.c & 1048576) != 0) {
			p_2.c_2 sessionInfoPrototype = ((p_2)clientInfoBuilder.b).E;
			if (sessionInfoPrototype == null) {
				sessionInfoPrototype = p_2.c_2.a;
			}

			p_2.c_2.a_2 sessionInfoBuilder = (p_2.c_2.a_2) ((com.google.android.libraries.navigation.internal.afo.ap_2.b_2)sessionInfoPrototype.a(com.google.android.libraries.navigation.internal.afo.ap_2.g_2.e, null)).a(sessionInfoPrototype);
			longValue = clientSettings.Q;
			if (!sessionInfoBuilder.b.B()) {
				sessionInfoBuilder.r();
			}

			p_2.c_2 sessionInfo = (p_2.c_2)sessionInfoBuilder.b;
			sessionInfo.b |= 2;
			sessionInfo.d = longValue;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			p_2.c_2 sessionInfoFinal = (p_2.c_2)sessionInfoBuilder.p();
			sessionInfoFinal.getClass();
			clientInfo.E = sessionInfoFinal;
			clientInfo.c |= 4;
		}

		if ((clientSettings.b & 4096) != 0) {
			text = clientSettings.m;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.c |= 8;
			clientInfo.F = text;
		}

		if ((clientSettings.c & 2097152) != 0) {
			text = clientSettings.R;
			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			text.getClass();
			clientInfo.c |= 16;
			clientInfo.G = text;
		}

		if ((clientSettings.c & 4194304) != 0) {
			// An unknown sharing-state number falls back to UNKNOWN_LOCATION_SHARING_STATE.
			p_2.e locationSharingState = p_2.e.a(clientSettings.S);
			if (locationSharingState == null) {
				locationSharingState = p_2.e.UNKNOWN_LOCATION_SHARING_STATE;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			clientInfo.I = locationSharingState.b;
			clientInfo.c |= 64;
		}

		if ((clientSettings.c & 16777216) != 0) {
			// A null device info message is replaced by the default instance p_2.d.a before it is
			// stored in J.
			p_2.d deviceInfoPrototype = clientSettings.U;
			if (deviceInfoPrototype == null) {
				deviceInfoPrototype = p_2.d.a;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			deviceInfoPrototype.getClass();
			clientInfo.J = deviceInfoPrototype;
			clientInfo.c |= 128;
		}

		if ((clientSettings.c & 67108864) != 0) {
			// A null accuracy message is replaced by the default instance before it is stored in K
			// with bit 512 of c.
			com.google.android.libraries.navigation.internal.adh.g_2 accuracyInfoPrototype = clientSettings.W;
			if (accuracyInfoPrototype == null) {
				accuracyInfoPrototype = com.google.android.libraries.navigation.internal.adh.g_2.a;
			}

			if (!clientInfoBuilder.b.B()) {
				clientInfoBuilder.r();
			}

			clientInfo = (p_2)clientInfoBuilder.b;
			accuracyInfoPrototype.getClass();
			clientInfo.K = accuracyInfoPrototype;
			clientInfo.c |= 512;
		}

	}

	/**
	 * Forwards the observer to metricsRecorder.a inside a traced section; b(observer) forwards to
	 * metricsRecorder.b without one.
	 */
	@Override
	public void a(com.google.android.libraries.navigation.internal.nj.w_2.k observer) {
		String sectionName = "ClearcutControllerImpl.onStart";
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			metricsRecorder.a(observer);
		}

	}

	@Override
	public final void a(byte[] accountToken, Account account) {
		accountRecorder.a(accountToken, account);
	}

	/**
	 * Runs the EventTask on the calling thread when source.h() is true, so the caller waits for
	 * the upload request to be built. Otherwise the task is handed to the executor and this method
	 * returns at once.
	 */
	@Override
	public final void a(com.google.android.libraries.navigation.internal.ix.e logEvent, com.google.android.libraries.navigation.internal.na.a_2 source, boolean fastIfRadioAwake) {
		String sectionName = "ClearcutControllerImpl.sendEvent";
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			EventTask task = new EventTask(logEvent, source, fastIfRadioAwake);
			if (source.h()) {
				task.run();
			} else {
				executor.execute(task);
			}
		}

	}

	/**
	 * Forwards the new dimensions and the callback to the recorder unchanged.
	 */
	@Override
	public final void a(com.google.android.libraries.navigation.internal.nj.w_2.d newDimensions, com.google.android.libraries.navigation.internal.ni.e callback) {
		String sectionName = "ClearcutControllerImpl.updateDimensions";
		try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
			metricsRecorder.a(newDimensions, callback);
		}

	}

	/**
	 * Static accessors through which EventTask and FlushTask read this instance's fields.
	 */
	public static Application getApplication(ClearcutControllerImpl impl) {
		return impl.application;
	}

	public static com.google.android.libraries.navigation.internal.og.a_2 getSecondaryLogger(ClearcutControllerImpl impl) {
		return impl.secondaryLogger;
	}

	public static com.google.android.libraries.navigation.internal.og.a_2 getLogger(ClearcutControllerImpl impl) {
		return impl.logger;
	}

	public static com.google.android.libraries.navigation.internal.pz.b_2 getClock(ClearcutControllerImpl impl) {
		return impl.clock;
	}

	public static com.google.android.libraries.navigation.internal.aae.at getOptionalClientInfo(ClearcutControllerImpl impl) {
		return impl.optionalClientInfo;
	}

	public static com.google.android.libraries.navigation.internal.agw.a_2 getSessionSupplier(ClearcutControllerImpl impl) {
		return impl.sessionSupplier;
	}

	public static com.google.android.libraries.navigation.internal.agw.a_2 getEventQueueSupplier(ClearcutControllerImpl impl) {
		return impl.pendingEventsSupplier;
	}

	public static com.google.android.libraries.navigation.internal.agw.a_2 getConnectivitySupplier(ClearcutControllerImpl impl) {
		return impl.connectivitySupplier;
	}

	public static com.google.android.libraries.navigation.internal.agw.a_2 getExperimentFlagsSupplier(ClearcutControllerImpl impl) {
		return impl.experimentFlagsSupplier;
	}

	public static String getApiKey(ClearcutControllerImpl impl) {
		return impl.apiKey;
	}

	public static com.google.android.libraries.navigation.internal.aht.a_2 getConfigSupplier(ClearcutControllerImpl impl) {
		return impl.configSupplier;
	}

	/**
	 * FlushTask calls this to log app usage.
	 */
	public static void logUsage(ClearcutControllerImpl impl) {
		impl.logClearcutUsage();
	}

	@Override
	public final void a(com.google.android.libraries.navigation.internal.nj.w_2.a_2 metric, boolean value) {
		// Each metric overload hands itself to ni.a_2.a together with the metric and its values.
		com.google.android.libraries.navigation.internal.ni.a_2.a(this, metric, value);
	}

	@Override
	public final void a(com.google.android.libraries.navigation.internal.nj.w_2.c_2 metric, long value) {
		com.google.android.libraries.navigation.internal.ni.a_2.a(this, metric, value);
	}

	@Override
	public final void a(com.google.android.libraries.navigation.internal.nj.w_2.f_2 metric, int key, int delta) {
		com.google.android.libraries.navigation.internal.ni.a_2.a(this, metric, key, delta);
	}

	@Override
	public final void a(com.google.android.libraries.navigation.internal.nj.w_2.i_2 metric, long key, long value) {
		com.google.android.libraries.navigation.internal.ni.a_2.a(this, metric, key, value);
	}

	/**
	 * Delegates both timer calls to the timer obtained from metricsRecorder.a().
	 */
	public static final class TimerWrapper implements com.google.android.libraries.navigation.internal.ni.c_2.c_3 {
		private final com.google.android.libraries.navigation.internal.ni.d timer;

		public TimerWrapper(com.google.android.libraries.navigation.internal.ni.d timer) {
			this.timer = timer;
		}

		@Override
		public final void a(at event) {
			timer.a(event);
		}

		@Override
		public final void a() {
			timer.a();
		}
	}

	/**
	 * Carries one event, its source and the upload-mode flag from the sending call to run(), which
	 * may run later on the executor.
	 */
	public final class EventTask implements Runnable {
		private final com.google.android.libraries.navigation.internal.ix.e event;
		private final com.google.android.libraries.navigation.internal.na.a_2 source;
		private final boolean fastIfRadioAwake;

		public EventTask(com.google.android.libraries.navigation.internal.ix.e logEvent, com.google.android.libraries.navigation.internal.na.a_2 base, boolean fastIfRadioAwake) {
			event = logEvent;
			source = base;
			this.fastIfRadioAwake = fastIfRadioAwake;
		}

		/**
		 * Sends through the secondary logger and sets no account name.
		 */
		private final com.google.android.libraries.navigation.internal.og.a_2.c_2 buildLogEvent(List<com.google.android.libraries.navigation.internal.eo.ae_2> queue) {
			return getSecondaryLogger(ClearcutControllerImpl.this).a(buildRequest(queue));
		}

		private final com.google.android.libraries.navigation.internal.ags.n_2 buildRequest(List<com.google.android.libraries.navigation.internal.eo.ae_2> queue) {
			// The request combines client information (ids from getSourceIds), the queued events,
			// timing headers using clock.d() as the elapsed value, and field k of the current
			// config.
			return source.a(createClientInformation(getSourceIds()), queue, buildDeviceTimings(getClock(ClearcutControllerImpl.this).d(), getOptionalClientInfo(ClearcutControllerImpl.this)), ((bs)getConfigSupplier(ClearcutControllerImpl.this).a()).k);
		}

		@Override
		public final void run() {
			// A null builder means addEventToLogger decided nothing is sent for this event, so no
			// log source or upload mode is set.
			com.google.android.libraries.navigation.internal.og.a_2.c_2 builder = addEventToLogger();
			if (builder != null) {
				builder.c = "GMM_UE3";
				// fastIfRadioAwake picks FAST_IF_RADIO_AWAKE; otherwise the DEFAULT mode is used.
				builder.d = fastIfRadioAwake ? com.google.android.libraries.navigation.internal.agr.a_2.b_2.a_3.FAST_IF_RADIO_AWAKE : com.google.android.libraries.navigation.internal.agr.a_2.b_2.a_3.DEFAULT;
				builder.d();
			}

		}

		private final com.google.android.libraries.navigation.internal.og.a_2.c_2 buildEventWithSource(com.google.android.libraries.navigation.internal.ix.e event, List<com.google.android.libraries.navigation.internal.eo.ae_2> queue) {
			// The check requires d() or f() to be true. Only d() decides whether c() is attached
			// as the account; when f() alone holds, the account is null.
			com.google.android.libraries.navigation.internal.aae.az.a(event.d() || event.f());
			return getLogger(ClearcutControllerImpl.this).a(buildRequest(queue)).b(event.d() ? event.c() : null);
		}

		/**
		 * Chooses the logger from two flags. With e() true on the connectivity result, an event
		 * whose e() is true goes to the secondary logger and any other event is dropped. With e()
		 * false, an event whose e() is true is dropped and any other goes to the primary logger.
		 */
		private final com.google.android.libraries.navigation.internal.og.a_2.c_2 addEventToLogger() {
			String sectionName = "ClearcutControllerImpl.addEventToLogger";
			try (com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a(sectionName)) {
				com.google.android.libraries.navigation.internal.kf.c_2<List<com.google.android.libraries.navigation.internal.eo.ae_2>> cached = ((n_2)getEventQueueSupplier(ClearcutControllerImpl.this).a()).c();
				// A missing cache entry or an entry whose a() is null both become the empty list
				// from dq.h(), so buildRequest never receives null.
				List<com.google.android.libraries.navigation.internal.eo.ae_2> eventList = cached != null && cached.a() != null ? cached.a() : dq.h();
				boolean collectEndOfTrip = event.e();
				if (((com.google.android.libraries.navigation.internal.ev.a_2)getConnectivitySupplier(ClearcutControllerImpl.this).a()).a().e()) {
					return collectEndOfTrip ? buildLogEvent(eventList) : null;
				}

				if (collectEndOfTrip) {
					return null;
				}

				return buildEventWithSource(event, eventList);
			}

		}

		/**
		 * Returns ids only for a g_2 source whose k() array is non-null and non-empty. A null or
		 * empty array, or any other source type, yields null, so createClientInformation falls
		 * back to the recorder's ids.
		 */
		private final List<Integer> getSourceIds() {
			if (source instanceof com.google.android.libraries.navigation.internal.na.g_2) {
				int[] appIds = ((com.google.android.libraries.navigation.internal.na.g_2)source).k();
				if (appIds != null && appIds.length > 0) {
					return com.google.android.libraries.navigation.internal.abe.h_2.b(appIds);
				}
			}

			return null;
		}
	}

	/**
	 * Counts recorder events and stores the running total in an experiment flag.
	 */
	public final class EventCounter {
		private final AtomicInteger count = new AtomicInteger(0);

		public final void saveCount() {
			// A count of zero writes nothing. Any positive count is stored under k.U, and then c()
			// is called on the flags object.
			if (count.intValue() > 0) {
				experimentFlagsSupplier.a().a(com.google.android.libraries.navigation.internal.kw.k.U, count.intValue());
				experimentFlagsSupplier.a().c();
			}

		}

		public final void increment() {
			// Atomic, so concurrent increments from recorder callbacks are not lost.
			count.getAndIncrement();
		}
	}

	/**
	 * Given to the recorder in the constructor; each run logs one app usage event.
	 */
	public final class FlushTask implements Runnable {
		public FlushTask() {}

		@Override
		public final void run() {
			logUsage(ClearcutControllerImpl.this);
		}
	}
}
