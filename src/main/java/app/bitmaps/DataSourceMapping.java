/*
 * Fills the lookup table once, when the class is first loaded.
 */
package app.bitmaps;

import com.bumptech.glide.load.DataSource;

/**
 * Maps DataSource ordinals to switch case labels.
 */
public final class DataSourceMapping {
    /**
     * The table has one slot per DataSource constant; a slot that is never assigned stays 0, and
     * no case label matches 0.
     */
    public static final int[] $SwitchMap$com$bumptech$glide$load$DataSource = new int[DataSource.values().length];

    static {
        // Each store sits in its own try block, so a NoSuchFieldError on one store still leaves
        // the others set.
        try {
            $SwitchMap$com$bumptech$glide$load$DataSource[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$DataSource[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$DataSource[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$DataSource[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
