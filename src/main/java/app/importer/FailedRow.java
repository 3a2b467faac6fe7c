/*
 * Holds one failed import row: its cell values, its row index and a mutable list of suggestions.
 */
package app.importer;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the sheet that could not be geocoded: its cells, its position among the rows, and the
 * suggestions found for it, which the fix-up screen offers.
 */
public final class FailedRow {
    public final String[] values;
    /**
     * Stays at 0 until a caller sets it after construction.
     */
    public int index;
    public List<ImportStopQuery> suggestions = new ArrayList<>();

    public FailedRow(String[] values) {
        this.values = values;
    }
}
