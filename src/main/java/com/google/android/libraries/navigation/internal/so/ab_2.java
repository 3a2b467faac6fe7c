/*
 * Builds r_2 overlays for map layers from dependencies captured once at construction: rendering
 * context, styles, tile sources and caches, executors and metrics. Public overloads take either a
 * layer id or an aeh.u_2 layer type. Types are resolved to ids through a t_2 built on the tile
 * registry, and styles come from the bq provider. Most calls end in one private method, which
 * enables labels and the offset flag only for layers the registry supports before calling r_2.a.
 * Indoor and traffic overlays use their own r_2.a variants and throw at once when their required
 * dependency is absent.
 */
package com.google.android.libraries.navigation.internal.so;

import ac.t_2;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.tileprep.c_2;
import com.google.android.libraries.navigation.internal.style2.ay;
import com.google.android.libraries.navigation.internal.style2.by;
import com.google.android.libraries.navigation.internal.style2.cj_2;
import com.google.android.libraries.navigation.internal.style2.w_2;
import com.google.android.libraries.navigation.internal.styletables.bq;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ab_2 {
	private final fc.r_2 a;
	private final com.google.android.libraries.navigation.internal.agw.a_2<c_2> b;
	private final w_2 c;
	private final com.google.android.libraries.navigation.internal.rm.w_2 o;
	private final ac.r_2 q;
	private final bq f;
	private final com.google.android.libraries.navigation.internal.sa.a_2 p;
	private final h_2 d;
	private final com.google.android.libraries.navigation.internal.sr.d e;
	private final com.google.android.libraries.navigation.internal.pz.b_2 g;
	private final com.google.android.libraries.navigation.internal.js.o_2 h;
	private final ScheduledExecutorService i;
	private final Executor j;
	private final com.google.android.libraries.navigation.internal.rr.f_2 k;
	private final cj_2 l;
	private final com.google.android.libraries.navigation.internal.nc.a_2 m;
	private final com.google.android.libraries.navigation.internal.ni.c_2 n;
	/**
	 * Global label switch; a layer gets labels only when this is set and the registry also
	 * supports that layer.
	 */
	private final boolean s;
	private final ao_2 t;
	private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.r_2> w;
	private final com.google.android.libraries.navigation.internal.qz.m_2 r;
	private final ac.v_2 u;
	/**
	 * Maps aeh.u_2 layer types to layer ids and wraps the same registry that is held in u.
	 */
	private final t_2 v;
	/**
	 * Passed unchanged to each of the three r_2.a variants used here.
	 */
	private final boolean x;
	private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rj.a_2> y;

	public ab_2(
			fc.r_2 renderContext,
			com.google.android.libraries.navigation.internal.agw.a_2<c_2> layerCache,
			w_2 feedbackType,
			com.google.android.libraries.navigation.internal.rm.w_2 mapModel,
			ac.r_2 trafficTileId,
			bq styleProvider,
			com.google.android.libraries.navigation.internal.sa.a_2 styleSource,
			h_2 tileCache,
			com.google.android.libraries.navigation.internal.sr.d tileSource,
			com.google.android.libraries.navigation.internal.pz.b_2 clock,
			com.google.android.libraries.navigation.internal.js.o_2 eventListener,
			ScheduledExecutorService scheduledExecutor,
			Executor executor,
			com.google.android.libraries.navigation.internal.rr.f_2 tileRequester,
			cj_2 focusConfig,
			com.google.android.libraries.navigation.internal.nc.a_2 fpsProfiler,
			com.google.android.libraries.navigation.internal.ni.c_2 metricSink,
			boolean labelsEnabled,
			ao_2 labels,
			com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.r_2> tileProvider,
			com.google.android.libraries.navigation.internal.qz.m_2 tileManager,
			ac.v_2 tileRegistry,
			boolean imageTransitionCompletionTrackerUpdateFeatureFlag,
			com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rj.a_2> subscriptionProvider) {
		this.a = renderContext;
		this.b = layerCache;
		this.c = feedbackType;
		this.o = mapModel;
		this.q = trafficTileId;
		this.f = styleProvider;
		this.p = styleSource;
		this.d = tileCache;
		this.e = tileSource;
		this.g = clock;
		this.h = eventListener;
		this.i = scheduledExecutor;
		this.j = executor;
		this.k = tileRequester;
		this.l = focusConfig;
		this.m = fpsProfiler;
		this.n = metricSink;
		this.s = labelsEnabled;
		this.t = labels;
		this.w = tileProvider;
		this.r = tileManager;
		this.u = tileRegistry;
		this.v = new t_2(tileRegistry);
		this.x = imageTransitionCompletionTrackerUpdateFeatureFlag;
		this.y = subscriptionProvider;
	}

	// Creates the indoor overlay; requires the labels to be set.
	public final r_2 a(
			fc.r_2 renderContext,
			com.google.android.libraries.navigation.internal.rm.w_2 mapModel,
			by tileSession,
			Resources resources,
			boolean styleEnabled) {
		// Without the labels object this throws IllegalArgumentException before any layer id is
		// resolved or any style is looked up.
		if (t == null) {
			throw new IllegalArgumentException("Labels cannot be null when creating an indoor overlay.");
		}
		ac.r_2 indoorLayerId = v.a(com.google.android.libraries.navigation.internal.aeh.u_2.GMM_INDOOR);
		// Uses the renderContext and mapModel passed in, not the stored a and o, together with the
		// style that f resolves for the indoor id with the flag set to true.
		return r_2.a(
				renderContext,
				b,
				c,
				mapModel,
				indoorLayerId,
				tileSession,
				f.a(indoorLayerId, tileSession, true),
				p,
				d,
				e,
				g,
				h,
				i,
				j,
				l,
				k,
				t,
				r,
				u,
				styleEnabled,
				x,
				y);
	}

	public final r_2 a(
			com.google.android.libraries.navigation.internal.aeh.u_2 layerType,
			by tileSession,
			boolean dynamicLayer,
			Resources resources) {
		ac.r_2 spec = v.a(layerType);
		// Goes to the public overload that takes a style, with a null ay config and zOrderConfig
		// true; that overload then adds offset -1, no color resolver and a false offset flag.
		return a(spec, tileSession, f.a(spec, tileSession, true), resources, null, true);
	}

	public final r_2 a(
			ac.r_2 tileLayerId,
			by tileSession,
			Resources resources,
			boolean estimateRank,
			boolean styleEnabled) {
		// Passes estimateRank into the infoWindowOffsetX slot, with false for zOrderConfig and no
		// color resolver.
		return a(tileLayerId, tileSession, resources, null, estimateRank, false);
	}

	public final r_2 a(
			com.google.android.libraries.navigation.internal.aeh.u_2 layerType,
			by tileSession,
			Resources resources,
			boolean estimateRank,
			boolean styleEnabled) {
		// Same as the id-based overload above, except the type is first resolved to an id by the
		// overload that takes a color resolver.
		return a(layerType, tileSession, resources, null, estimateRank, false);
	}

	private final r_2 a(
			ac.r_2 tileLayerId,
			by tileSession,
			Resources resources,
			com.google.android.libraries.navigation.internal.tf.c_2 colorResolver,
			boolean infoWindowOffsetX,
			boolean zOrderConfig) {
		// Looks up the style for this id with the flag set to true, then fills the remaining slots
		// with a null config and offset -1.
		return a(
				tileLayerId,
				tileSession,
				f.a(tileLayerId, tileSession, true),
				resources,
				null,
				zOrderConfig,
				-1,
				colorResolver,
				infoWindowOffsetX);
	}

	public final r_2 a(
			ac.r_2 tileLayerId,
			by tileSession,
			com.google.android.libraries.navigation.internal.tk.k style,
			Resources resources,
			ay config,
			boolean zOrderConfig) {
		return a(tileLayerId, tileSession, style, resources, config, zOrderConfig, -1, null, false);
	}

	public final r_2 a(
			com.google.android.libraries.navigation.internal.aeh.u_2 layerType,
			by tileSession,
			Resources resources,
			com.google.android.libraries.navigation.internal.tf.c_2 colorResolver,
			boolean infoWindowOffsetX,
			boolean zOrderConfig) {
		// Resolving through v here gives every type-based entry point the same type-to-id mapping.
		return a(v.a(layerType), tileSession, resources, colorResolver, infoWindowOffsetX, zOrderConfig);
	}

	private final r_2 a(
			ac.r_2 tileLayerId,
			by tileSession,
			com.google.android.libraries.navigation.internal.tk.k style,
			Resources resources,
			ay config,
			boolean zOrderConfig,
			int offset,
			com.google.android.libraries.navigation.internal.tf.c_2 colorResolver,
			boolean infoWindowOffsetX) {

		// Both flags below depend on this registry check of the layer's w0. For example, with
		// labels switched on but an unsupported layer, r_2 receives false for both labelEnabled
		// and offsetEnabled.
		boolean layerSupported = u.s(tileLayerId.w0);

		boolean labelEnabled = s && layerSupported;

		boolean offsetEnabled = infoWindowOffsetX && layerSupported;

		// The stored dependencies are passed by position, so this order must match the parameter
		// order of r_2.a.
		return
				r_2.a(
						a,
						b,
						c,
						o,
						tileLayerId,
						tileSession,
						style,
						resources,
						p,
						d,
						e,
						g,
						h,
						i,
						j,
						k,
						config,
						m,
						n,
						zOrderConfig,
						-1,
						labelEnabled,
						w,
						r,
						u,
						colorResolver,
						offsetEnabled,
						x,
						y);
	}

	public final aa_2 a(
			by tileSession,
			Resources resources,
			boolean trafficEnabled,
			long trafficTileExpirationTime,
			boolean styleEnabled) {
		ac.r_2 trafficTileId = q;
		// A traffic overlay needs the id supplied at construction; if it is missing, this throws
		// IllegalArgumentException.
		if (trafficTileId == null) {
			throw new IllegalArgumentException(
					"TrafficTileLayerId cannot be null when we create a traffic overlay.");
		}
		// This traffic variant of r_2.a takes no Resources and receives true plus the expiration
		// time along with the shared style lookup.
		return
				r_2.a(
						a,
						b,
						c,
						o,
						trafficTileId,
						tileSession,
						f.a(trafficTileId, tileSession, true),
						d,
						e,
						g,
						h,
						i,
						j,
						k,
						true,
						trafficTileExpirationTime,
						r,
						u,
						styleEnabled,
						x,
						y);
	}
}
