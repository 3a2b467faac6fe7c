/*
 * Keeps a set of routing options for each route key in preference storage and applies map-based
 * updates to it. A read loads the set stored under k.bL and merges in two options kept under their
 * own keys: toll-pass prices from k.aU, and fuel-efficient routing from k.aV when the feature flag
 * from c is on. The public a(Map) takes that merged set, toggles options from the map and writes
 * it back. It then copies the two merged options into their own keys and forwards engine-type and
 * regional restriction updates. Listeners in f get b() after each save and a() after an
 * engine-type change.
 */
package com.google.android.libraries.navigation.internal.dn;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing2.ae_2;
import com.google.android.libraries.navigation.internal.co.b_2;
import com.google.android.libraries.navigation.internal.cp.c_2;
import com.google.android.libraries.navigation.internal.ix.e;
import com.google.android.libraries.navigation.internal.kw.f_2;
import com.google.android.libraries.navigation.internal.kw.k;

import java.util.EnumSet;
import java.util.Map;

public final class p_2 {
    /**
     * Preference storage, fetched through a() at each read or write.
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<f_2> a;
    /**
     * Supplies, through a().a(), the route key the options are stored under; that key can be null.
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> b;
    /**
     * Restrictions object whose b() runs after the regional restriction keys are handled; when
     * this field is null that whole step is skipped.
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.cx.a_2> g;
    /**
     * Feature flags: a() gates fuel-efficient routing and b() gates engine-type updates.
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<b_2> c;
    private final com.google.android.libraries.navigation.internal.co.a_2 d;
    private final at<s_2> f;
    /**
     * Its d() decides whether the toll-pass price choice is written under k.aU.
     */
    private final a_2 e_3;

    public p_2(
            com.google.android.libraries.navigation.internal.agw.a_2<f_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> requestKeyProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.cx.a_2> restrictionsProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<b_2> featureFlagsProvider,
            com.google.android.libraries.navigation.internal.co.a_2 engineTypeSetter,
            at<s_2> listeners,
            a_2 tollPassSettings) {
        this.a = sessionProvider;
        this.b = requestKeyProvider;
        this.g = restrictionsProvider;
        this.c = featureFlagsProvider;
        this.d = engineTypeSetter;
        this.f = listeners;
        this.e_3 = tollPassSettings;
    }

    /**
     * Loads the merged option set for the current route key, which may be null.
     */
    private EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> a() {
        return a(this.b.a().a());
    }

    private void b(e routeKey, EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> tollTypes) {
        f_2 prefs = this.a.a();
        prefs.a(k.bL, routeKey, tollTypes);
    }

    /**
     * Stores the inverse of the fuel-efficient choice under k.aV, so an absent or false value
     * means prefer it. It is synchronized with b(e), which reads the same key.
     */
    private synchronized void c(e routeKey, EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> options) {
        if (this.c.a().a()) {
            f_2 prefs = this.a.a();
            prefs.a(k.aV, routeKey, !options.contains(com.google.android.libraries.navigation.internal.dl.b_2.PREFER_FUEL_EFFICIENT_ROUTING));
        }
    }

    private void d(e routeKey, EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> options) {
        if (this.e_3.d()) {
            f_2 prefs = this.a.a();
            prefs.a(k.aU, routeKey, options.contains(com.google.android.libraries.navigation.internal.dl.b_2.SEE_TOLL_PASS_PRICES));
        }
    }

    /**
     * An absent stored set becomes an empty one, so the result is never null; the toll-pass and
     * fuel options are then merged in from their own keys.
     */
    private EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> a(e routeKey) {
        f_2 prefs = this.a.a();
        EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> storedOptions = prefs.a(k.bL, routeKey, com.google.android.libraries.navigation.internal.dl.b_2.class);
        if (storedOptions == null) {
            storedOptions = EnumSet.noneOf(com.google.android.libraries.navigation.internal.dl.b_2.class);
        }
        return a(routeKey, storedOptions);
    }

    /**
     * Defaults to false when nothing is stored, so a route with no saved choice reads as
     * preferring fuel-efficient routing.
     */
    private synchronized boolean b(e routeKey) {
        f_2 prefs = this.a.a();
        return !prefs.b(k.aV, routeKey, false);
    }

    /**
     * Mutates and returns the given set. With the fuel flag off, the option is stripped even if it
     * was stored under k.bL, so in that case it is never in the returned set.
     */
    private EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> a(e routeKey, EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> options) {
        if (c(routeKey)) {
            options.add(com.google.android.libraries.navigation.internal.dl.b_2.SEE_TOLL_PASS_PRICES);
        }
        if (this.c.a().a()) {
            if (b(routeKey)) {
                options.add(com.google.android.libraries.navigation.internal.dl.b_2.PREFER_FUEL_EFFICIENT_ROUTING);
            }
        } else {
            options.remove(com.google.android.libraries.navigation.internal.dl.b_2.PREFER_FUEL_EFFICIENT_ROUTING);
        }
        return options;
    }

    /**
     * Defaults to true, so toll-pass prices are included until a false value is stored.
     */
    private boolean c(e routeKey) {
        f_2 prefs = this.a.a();
        return prefs.b(k.aU, routeKey, true);
    }

