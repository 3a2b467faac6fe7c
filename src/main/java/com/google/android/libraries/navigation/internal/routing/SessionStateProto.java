/*
 * Defines ClientState, a flat record of one client session. It holds nested objects for camera,
 * route info, device config and offline state, plus many int, boolean and String values and an int
 * list of tile ids. Each nested enum's forNumber maps a number to a constant and returns null for
 * any other number. Each enum hands out a singleton verifier, defined in its own file, that wraps
 * that lookup, and those verifiers go into the objects array passed to ap_2.a. Class loading
 * creates and registers one DEFAULT_INSTANCE, which the Builder and the parser both start from.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.sessiondata.CameraState;
import com.google.android.libraries.navigation.internal.route.CrashLoopReports;
import com.google.android.libraries.navigation.internal.route.EmptyRequest;
import com.google.android.libraries.navigation.internal.route.RouteOptions;
import com.google.android.libraries.navigation.internal.platform.PlatformType;
import com.google.android.libraries.navigation.internal.platform.ProductType;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionType;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/**
 * Outer holder with no state of its own; every member is inside the nested ClientState.
 */
public final class SessionStateProto {
  public final static class ClientState extends ap_2<ClientState, ClientState.Builder> implements cf_2 {
    /**
     * Stays null until the first a(7, ...) call and is then reused; volatile, so the unlocked read
     * in a sees either null or a fully constructed parser.
     */
    private static volatile cn_2<ClientState> PARSER;
    /**
     * Assigned once in the static block; a(6, ...), the Builder constructor and the parser all use
     * this one object.
     */
    public static final ClientState DEFAULT_INSTANCE;
    public CameraState cameraState;
    public CrashLoopReports routeInfo;
    public long startTimeMillis;
    public EmptyRequest deviceConfig;
    public boolean isOnline;
    public int lastEventCode;
    public int bitField0_;
    public int versionCode_;
    public int frameCount;
    public int buildType;
    public int firstTileAvailability_;
    public int fullTileAvailability_;
    public int tileCacheState_;
    public int viewportState_;
    public boolean isForeground;
    public boolean isDebug;
    public int initialClientMode_;
    public int effectiveNetworkType_;
    public int navigationMode_;
    public int clientSurface_;
    public int screenWidth;
    public int screenHeight;
    public boolean hasTraffic;
    public int zoomLevel;
    public RouteOptions offlineState;
    public boolean isNavigating;
    public int density;
    /**
     * The four String fields start non-null, so a freshly constructed ClientState never holds a
     * null string.
     */
    public String sessionId_ = "";
    public String appPackage_ = "";
    /**
     * Starts as as.b; ensureTileIdsMutable may replace it with a different list before
     * addAllTileIds hands it on.
     */
    public ba_2 tileIds_ = as.b;
    public String clientName_ = "";
    public String clientToken_ = "";

    static {
      // The field is set before ap_2.a registers the object, so the registered instance is the
      // same one a(6, ...) and Builder use.
      ClientState defaultInstance = new ClientState();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(ClientState.class, defaultInstance);
    }

    private ClientState() {
    }

