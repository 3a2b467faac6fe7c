/*
 * Gives typed, static access to sections of the navigation configuration held by a
 * NavigationContext. Each getter asks the context for the page belonging to one da_2.b_2 constant,
 * reads the single field of that page that holds the section, and substitutes the section type's
 * static fallback when that field is null, so callers do not see the field's null. Two getters,
 * getBlueDot and getUserGeneratedContent, also hand the section to the context's LocationService
 * and return what it produces. The class has no fields, so every call goes back to the context for
 * the page.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.clientproto.dw;
import com.google.android.libraries.navigation.internal.clientproto.fu;
import com.google.android.libraries.navigation.internal.placeevents.ac_2;
import com.google.android.libraries.navigation.internal.placeevents.ah_2;
import com.google.android.libraries.navigation.internal.placeevents.as;
import com.google.android.libraries.navigation.internal.placeevents.av;
import com.google.android.libraries.navigation.internal.placeevents.bi_2;
import com.google.android.libraries.navigation.internal.placeevents.bj_2;
import com.google.android.libraries.navigation.internal.placeevents.bn_2;
import com.google.android.libraries.navigation.internal.placeevents.ch_2;
import com.google.android.libraries.navigation.internal.placeevents.ci_2;
import com.google.android.libraries.navigation.internal.placeevents.cn_2;
import com.google.android.libraries.navigation.internal.placeevents.cq;
import com.google.android.libraries.navigation.internal.placeevents.cu;
import com.google.android.libraries.navigation.internal.navconfig2.ai_2;
import com.google.android.libraries.navigation.internal.navconfig2.al_2;
import com.google.android.libraries.navigation.internal.navconfig2.ax;
import com.google.android.libraries.navigation.internal.navconfig2.bk_2;
import com.google.android.libraries.navigation.internal.navconfig2.bq;
import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.navconfig2.bu;
import com.google.android.libraries.navigation.internal.navconfig2.bw;
import com.google.android.libraries.navigation.internal.navconfig2.cf_2;
import com.google.android.libraries.navigation.internal.navconfig2.cm_2;
import com.google.android.libraries.navigation.internal.navconfig2.cp_2;
import com.google.android.libraries.navigation.internal.navconfig2.da_2;
import com.google.android.libraries.navigation.internal.navconfig2.de_2;
import com.google.android.libraries.navigation.internal.navconfig2.du;
import com.google.android.libraries.navigation.internal.navconfig2.ei_2;
import com.google.android.libraries.navigation.internal.navconfig2.ej_2;
import com.google.android.libraries.navigation.internal.navconfig2.em_2;
import com.google.android.libraries.navigation.internal.navconfig2.er;
import com.google.android.libraries.navigation.internal.navconfig2.gd_2;
import com.google.android.libraries.navigation.internal.navconfig2.gg_2;
import com.google.android.libraries.navigation.internal.navconfig2.gm_2;
import com.google.android.libraries.navigation.internal.navconfig2.hg_2;

/**
 * Only static getters live here; in each one the enum constant passed to getPage and the field
 * read from the page must stay paired, because that pairing is chosen here and not by the context.
 */
public final class FeatureConfigs {
	
	/**
	 * A missing IMAGERY_VIEWER section falls back to bk_2.a; the same null-to-fallback step
	 * repeats in every plain getter below.
	 */
	public static bk_2 getImageryViewer(NavigationContext ctx) {
		bk_2 c = ctx.getPage(da_2.b_2.IMAGERY_VIEWER).U;
		if (c == null) {
			return bk_2.a;
		}
		return c;
	}
	
	public static bq getLocation(NavigationContext ctx) {
		bq c = ctx.getPage(da_2.b_2.LOCATION).Y;
		if (c == null) {
			return bq.a;
		}
		return c;
	}
	
	public static bs getLogging(NavigationContext ctx) {
		bs c = ctx.getPage(da_2.b_2.LOGGING).v;
		if (c == null) {
			return bs.a;
		}
		return c;
	}
	
	public static bu getMapContentAnnotations(NavigationContext ctx) {
		bu c = ctx.getPage(da_2.b_2.MAP_CONTENT_ANNOTATIONS).bi;
		if (c == null) {
			return bu.a;
		}
		return c;
	}
	
