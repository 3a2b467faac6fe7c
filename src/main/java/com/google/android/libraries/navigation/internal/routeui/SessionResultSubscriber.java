/*
 * Applies f_2 updates to the MapModel it was built with. Each call first runs
 * bk_2.UI_THREAD.a(true); then, only with a session present, a non-null observable whose d() is
 * true, and a non-null value, it passes that value's c field to the session presenter's d().
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.nightmode2.f_2;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.rh.a_2;
import com.google.android.libraries.navigation.internal.wt.e;
import com.google.android.libraries.navigation.internal.wt.j_2;

final class SessionResultSubscriber implements j_2<f_2> {
    private final MapModel owner;

    @Override
    public final void a(e<f_2> liveData) {
        bk_2.UI_THREAD.a(true);

        // Read once into a local because MapModel.destroy sets the session to null; the null check
        // skips updates that arrive after that.
        final a_2 session = owner.session;
        if (session != null && liveData != null && liveData.d()) {
            f_2 nightMode = liveData.c();
            if (nightMode != null) {
                session.b().d(nightMode.c);
            }
        }
    }

    public SessionResultSubscriber(MapModel session) {
        this.owner = session;
    }
}
