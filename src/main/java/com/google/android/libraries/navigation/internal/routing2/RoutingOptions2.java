/*
 * Holds routing options as public mutable fields, with a nested RouteStyle number enum and a
 * nested RouteAttributes type whose entries_ map has AttributeValue values. Each message type
 * keeps one default instance made in its static initializer; its builder starts from that
 * instance, and the dispatch method a returns it along with new instances, builders and a lazily
 * made, lock-guarded parser. RouteStyle's verifier, passed in case 2, goes through
 * RouteStyleValidator to forNumber to check numbers.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;

public final class RoutingOptions2 extends ap_2<
		RoutingOptions2, RoutingOptions2.RoutingOptionsBuilder> implements
		cf_2 {
	public static final RoutingOptions2 defaultInstance;
	private static volatile cn_2<RoutingOptions2> parser;
	public int mode_;
	public boolean useTraffic_;
	public boolean allowReroute_;
	public int level_;
	public boolean enabled_;
	public boolean showSteps_;
	public int flags_;

	public RouteAttributes attributes_;

	/**
	 * Only these fields get non-zero defaults: mode_ 6, level_ 1, enabled_ true; useTraffic_,
	 * allowReroute_, showSteps_ and flags_ keep Java's false and 0.
	 */
	private RoutingOptions2() {
		this.mode_ = 6;
		this.level_ = 1;
		this.enabled_ = true;
		this.attributes_ = null;
	}

	// Handles the message operations, selected by their ordinal.
	@Override
	public final Object a(int method, Object arg) {
		// Ordinals are one-based: 1 to 7 reach cases 0 to 6 and any other value throws. Case 0
		// always returns 1 and case 1 ignores its argument.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				// RouteStyle's verifier accepts only 1, 2 and 3, by way of forNumber.
				Object[] objects = new Object[] { "", "", NavigationSettings.getVerifier(),
						"", RouteStyle.getVerifier(), "", "", "", "", "" };
				return ap_2.a(defaultInstance, "", objects);
			case 3:
				return new RoutingOptions2();
			case 4:
				return new RoutingOptionsBuilder();
			case 5:
				return defaultInstance;
			case 6:
				// The volatile field is re-read under the class lock, so two racing threads build
				// only one parser and later calls skip the lock.
				cn_2<RoutingOptions2> parser = RoutingOptions2.parser;
				if (parser == null) {
					synchronized (RoutingOptions2.class) {
						parser = RoutingOptions2.parser;
						if (parser == null) {
							parser = new ap_2.a_2<RoutingOptions2>(defaultInstance);
							RoutingOptions2.parser = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}

	static {
		defaultInstance = new RoutingOptions2();
		ap_2.a(RoutingOptions2.class, defaultInstance);
	}

	public static enum RouteStyle implements aw {
		/**
		 * Numbers start at 1, so 0 has no constant; forNumber returns null for it and the verifier
		 * rejects it.
		 */
		BLENDED(1), UNIFORM(2), STRICT(3);
		public final int number;

		private RouteStyle(int number) {
			this.number = number;
		}

		@Override
		public final int a() {
			return this.number;
		}

		@Override
		public final String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("");
			sb.append(RouteStyle.class.getName());
			sb.append("");
			// The identity hash can change between runs, so the string is not stable; the tail for
			// BLENDED is always " number=1 name=BLENDED".
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append(" number=");
			sb.append(this.number);
			sb.append(" name=");
			sb.append(this.name());
			sb.append("");
			return sb.toString();
		}

		/**
		 * Returns null rather than throwing for unknown numbers such as 0 or 4, so callers must
		 * check for null.
		 */
		public static RouteStyle forNumber(int number) {
			switch (number) {
				case 1:
					return BLENDED;
				case 2:
					return UNIFORM;
				case 3:
					return STRICT;
				default:
					return null;
			}
		}

		public static ay getVerifier() {
			return RouteStyleValidator.INSTANCE;
		}
	}

	public static final class RoutingOptionsBuilder extends
			ap_2.b_2<RoutingOptions2, RoutingOptionsBuilder> implements
			cf_2 {
		public RoutingOptionsBuilder() {
			super(RoutingOptions2.defaultInstance);
		}
	}

	public static final class RouteAttributes
			extends
			ap_2<RouteAttributes, RouteAttributes.RouteAttributesBuilder>
			implements cf_2 {
		public static final RouteAttributes defaultInstance;
		private static volatile cn_2<RouteAttributes> parser;

		public by<String, RouteAttributes.AttributeValue> entries_;
		public int flags_;

		private RouteAttributes() {
			// Every new RouteAttributes starts entries_ from the same shared by.a value, cast to
			// the map's key and value types.
			this.entries_ = (by<String, RouteAttributes.AttributeValue>) by.a;
		}

		@Override
		public final Object a(int method, Object arg) {
			switch (method - 1) {
				case 0:
					return (byte) 1;
				case 1:
					return null;
				case 2:
					// Reading defaultEntry here loads AttributesEntryDefaults, whose initializer
					// in turn needs AttributeValue.defaultInstance.
					Object[] objects = new Object[] { "", "",
							AttributesEntryDefaults.defaultEntry };
					return ap_2.a(defaultInstance, "", objects);
				case 3:
					return new RouteAttributes();
				case 4:
					return new RouteAttributesBuilder();
				case 5:
					return defaultInstance;
				case 6:
					cn_2<RouteAttributes> parser = RouteAttributes.parser;
					if (parser == null) {
						synchronized (RouteAttributes.class) {
							parser = RouteAttributes.parser;
							if (parser == null) {
								parser = new ap_2.a_2<RouteAttributes>(defaultInstance);
								RouteAttributes.parser = parser;
							}
						}
					}
					return parser;
				default:
					throw new UnsupportedOperationException();
			}
		}

		static {
			defaultInstance = new RouteAttributes();
			ap_2.a(RouteAttributes.class, defaultInstance);
		}

		public static final class RouteAttributesBuilder
				extends
				ap_2.b_2<RouteAttributes, RouteAttributesBuilder>
				implements cf_2 {
			public RouteAttributesBuilder() {
				super(RouteAttributes.defaultInstance);
			}
		}

		public static final class AttributeValue
				extends
				ap_2<AttributeValue, AttributeValue.AttributeValueBuilder>
				implements cf_2 {
			public static final AttributeValue defaultInstance;
			private static volatile cn_2<AttributeValue> parser;

			@Override
			public final Object a(int method, Object arg) {
				switch (method - 1) {
					case 0:
						return (byte) 1;
					case 1:
						return null;
					case 2:
						// AttributeValue declares no fields, so case 2 passes an empty array.
						Object[] objects = new Object[0];
						return ap_2.a(defaultInstance, "", objects);
					case 3:
						return new AttributeValue();
					case 4:
						return new AttributeValueBuilder();
					case 5:
						return defaultInstance;
					case 6:
						cn_2<AttributeValue> parser = AttributeValue.parser;
						if (parser == null) {
							synchronized (AttributeValue.class) {
								parser = AttributeValue.parser;
								if (parser == null) {
									parser = new ap_2.a_2<AttributeValue>(
											defaultInstance);
									AttributeValue.parser = parser;
								}
							}
						}
						return parser;
					default:
						throw new UnsupportedOperationException();
				}
			}

			static {
				defaultInstance = new AttributeValue();
				ap_2.a(AttributeValue.class, defaultInstance);
			}

			private AttributeValue() {
			}

			public static final class AttributeValueBuilder
					extends
					ap_2.b_2<AttributeValue, AttributeValueBuilder>
					implements cf_2 {
				public AttributeValueBuilder() {
					super(AttributeValue.defaultInstance);
				}
			}
		}

		// Default entry describing the key and value types of the entries_ map.
		public static final class AttributesEntryDefaults {
			/**
			 * Reading AttributeValue.defaultInstance here first runs AttributeValue's static
			 * initializer, which does not depend on this class, so the entry gets a non-null
			 * default.
			 */
			public static final bw<String, RouteAttributes.AttributeValue> defaultEntry = bw.a(eh_2.STRING,
					"", eh_2.MESSAGE, AttributeValue.defaultInstance);
		}
	}

}