	/**
	 * bw here is the imported navconfig2.bw; getPlatform returns the unrelated adk.bw.
	 */
	public static bw getMapLayers(NavigationContext ctx) {
		bw c = ctx.getPage(da_2.b_2.MAP_LAYERS).bd;
		if (c == null) {
			return bw.a;
		}
		return c;
	}
	
	/**
	 * cf_2 here is the imported navconfig2 type, not the afo cf_2 that bounds AccountParameter.
	 */
	public static cf_2 getMemoryManagement(NavigationContext ctx) {
		cf_2 c = ctx.getPage(da_2.b_2.MEMORY_MANAGEMENT).G;
		if (c == null) {
			return cf_2.a;
		}
		return c;
	}
	
	/**
	 * For example, a context whose NAVIGATION page has k set returns that same object; with k null
	 * the caller gets cm_2.a.
	 */
	public static cm_2 getNavigation(NavigationContext ctx) {
		cm_2 c = ctx.getPage(da_2.b_2.NAVIGATION).k;
		if (c == null) {
			return cm_2.a;
		}
		return c;
	}
	
	public static cp_2 getNavigationSdk(NavigationContext ctx) {
		cp_2 c = ctx.getPage(da_2.b_2.NAVIGATION_SDK).aL;
		if (c == null) {
			return cp_2.a;
		}
		return c;
	}
	
	public static de_2 getPartnerApps(NavigationContext ctx) {
		de_2 c = ctx.getPage(da_2.b_2.PARTNER_APPS).F;
		if (c == null) {
			return de_2.a;
		}
		return c;
	}
	
	public static du getPromotedPlaces(NavigationContext ctx) {
		du c = ctx.getPage(da_2.b_2.PROMOTED_PLACES).aA;
		if (c == null) {
			return du.a;
		}
		return c;
	}
	
	public static ei_2 getSatellite(NavigationContext ctx) {
		ei_2 c = ctx.getPage(da_2.b_2.SATELLITE).ai;
		if (c == null) {
			return ei_2.a;
		}
		return c;
	}
	
	public static ej_2 getSavedStateExpiration(NavigationContext ctx) {
		ej_2 c = ctx.getPage(da_2.b_2.SAVED_STATE_EXPIRATION).ad;
		if (c == null) {
			return ej_2.a;
		}
		return c;
	}
	
	/**
	 * Callers get the same em_2.a reference whether the SERVER_SETTING field was null or already
	 * held em_2.a itself.
	 */
	public static em_2 getServerSetting(NavigationContext ctx) {
		em_2 c = ctx.getPage(da_2.b_2.SERVER_SETTING).m;
		if (c == null) {
			return em_2.a;
		}
		return c;
	}
	
	public static er getSqliteTileCache(NavigationContext ctx) {
		er c = ctx.getPage(da_2.b_2.SQLITE_TILE_CACHE).aD;
		if (c == null) {
			return er.a;
		}
		return c;
	}
	
	public static gd_2 getTextToSpeech(NavigationContext ctx) {
		gd_2 c = ctx.getPage(da_2.b_2.TEXT_TO_SPEECH).O;
		if (c == null) {
			return gd_2.a;
		}
		return c;
	}
	
	/**
	 * Unlike most sections, the fallback here is the static field b, not a; keep it that way when
	 * copying the pattern.
	 */
	public static gg_2 getTileTypeExpiration(NavigationContext ctx) {
		gg_2 c = ctx.getPage(da_2.b_2.TILE_TYPE_EXPIRATION).E;
		if (c == null) {
			return gg_2.b;
		}
		return c;
	}
	
	public static gm_2 getTraffic(NavigationContext ctx) {
		gm_2 c = ctx.getPage(da_2.b_2.TRAFFIC).aj;
		if (c == null) {
			return gm_2.a;
		}
		return c;
	}
	
	/**
	 * Also falls back to b rather than a, as getTileTypeExpiration does.
	 */
	public static hg_2 getVectorMaps(NavigationContext ctx) {
		hg_2 c = ctx.getPage(da_2.b_2.VECTOR_MAPS).q;
		if (c == null) {
			return hg_2.b;
		}
		return c;
	}
	
	/**
	 * Returns a clientproto type rather than a navconfig2 or placeevents one, yet the page still
	 * comes from the same getPage lookup.
	 */
	public static dw getNetwork(NavigationContext ctx) {
		dw c = ctx.getPage(da_2.b_2.NETWORK).Q;
		if (c == null) {
			return dw.a;
		}
		return c;
	}
	