    /**
     * When c() on the current list returns false, tileIds_ is replaced by ap_2.a(list); otherwise
     * it is left alone. Read tileIds_ only after this returns, since the field may then point to a
     * different list.
     */
    public final void ensureTileIdsMutable() {
      ba_2 intList = tileIds_;
      if (!intList.c()) {
        tileIds_ = ap_2.a(intList);
      }
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object a(int i, Object obj) {
      // Same dispatch as in EmptyProto: case = i - 1, so a(3, ...) builds the objects array and
      // a(7, ...) returns the parser. obj is never read, and i outside 1 to 7 throws
      // UnsupportedOperationException.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // The entry order is exactly what ap_2.a receives alongside DEFAULT_INSTANCE, so
            // moving, adding or dropping an entry changes that input. TileAvailability's verifier
            // appears twice, and the PlatformType, ProductType and ConnectionType verifiers come
            // from other packages.
            Object[] objects = {"", "", "", "", PlatformType.internalGetVerifier(), "",
                ProductType.internalGetVerifier(), "", BuildType.internalGetVerifier(), "",
                "", "", "", TileAvailability.internalGetVerifier(), "", TileAvailability.internalGetVerifier(), "",
                TileCacheState.internalGetVerifier(), "", ViewportState.internalGetVerifier(), "",
                ClientMode.internalGetVerifier(), "", EffectiveNetworkType.internalGetVerifier(), "",
                ConnectionType.internalGetVerifier(), "", "", "",
                NavigationMode.internalGetVerifier(), "", "", "", ClientSurface.internalGetVerifier(),
                "", "", "", "", "", "", "", "", "", ""};
            return ap_2.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new ClientState();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Double-checked: once PARSER is set, the unlocked read skips the lock. The repeated
            // read inside synchronized keeps two racing threads from each building a parser.
            cn_2 parser = PARSER;
            if (parser == null) {
              synchronized (ClientState.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Each constant stores its number, and forNumber, a() and the verifier all work from that
     * number. Here number equals ordinal(), 0 through 6, but nothing in the code depends on that.
     */
    public enum BuildType implements aw {
      UNKNOWN_BUILD_TYPE(0),
      RELEASE(1),
      RELEASE_CANDIDATE(2),
      DOGFOOD(3),
      DOGFOOD_CANDIDATE(4),
      FISHFOOD(5),
      DEVELOPER(6);

      public final int number;

      BuildType(int number) {
        this.number = number;
      }

      /**
       * Returns null instead of throwing for any number outside 0 to 6, e.g. 7 or -1.
       * BuildTypeVerifier turns that null into a rejection.
       */
      public static BuildType forNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_BUILD_TYPE;
          case 1:
            return RELEASE;
          case 2:
            return RELEASE_CANDIDATE;
          case 3:
            return DOGFOOD;
          case 4:
            return DOGFOOD_CANDIDATE;
          case 5:
            return FISHFOOD;
          case 6:
            return DEVELOPER;
          default:
            return null;
        }
      }

      /**
       * BuildTypeVerifier accepts only numbers this forNumber maps, so a new constant also needs
       * its case in forNumber before the verifier accepts it.
       */
      public static ay internalGetVerifier() {
        return BuildTypeVerifier.INSTANCE;
      }

      /**
       * Gives back the number that forNumber maps from, e.g. DOGFOOD.a() is 3 and forNumber(3) is
       * DOGFOOD.
       */
      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        // Yields e.g. <...SessionStateProto$ClientState$BuildType@hex number=1 name=RELEASE>. The
        // hex part is the identity hash and varies between runs, so use name() or number when a
        // stable value is needed.
        return "<" + BuildType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Same scheme as BuildType, with numbers 0 through 3.
     */
    public enum ClientMode implements aw {
      UNKNOWN_CLIENT_MODE(0),
      CLIENT_MODE_PHONE(1),
      CLIENT_MODE_PROJECTED(2),
      CLIENT_MODE_EMBEDDED(3);

      public final int number;

      ClientMode(int number) {
        this.number = number;
      }

      public static ClientMode forNumber(int number) {
        // The nested checks act like a switch: 2 fails the first two tests and returns
        // CLIENT_MODE_PROJECTED, and any number other than 0 to 3 reaches the innermost null.
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                return null;
              } else {
                return CLIENT_MODE_EMBEDDED;
              }
            } else {
              return CLIENT_MODE_PROJECTED;
            }
          } else {
            return CLIENT_MODE_PHONE;
          }
        } else {
          return UNKNOWN_CLIENT_MODE;
        }
      }

