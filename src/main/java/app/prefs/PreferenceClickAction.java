package app.prefs;

import androidx.preference.Preference;

import qk.Function0;
import qk.Function1;

import r9.q_2;

import kotlin.jvm.internal.Intrinsics;

import y9.j_2;

/**
 * Click listener whose two fields are cast per callback: Function1 and Function0 for a preference
 * click, j_2 and q_2 for execute.
 */
public final class PreferenceClickAction
implements Preference.OnPreferenceClickListener, ob.a_2.b_2, aa.a_2.a_3 {

    // Both fields hold different types depending on which interface method is used.
    public final Object reformat;
    public final Object onClick;


    @Override
    public final boolean onPreferenceClick(Preference it) {
        Intrinsics.checkNotNullParameter(((Function1) onClick), "$onClick");
        Intrinsics.checkNotNullParameter(((Function0) reformat), "$reformat");
        ((Function1) onClick).invoke(((Function0) reformat));
        // Returning true marks the click as handled.
        return true;
    }


    public PreferenceClickAction(Object onClick, Object reformat) {

        this.reformat = reformat;
        this.onClick = onClick;
    }

    @Override
    public final Object execute() {
        // Casts fail with ClassCastException if the instance was built with the click-listener
        // types.
        return ((j_2) onClick).c.g1(((q_2) reformat));
    }
}
