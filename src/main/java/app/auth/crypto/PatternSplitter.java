/*
 * Splitter whose separators are regex matches: findSeparator calls find(i) on the wrapped matcher
 * and returns the start of the match, or -1. separatorEnd ignores its argument and returns the end
 * of that last match, so it is valid only right after a successful findSeparator.
 */
package app.auth.crypto;

public final class PatternSplitter extends SplitterBase {
    public final RegexMatcher matcher;

    @Override // app.auth.crypto.SplitterBase
    public final int separatorEnd(int i) {
        return this.matcher.delegate.end();
    }

    public PatternSplitter(com.google.android.gms.internal.firebase_auth_api.c_2 splitter, CharSequence charSequence, RegexMatcher regexMatcher) {
        super(splitter, charSequence);
        this.matcher = regexMatcher;
    }

    @Override // app.auth.crypto.SplitterBase
    public final int findSeparator(int i) {
        RegexMatcher regexMatcher = this.matcher;
        if (regexMatcher.delegate.find(i)) {
            return regexMatcher.delegate.start();
        }
        return -1;
    }
}