      /**
       * ClientModeVerifier accepts exactly the numbers forNumber maps, 0 through 3.
       */
      public static ay internalGetVerifier() {
        return ClientModeVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + ClientMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Numbers 0 through 9, each listed once in forNumber's switch.
     */
    public enum ClientSurface implements aw {
      UNKNOWN_CLIENT_SURFACE(0),
      GMM(1),
      WATCH(2),
      MAPS_SDK(3),
      GMSCORE_MAPS_SDK(4),
      PLACES_SDK(5),
      NAV_SDK(6),
      GMSCORE_MAPS_SDK_MAPCORE(7),
      TRANSPORTATION_CONSUMER_SDK(8),
      TRANSPORTATION_DRIVER_SDK(9);

      public final int number;

      ClientSurface(int number) {
        this.number = number;
      }

      /**
       * Any number other than 0 to 9, e.g. 10, falls to default and yields null, which
       * ClientSurfaceVerifier rejects.
       */
      public static ClientSurface forNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_CLIENT_SURFACE;
          case 1:
            return GMM;
          case 2:
            return WATCH;
          case 3:
            return MAPS_SDK;
          case 4:
            return GMSCORE_MAPS_SDK;
          case 5:
            return PLACES_SDK;
          case 6:
            return NAV_SDK;
          case 7:
            return GMSCORE_MAPS_SDK_MAPCORE;
          case 8:
            return TRANSPORTATION_CONSUMER_SDK;
          case 9:
            return TRANSPORTATION_DRIVER_SDK;
          default:
            return null;
        }
      }