	/**
	 * fu is the other clientproto-typed section; its fallback is fu.a like the rest.
	 */
	public static fu getTriggerExperimentId(NavigationContext ctx) {
		fu c = ctx.getPage(da_2.b_2.TRIGGER_EXPERIMENT_ID).aY;
		if (c == null) {
			return fu.a;
		}
		return c;
	}
	
	/**
	 * Sections whose classes live in adk, aeh or ags are written with fully qualified names; where
	 * the simple name would clash with an import, such as bw, cp_2 or bj_2, qualification is
	 * required.
	 */
	public static com.google.android.libraries.navigation.internal.adk.h_2 getBikesharingDirections(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.adk.h_2 c = ctx.getPage(da_2.b_2.BIKESHARING_DIRECTIONS).bs;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.adk.h_2.a;
		}
		return c;
	}
	
	/**
	 * Differs from the plain getters: the page field is of type i_2, and the returned j_2 comes
	 * from LocationService.resolveFor, applied after the null fallback so the resolver receives
	 * i_2.a instead of null.
	 */
	public static com.google.android.libraries.navigation.internal.adk.j_2 getBlueDot(NavigationContext ctx) {
		LocationService locationService = ctx.getLocationService();
		com.google.android.libraries.navigation.internal.adk.i_2 c = ctx.getPage(da_2.b_2.BLUE_DOT).cl;
		return locationService.resolveFor(
			(c == null) ? 
				com.google.android.libraries.navigation.internal.adk.i_2.a :
				c
		);
	}
	
	public static com.google.android.libraries.navigation.internal.adk.p_2 getCrisis(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.adk.p_2 c = ctx.getPage(da_2.b_2.CRISIS).ck;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.adk.p_2.a;
		}
		return c;
	}
	
	/**
	 * The ENABLE_FEATURES section is read from field l; adk.u_2 has no imported namesake, so its
	 * qualification only names the package.
	 */
	public static com.google.android.libraries.navigation.internal.adk.u_2 getEnableFeatures(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.adk.u_2 c = ctx.getPage(da_2.b_2.ENABLE_FEATURES).l;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.adk.u_2.a;
		}
		return c;
	}
	
	public static com.google.android.libraries.navigation.internal.adk.y_2 getExploreMap(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.adk.y_2 c = ctx.getPage(da_2.b_2.EXPLORE_MAP).aH;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.adk.y_2.a;
		}
		return c;
	}
	
	/**
	 * First of the placeevents-typed sections; these follow the same lookup and null fallback as
	 * the navconfig2 ones above.
	 */
	public static ac_2 getFlightDirections(NavigationContext ctx) {
		ac_2 c = ctx.getPage(da_2.b_2.FLIGHT_DIRECTIONS).bD;
		if (c == null) {
			return ac_2.a;
		}
		return c;
	}
	
	public static ah_2 getIndoor(NavigationContext ctx) {
		ah_2 c = ctx.getPage(da_2.b_2.INDOOR).cE;
		if (c == null) {
			return ah_2.a;
		}
		return c;
	}
	
	public static as getLocationSharing(NavigationContext ctx) {
		as c = ctx.getPage(da_2.b_2.LOCATION_SHARING).aC;
		if (c == null) {
			return as.a;
		}
		return c;
	}
	
	public static av getMapContent(NavigationContext ctx) {
		av c = ctx.getPage(da_2.b_2.MAP_CONTENT).ce;
		if (c == null) {
			return av.a;
		}
		return c;
	}
	
	public static bi_2 getMultimodalDirections(NavigationContext ctx) {
		bi_2 c = ctx.getPage(da_2.b_2.MULTIMODAL_DIRECTIONS).bt;
		if (c == null) {
			return bi_2.a;
		}
		return c;
	}
	
	public static bj_2 getNotifications(NavigationContext ctx) {
		bj_2 c = ctx.getPage(da_2.b_2.NOTIFICATIONS).ae;
		if (c == null) {
			return bj_2.a;
		}
		return c;
	}
	
	public static bn_2 getOfflineMaps(NavigationContext ctx) {
		bn_2 c = ctx.getPage(da_2.b_2.OFFLINE_MAPS).D;
		if (c == null) {
			return bn_2.a;
		}
		return c;
	}
	
	/**
	 * adk.bw is written out in full because the simple name bw already refers to the imported
	 * navconfig2.bw used by getMapLayers.
	 */
	public static com.google.android.libraries.navigation.internal.adk.bw getPlatform(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.adk.bw c = ctx.getPage(da_2.b_2.PLATFORM).cp;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.adk.bw.a;
		}
		return c;
	}

	/**
	 * The SYSTEM_HEALTH section comes from field bZ; like the other placeevents getters it returns
	 * the static a when unset.
	 */
	public static ch_2 getSystemHealth(NavigationContext ctx) {
		ch_2 c = ctx.getPage(da_2.b_2.SYSTEM_HEALTH).bZ;
		if (c == null) {
			return ch_2.a;
		}
		return c;
	}
	
	public static ci_2 getTerra(NavigationContext ctx) {
		ci_2 c = ctx.getPage(da_2.b_2.TERRA).co;
		if (c == null) {
			return ci_2.a;
		}
		return c;
	}
	
	public static cn_2 getTwoDirectionPilot(NavigationContext ctx) {
		cn_2 c = ctx.getPage(da_2.b_2.TWO_DIRECTION_PILOT).bY;
		if (c == null) {
			return cn_2.a;
		}
		return c;
	}
	
	/**
	 * Like getBlueDot this goes through the LocationService, but it calls resolve rather than
	 * resolveFor and returns the placeevents type cq built from the adk cp_2 section.
	 */
	public static cq getUserGeneratedContent(NavigationContext ctx) {
		LocationService locationService = ctx.getLocationService();
		// adk.cp_2 is qualified because cp_2 alone names the navconfig2 type returned by
		// getNavigationSdk.
		com.google.android.libraries.navigation.internal.adk.cp_2 c = ctx.getPage(da_2.b_2.USER_GENERATED_CONTENT).C;
		return locationService.resolve(
			(c == null) ? 
				com.google.android.libraries.navigation.internal.adk.cp_2.a :
				c
		);
	}
	
	public static cu getZeroRating(NavigationContext ctx) {
		cu c = ctx.getPage(da_2.b_2.ZERO_RATING).bA;
		if (c == null) {
			return cu.a;
		}
		return c;
	}
	
	/**
	 * Paint parameters come from the aeh package; the null check matches every other plain getter.
	 */
	public static com.google.android.libraries.navigation.internal.aeh.q_2 getPaintParameters(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.aeh.q_2 c = ctx.getPage(da_2.b_2.PAINT_PARAMETERS).N;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.aeh.q_2.a;
		}
		return c;
	}
	
	public static com.google.android.libraries.navigation.internal.ags.g_2 getAssistant(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.ags.g_2 c = ctx.getPage(da_2.b_2.ASSISTANT).ao;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.ags.g_2.a;
		}
		return c;
	}
	
	/**
	 * From here to the end the imported navconfig2 names ai_2, al_2 and ax return, apart from the
	 * qualified ags.bj_2.
	 */
	public static ai_2 getDirectionsExperiments(NavigationContext ctx) {
		ai_2 c = ctx.getPage(da_2.b_2.DIRECTIONS_EXPERIMENTS).at;
		if (c == null) {
			return ai_2.a;
		}
		return c;
	}
	
	public static al_2 getDirectionsPage(NavigationContext ctx) {
		al_2 c = ctx.getPage(da_2.b_2.DIRECTIONS_PAGE).B;
		if (c == null) {
			return al_2.a;
		}
		return c;
	}
	
	public static ax getFeedback(NavigationContext ctx) {
		ax c = ctx.getPage(da_2.b_2.FEEDBACK).I;
		if (c == null) {
			return ax.a;
		}
		return c;
	}
	
	/**
	 * ags.bj_2 is qualified since bj_2 alone is the placeevents type returned by getNotifications.
	 */
	public static com.google.android.libraries.navigation.internal.ags.bj_2 getImageQuality(NavigationContext ctx) {
		com.google.android.libraries.navigation.internal.ags.bj_2 c = ctx.getPage(da_2.b_2.IMAGE_QUALITY).aq;
		if (c == null) {
			return com.google.android.libraries.navigation.internal.ags.bj_2.a;
		}
		return c;
	}

}