    /**
     * Example: with the fuel flag on and nothing stored, the read gives SEE_TOLL_PASS_PRICES and
     * PREFER_FUEL_EFFICIENT_ROUTING. An update mapping PREFER_FUEL_EFFICIENT_ROUTING to 0 removes
     * it, c() then stores true under k.aV, and the next read leaves it out.
     */
    public void a(Map<com.google.android.libraries.navigation.internal.dl.b_2, Integer> updates) {
        EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> current = a();
        if (current == null) {
            current = EnumSet.noneOf(com.google.android.libraries.navigation.internal.dl.b_2.class);
        }
        // A non-zero value turns the option on, zero turns it off.
        for (Map.Entry<com.google.android.libraries.navigation.internal.dl.b_2, Integer> entry : updates.entrySet()) {
            com.google.android.libraries.navigation.internal.dl.b_2 option = az.a(entry.getKey());
            int flagValue = az.a(entry.getValue()).intValue();
            // An entry whose option ordinal matches none of these cases leaves the set unchanged.
            switch (option.ordinal()) {
                case 0:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.GOOD_TO_GO);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.GOOD_TO_GO);
                        break;
                    }
                case 3:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_HIGHWAYS);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_HIGHWAYS);
                        break;
                    }
                case 4:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_TOLLS);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_TOLLS);
                        break;
                    }
                case 5:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.PREFER_FUEL_EFFICIENT_ROUTING);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.PREFER_FUEL_EFFICIENT_ROUTING);
                        break;
                    }
                case 6:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_FERRIES);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_FERRIES);
                        break;
                    }
                case 13:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_WHEELCHAIR_INACCESSIBLE_ROUTES);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.AVOID_WHEELCHAIR_INACCESSIBLE_ROUTES);
                        break;
                    }
                case 14:
                    if (flagValue != 0) {
                        current.add(com.google.android.libraries.navigation.internal.dl.b_2.SEE_TOLL_PASS_PRICES);
                        break;
                    } else {
                        current.remove(com.google.android.libraries.navigation.internal.dl.b_2.SEE_TOLL_PASS_PRICES);
                        break;
                    }
            }
        }
        // The save notifies listeners with b() before the per-key copies below are written. Those
        // copies happen only when a route key exists, whereas the set itself falls back to e.b.
        a(current);
        e currentKey = this.b.a().a();
        if (currentKey != null) {
            c(currentKey, current);
            // When e_3.d() is false the toll-pass choice is not written to k.aU, and the next read
            // adds SEE_TOLL_PASS_PRICES again whenever k.aU still reads true.
            d(currentKey, current);
            com.google.android.libraries.navigation.internal.dl.b_2 engineKey = com.google.android.libraries.navigation.internal.dl.b_2.ENERGY_CONSUMPTION_ENGINE_TYPE;
            if (updates.containsKey(engineKey)) {
                // The integer becomes an engine type through c_2.a, and it is applied only if
                // feature flag b() is on.
                a(currentKey, c_2.a(updates.get(engineKey).intValue()));
            }
        }
        // The three restriction keys are handled the same way, and the restrictions object's b()
        // runs after each one, whether or not that key was in the updates.
        if (this.g != null) {
            com.google.android.libraries.navigation.internal.dl.b_2 oddEvenKey = com.google.android.libraries.navigation.internal.dl.b_2.AVOID_ODD_EVEN_ROADS;
            if (updates.containsKey(oddEvenKey)) {
                ae_2.c_2.a_2.a(updates.get(oddEvenKey).intValue());
            }
            this.g.a().b();
            com.google.android.libraries.navigation.internal.dl.b_2 rodizioKey = com.google.android.libraries.navigation.internal.dl.b_2.AVOID_RODIZIO_AREAS;
            if (updates.containsKey(rodizioKey)) {
                ae_2.c_2.a_2.a(updates.get(rodizioKey).intValue());
            }
            this.g.a().b();
            com.google.android.libraries.navigation.internal.dl.b_2 manilaKey = com.google.android.libraries.navigation.internal.dl.b_2.AVOID_MANILA_NUMBER_CODING_ROADS;
            if (updates.containsKey(manilaKey)) {
                ae_2.c_2.a_2.a(updates.get(manilaKey).intValue());
            }
            this.g.a().b();
        }
    }

    /**
     * Writes under the current route key, or under e.b when there is none. A listener is notified
     * with b() only when f.c() is true.
     */
    private void a(EnumSet<com.google.android.libraries.navigation.internal.dl.b_2> options) {
        e currentKey = this.b.a().a();
        e storageKey = currentKey != null ? currentKey : e.b;
        b(storageKey, options);
        if (this.f.c()) {
            this.f.a().b();
        }
    }

    /**
     * Listener a() is notified only when the engine type was actually passed to d.
     */
    private void a(e routeKey, ae_2.d.a_2 engineType) {
        if (this.c.a().b()) {
            this.d.a(routeKey, engineType);
            if (this.f.c()) {
                this.f.a().a();
            }
        }
    }
}
