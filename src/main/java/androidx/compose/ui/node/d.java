/*
 * One Comparator whose mode u0 picks what it orders. The four shared instances v0 to y0 cover
 * modes 0 to 3, and any mode above 2 falls through to the field-index ordering.
 */
package androidx.compose.ui.node;

import com.google.firebase.firestore.local.h_2;
import com.google.firebase.firestore.model.FieldIndex;

import comparison.ComparatorUtils;

import files.FileEncodings;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import sorting.SortEntry;

public final class d implements Comparator {
    public static final d v0 = new d(0);
    public static final d w0 = new d(1);
    public static final d x0 = new d(2);
    public static final d y0 = new d(3);
    // Selects which kind of objects this comparator orders.
    public final int u0;

    public d(int i) {
        this.u0 = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.u0) {
            case 0:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 1:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = FileEncodings.CHARSET;
                // The arguments are swapped, so files sort by name in descending order, for
                // example "b.log" before "a.log".
                return file2.getName().compareTo(file.getName());
            case 2:
                SortEntry entry = (SortEntry) obj;
                SortEntry entry2 = (SortEntry) obj2;
                int keyCompare = entry.key.compareTo(entry2.key);
                // Orders by key, and only when the keys are equal falls back to comparing the
                // values.
                return keyCompare == 0 ? ComparatorUtils.compare(entry.value, entry2.value) : keyCompare;
            default:
                FieldIndex index = (FieldIndex) obj;
                FieldIndex index2 = (FieldIndex) obj2;
                byte[] bytes = h_2.k;
                int sequenceCompare = Long.compare(index.e().b(), index2.e().b());
                // Orders by the long taken from e().b(), breaking ties with b().
                return sequenceCompare == 0 ? index.b().compareTo(index2.b()) : sequenceCompare;
        }
    }
}
