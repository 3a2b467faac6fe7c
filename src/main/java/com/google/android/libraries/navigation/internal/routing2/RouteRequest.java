/*
 * Holds request data as public mutable fields: a string id, Waypoint endpoints and list, a
 * ChargingInfo list, a LatLngE7 center, two ints and a Vehicle. Each type keeps one default
 * instance, built in its static initializer, which its builder starts from and which the dispatch
 * method a returns along with new instances, builders and a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class RouteRequest extends ap_2<
		RouteRequest, RouteRequest.RouteRequestBuilder> implements
		cf_2 {
	public static final RouteRequest defaultInstance;
	private static volatile cn_2<RouteRequest> parser;

	public String requestId_;
	public Waypoint origin_;
	public Waypoint destination_;
	public be_2<Waypoint> waypoints_;
	public be_2<ChargingInfo> avoidFeatures_;
	public LatLngE7 center_;
	public int maxResults_;
	public int flags_;

	public Vehicle vehicle_;
	/**
	 * Starts at 2, a value case 1 of a never writes, so case 0 returns 2 until case 1 runs and 0
	 * or 1 afterwards.
	 */
	private byte memoizedInitialized = 2;

	private RouteRequest() {
		this.requestId_ = "";
		this.origin_ = null;
		this.destination_ = null;
		// Both lists start from the same shared cr.b value; the cast through raw be_2 lets it fit
		// either element type.
		this.waypoints_ = (be_2<Waypoint>) (be_2) cr.b;
		this.avoidFeatures_ = (be_2<ChargingInfo>) (be_2) cr.b;
		this.center_ = null;
		this.vehicle_ = null;
	}

	// Handles the message operations, selected by their ordinal.
	@Override
	public final Object a(int method, Object arg) {
		// Ordinals are one-based: 1 reaches case 0 and 7 reaches case 6; 0 or anything above 7
		// throws.
		switch (method - 1) {
			case 0:
				return this.memoizedInitialized;
			case 1:
				this.memoizedInitialized = (byte) (arg == null ? 0 : 1);
				return null;
			case 2:
				Object[] objects = new Object[] { "", "", "", "", "", "", "",
						Waypoint.class, "", ChargingInfo.class, "" };
				return ap_2.a(defaultInstance, "", objects);
			case 3:
				return new RouteRequest();
			case 4:
				return new RouteRequestBuilder();
			case 5:
				return defaultInstance;
			case 6:
				// The volatile field is re-read under the class lock, so racing threads create
				// only one parser and later calls skip the lock.
				cn_2<RouteRequest> parser = RouteRequest.parser;
				if (parser == null) {
					synchronized (RouteRequest.class) {
						parser = RouteRequest.parser;
						if (parser == null) {
							parser = new ap_2.a_2<RouteRequest>(defaultInstance);
							RouteRequest.parser = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}

	static {
		// Builders pass defaultInstance to their superclass, so it must exist first; this
		// initializer runs before the class is first used.
		defaultInstance = new RouteRequest();
		ap_2.a(RouteRequest.class, defaultInstance);
	}

	public static final class RouteRequestBuilder extends
			ap_2.b_2<RouteRequest, RouteRequestBuilder> implements
			cf_2 {
		public RouteRequestBuilder() {
			super(RouteRequest.defaultInstance);
		}
	}

	public static final class LatLngE7 extends ap_2<LatLngE7, LatLngE7.LatLngE7Builder> implements
			cf_2 {
		public static final LatLngE7 defaultInstance;
		private static volatile cn_2<LatLngE7> parser;

		public int latE7_;
		public int lngE7_;

		private LatLngE7() {
		}

		@Override
		public final Object a(int method, Object arg) {
			// Unlike RouteRequest, case 0 always returns 1 and case 1 ignores arg, so nothing is
			// recorded per instance.
			switch (method - 1) {
				case 0:
					return (byte) 1;
				case 1:
					return null;
				case 2:
					Object[] objects = new Object[] { "", "",
							Validators.getVerifier() };
					return ap_2.a(defaultInstance, "", objects);
				case 3:
					return new LatLngE7();
				case 4:
					return new LatLngE7Builder();
				case 5:
					return defaultInstance;
				case 6:
					cn_2<LatLngE7> parser = LatLngE7.parser;
					if (parser == null) {
						synchronized (LatLngE7.class) {
							parser = LatLngE7.parser;
							if (parser == null) {
								parser = new ap_2.a_2<LatLngE7>(defaultInstance);
								LatLngE7.parser = parser;
							}
						}
					}
					return parser;
				default:
					throw new UnsupportedOperationException();
			}
		}

		static {
			defaultInstance = new LatLngE7();
			ap_2.a(LatLngE7.class, defaultInstance);
		}

		public static final class LatLngE7Builder extends
				ap_2.b_2<LatLngE7, LatLngE7Builder> implements
				cf_2 {
			public LatLngE7Builder() {
				super(LatLngE7.defaultInstance);
			}
		}

	}

}
