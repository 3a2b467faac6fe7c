/*
 * Reads a stored client-info proto from the ClientFactory and offers it as a one-entry "X-Geo"
 * header. It can be read only synchronously through getNonBlocking(); the asynchronous get()
 * throws. An entry is dropped when a configured maximum age in minutes has passed since its
 * recorded time.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afu.ClientInfoProtos;
import com.google.android.libraries.navigation.internal.eo.ClientInfo;
import com.google.android.libraries.navigation.internal.eo.ProtoClientInfo;
import com.google.android.libraries.navigation.internal.kf.Header;
import com.google.android.libraries.navigation.internal.kf.HeaderSource;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.kw.PreferenceKeys;
import com.google.android.libraries.navigation.internal.pz.Clock2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GeoHeaderCache implements HeaderSource<List<ClientInfo>> {
	private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/kn/g");
	private final Clock2 clock;
	private final ClientFactory config;

	public GeoHeaderCache(Clock2 clock, ClientFactory config) {
		this.clock = clock;
		this.config = config;
	}

	private ClientInfo fetchEntry() {
		// A null result means nothing is stored under the key, and that becomes "no entry".
		ClientInfoProtos.ClientInfoProto response = config.getMessage(PreferenceKeys.GEO_HEADER, (cn_2) ClientInfoProtos.ClientInfoProto.DEFAULT_INSTANCE.a(ap_2.g_2.g, null), null);
		if (response == null) {
			return null;
		}

		ProtoClientInfo entry = new ProtoClientInfo(response);
		// A stale entry is treated exactly like a missing one.
		if (isExpired(entry)) {
			return null;
		}

		return entry;
	}

	@Override
	public final ListenableFuture<Header<List<ClientInfo>>> get() {
		// There is nothing to wait for here, so the future-based path is refused outright.
		throw new UnsupportedOperationException("Cached values are either immediately available or not at all. Use getNonBlocking().");
	}

	public final Header<List<ClientInfo>> getNonBlocking() {
		// Reads and age checks are serialized on this object.
		synchronized (this) {
			ClientInfo entry = fetchEntry();
			if (entry != null) {
				// The header list always holds exactly the one stored entry.
				return Header.of("X-Geo", gc_2.a(new ClientInfo[]{entry}));
			}

			return null;
		}
	}

	private boolean isExpired(ProtoClientInfo entry) {
		// A negative value, including the -1 default when the key is unset, disables expiry.
		long maxAgeMinutes = config.getLong(PreferenceKeys.GEO_HEADER_MAX_AGE_MINUTES, -1L);
		if (maxAgeMinutes < 0L) {
			return false;
		} else if (!entry.hasTime()) {
			// With expiry enabled, an entry that carries no timestamp counts as expired.
			return true;
		} else {
			// For example, with a maximum age of 30 minutes the limit is 1,800,000 ms. An entry
			// stamped exactly 1,800,000 ms ago is expired, because the test is >=, while one
			// stamped 1,799,999 ms ago is not.
			return clock.currentTimeMillis() - entry.getTime() >= TimeUnit.MINUTES.toMillis(maxAgeMinutes);
		}
	}
}
