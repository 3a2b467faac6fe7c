package app.prefs;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose two fields are cast per callback: Function1 and Function0 for a preference
 * click.
 */
public final class PreferenceClickAction
implements Preference.OnPreferenceClickListener {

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
}
