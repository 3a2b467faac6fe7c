/*
 * Splitter whose separator is a single '.' character: findSeparator scans forward from i, and
 * separatorEnd is the next index. For "a.b" starting at 0, the dot is found at 1 and the next
 * piece begins at 2.
 */
package app.auth.crypto;

import shared.Utils;

public final class DotSplitter extends SplitterBase {
    @Override // app.auth.crypto.SplitterBase
    public final int separatorEnd(int i) {
        return i + 1;
    }

    public DotSplitter(com.google.android.gms.internal.firebase_auth_api.c_2 splitter, CharSequence charSequence) {
        super(splitter, charSequence);
    }

    @Override // app.auth.crypto.SplitterBase
    public final int findSeparator(int i) {
        CharSequence charSequence = this.toSplit;
        int length = charSequence.length();
        // i may equal the length, in which case the result is -1; a larger or negative i fails the
        // index check.
        Utils.checkPositionIndex(i, length);
        while (i < length) {
            if (charSequence.charAt(i) == '.') {
                return i;
            }
            i++;
        }
        return -1;
    }
}