      /**
       * ClientSurfaceVerifier accepts exactly 0 through 9.
       */
      public static ay internalGetVerifier() {
        return ClientSurfaceVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + ClientSurface.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Numbers 0 through 3, looked up by nested checks like ClientMode.
     */
    public enum NavigationMode implements aw {
      UNKNOWN_NAVIGATION_MODE(0),
      NOT_NAVIGATING(1),
      FREE_NAV(2),
      GUIDED_NAV(3);

      public final int number;

      NavigationMode(int number) {
        this.number = number;
      }

      /**
       * 3 passes three of the tests and returns GUIDED_NAV; 4 or any negative number returns null.
       */
      public static NavigationMode forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                return null;
              } else {
                return GUIDED_NAV;
              }
            } else {
              return FREE_NAV;
            }
          } else {
            return NOT_NAVIGATING;
          }
        } else {
          return UNKNOWN_NAVIGATION_MODE;
        }
      }

      /**
       * NavigationModeVerifier accepts exactly 0 through 3.
       */
      public static ay internalGetVerifier() {
        return NavigationModeVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + NavigationMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Numbers 0 through 5; its verifier is NetworkTypeVerifier, whose name differs from the
     * enum's.
     */
    public enum EffectiveNetworkType implements aw {
      EFFECTIVE_NETWORK_TYPE_UNKNOWN(0),
      DEVICE_OFFLINE(1),
      EFFECTIVE_SLOW_2G(2),
      EFFECTIVE_2G(3),
      EFFECTIVE_3G(4),
      EFFECTIVE_4G(5);

      public final int number;

      EffectiveNetworkType(int number) {
        this.number = number;
      }

      /**
       * 5 is the deepest accepted number and returns EFFECTIVE_4G; 6 or more, or any negative
       * number, returns null.
       */
      public static EffectiveNetworkType forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                if (number != 4) {
                  if (number != 5) {
                    return null;
                  } else {
                    return EFFECTIVE_4G;
                  }
                } else {
                  return EFFECTIVE_3G;
                }
              } else {
                return EFFECTIVE_2G;
              }
            } else {
              return EFFECTIVE_SLOW_2G;
            }
          } else {
            return DEVICE_OFFLINE;
          }
        } else {
          return EFFECTIVE_NETWORK_TYPE_UNKNOWN;
        }
      }

      /**
       * NetworkTypeVerifier accepts exactly 0 through 5.
       */
      public static ay internalGetVerifier() {
        return NetworkTypeVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + EffectiveNetworkType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Numbers 0 through 2; its verifier appears twice in ClientState's objects array.
     */
    public enum TileAvailability implements aw {
      NO_TILES_AVAILABLE(0),
      SOME_TILES_AVAILABLE(1),
      ALL_TILES_AVAILABLE(2);

      public final int number;

      TileAvailability(int number) {
        this.number = number;
      }

      /**
       * 2 returns ALL_TILES_AVAILABLE and 3 or more returns null.
       */
      public static TileAvailability forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              return null;
            } else {
              return ALL_TILES_AVAILABLE;
            }
          } else {
            return SOME_TILES_AVAILABLE;
          }
        } else {
          return NO_TILES_AVAILABLE;
        }
      }

      /**
       * TileAvailabilityVerifier accepts exactly 0 through 2.
       */
      public static ay internalGetVerifier() {
        return TileAvailabilityVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + TileAvailability.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Numbers 0 through 4; the zero constant is named UNKNOWN, with no prefix.
     */
    public enum TileCacheState implements aw {
      UNKNOWN(0),
      AVAILABLE_IN_CACHE(1),
      TO_BE_UPDATED_FROM_NETWORK(2),
      TO_BE_FETCHED_FROM_NETWORK(3),
      READY(4);

      public final int number;

      TileCacheState(int number) {
        this.number = number;
      }

      /**
       * Four nested tests: 4 returns READY and 5 or more returns null.
       */
      public static TileCacheState forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                if (number != 4) {
                  return null;
                } else {
                  return READY;
                }
              } else {
                return TO_BE_FETCHED_FROM_NETWORK;
              }
            } else {
              return TO_BE_UPDATED_FROM_NETWORK;
            }
          } else {
            return AVAILABLE_IN_CACHE;
          }
        } else {
          return UNKNOWN;
        }
      }

      /**
       * TileCacheStateVerifier accepts exactly 0 through 4.
       */
      public static ay internalGetVerifier() {
        return TileCacheStateVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + TileCacheState.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Numbers 0 through 3, with the same nested lookup as ClientMode.
     */
    public enum ViewportState implements aw {
      UNKNOWN_FIRST_VIEWPORT_STATE(0),
      STARTUP(1),
      MOVED_WITHOUT_GESTURE(2),
      MOVED_WITH_GESTURE(3);

      public final int number;

      ViewportState(int number) {
        this.number = number;
      }

      /**
       * 1 fails only the first test and returns STARTUP; 4 returns null.
       */
      public static ViewportState forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            if (number != 2) {
              if (number != 3) {
                return null;
              } else {
                return MOVED_WITH_GESTURE;
              }
            } else {
              return MOVED_WITHOUT_GESTURE;
            }
          } else {
            return STARTUP;
          }
        } else {
          return UNKNOWN_FIRST_VIEWPORT_STATE;
        }
      }

      /**
       * ViewportStateVerifier accepts exactly 0 through 3.
       */
      public static ay internalGetVerifier() {
        return ViewportStateVerifier.INSTANCE;
      }

      @Override
	public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return "<" + ViewportState.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
      }
    }

    /**
     * Starts from DEFAULT_INSTANCE; addAllTileIds is its only method besides the constructor.
     */
    public static final class Builder extends ap_2.b_2<ClientState, Builder> implements cf_2 {
      public Builder() {
        super(ClientState.DEFAULT_INSTANCE);
      }

      /**
       * Returns this, so calls can be chained; values is passed whole to a_2.a, together with the
       * tile list.
       */
      public final Builder addAllTileIds(Iterable<? extends Integer> values) {
        if (!b.B()) {
          r();
        }
        // b is read into message only after the B() and r() step, so the ClientState used is
        // whatever b holds once r() has run.
        ClientState message = (ClientState) b;
        // Must run before tileIds_ is read on the next line, because it may replace the field with
        // a different list.
        message.ensureTileIdsMutable();
        com.google.android.libraries.navigation.internal.afo.a_2.a(values, message.tileIds_);
        return this;
      }
    }
  }
}
