/*
 * Accepts a file name only when the whole name matches the shared pattern o_2.a, ignoring the
 * directory. INSTANCE is a reusable filter.
 */
package app.assetpack;

import com.google.android.play.core.assetpacks.o_2;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFileFilter implements FilenameFilter {
    public static final PatternFileFilter INSTANCE = new PatternFileFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return o_2.a.matcher(str).matches();
    }
}
