/*
 * Collects bp_2 stroke styles under dense indices and packs their per-level stroke data into an
 * RGBA texture 32 pixels wide. Styles are registered through a(bp_2) or a(int, bp_2). c() then
 * sizes the texture from b() and streams each style, in index order, into a q_2 writer: pattern
 * scales, start colors for four zoom levels, per-level data from t_2, and dash lists. The v_2
 * object f, chosen by the interpolated flag, supplies each style's stroke list, and subclasses
 * such as a_2 reuse that lookup.
 */
package com.google.android.libraries.navigation.internal.sq;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.style2.bk_2;
import com.google.android.libraries.navigation.internal.style2.bl_2;
import com.google.android.libraries.navigation.internal.style2.bp_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class p_2
{
    /**
     * Empty dash list written for stroke slots that a style does not have.
     */
    private static final int[] a;
    /**
     * Texture width in pixels, fixed at 32.
     */
    public final int b;
    /**
     * Index of each registered style, kept in step with c.
     */
    private final Map<bp_2, Integer> g;
    public final List<bp_2> c;
    /**
     * Next index handed out by a(bp_2); a(int, bp_2) does not advance it.
     */
    private int h;
    private final Set<bp_2> i;
    /**
     * Scratch buffer for the HSV conversion, reused on every call.
     */
    private final float[] j;
    public final float e;
    /**
     * Zoom level at which styles are sampled for the texture; negative values are treated as 0.
     */
    public int d;
    public final v_2 f;
    
    public p_2(final float zoom, final int zoomLevel) {
        this(zoom, zoomLevel, false);
    }
    
    public p_2(final float zoom, final int zoomLevel, final boolean interpolated) {
        this.g = new HashMap<>();
        this.c = new ArrayList<>();
        this.h = 0;
        this.i = new HashSet<>();
        this.j = new float[3];
        this.e = zoom;
        this.d = zoomLevel;
        this.b = 32;
        this.f = (interpolated ? new r_2() : new s_2());
    }
    
    /**
     * Returns the style's existing index or assigns the next one. Two distinct styles get 0 and 1,
     * and asking again for the first returns 0 without growing the list.
     */
    public final int a(final bp_2 strokeColor) {
        Integer value;
        if ((value = this.g.get(strokeColor)) == null) {
            this.a(value = this.h++, strokeColor);
        }
        return value;
    }
    
    /**
     * Passes five times the style count to q_2.a with 1, using h or, when h is 0, the list size;
     * c() uses the result as the texture's row count.
     */
    public final int b() {
        final int nextIndex;
        return com.google.android.libraries.navigation.internal.lg.q_2.a(((nextIndex = this.h) == 0) ? (this.c.size() * 5) : (nextIndex * 5), 1);
    }
    
    /**
     * Returns null when no style is registered. Otherwise it allocates 32 * 4 bytes per row and
     * hands the writer 4 (32 - 28), the width, and the rows left over beyond five per style.
     */
    public final byte[] c() {
        if (this.c.isEmpty()) {
            return null;
        }
        final byte[] texture = new byte[this.b * 4 * this.b()];
        this.a(new q_2(this, texture, this.b - 28, this.b, this.b() - this.c.size() * 5));
        return texture;
    }
    
    public final int a(final bk_2 style) {
        return this.f.a(style).length;
    }
    
    public final bl_2 a(final bk_2 style, final int index) {
        return this.f.a(style, index);
    }
    
    /**
     * Multiplies the HSV value by 1.5, capped at 1, so a value of 0.5 becomes 0.75 and 0.8 becomes
     * 1.
     */
    private final int a(final int color) {
        Color.colorToHSV(color, this.j);
        final float[] hsvBuffer = this.j;
        hsvBuffer[2] = Math.min(1.0f, hsvBuffer[2] * 1.5f);
        return Color.HSVToColor(this.j);
    }
    
    // Packs a fraction into four base-255 digits, most significant first.
    public static int a(final float fraction) {
        // For 0.5, each step gives the digit 127 with 0.5 left over, so the result is 0x7F7F7F7F.
        // An input of 1 gives 0xFF000000, because the first digit is capped at 255.
        float remaining = fraction;
        int packed = 0;
        for (int i = 0; i < 4; ++i) {
            final float scaled = remaining * 255.0f;
            final int min = Math.min(255, (int)scaled);
            remaining = scaled - min;
            packed = (packed << 8 | min);
        }
        return packed;
    }
    
    /**
     * Multiplies two channel values from 0 to 255, reading the byte as unsigned, and divides by
     * 255: 128 and 128 give 64, and 128 and 255 give 128.
     */
    public static int a(final byte channel, final int other) {
        return (channel & 0xFF) * (other & 0xFF) / 255;
    }
    
    private final void a(final q_2 textureWriter) {
        this.a(textureWriter, new t_2(this));
    }
    
    /**
     * For each style in index order this writes four pattern scales, then for each of four levels
     * four start colors followed by the callback's data, then calls a() on the writer, then writes
     * four dash lists; b() is called once after all styles.
     */
    private final void a(final q_2 textureWriter, final u_2 patternCallback) {
        for (int i = 0; i < this.c.size(); ++i) {
            final bp_2 strokeColor = this.c.get(i);
            final bk_2 style = strokeColor.a((float)this.d);
            final int length = this.f.a(style).length;
            // Inverse of twice the dash pattern length per stroke, 1 when there is no pattern.
            for (int j = 0; j < 4; ++j) {
                float patternScale = 1.0f;
                if (j < length) {
                    final int[] dashes = this.f.a(style, j).e_3;
                    int total = 0;
                    if (dashes != null) {
                        for (int n = 0; n < dashes.length; ++n) {
                            total += dashes[n];
                        }
                    }
                    // Dashes {10, 5} sum to 15, which gives 1 / 30.
                    if (total != 0) {
                        patternScale = 1.0f / (total * 2.0f);
                    }
                }
                textureWriter.a(patternScale);
            }
            // Levels start at max(0, d) and are clamped to levelEnd - 1. With d 10 and
            // strokeColor.a(10) returning 2, levelEnd is 12 and the four levels are 10, 11, 11 and
            // 11.
            final int max = Math.max(0, this.d);
            final int levelEnd = strokeColor.a(max) + max;
            for (int k = 0; k < 4; ++k) {
                int level;
                if (max + k >= levelEnd) {
                    level = levelEnd - 1;
                }
                else {
                    level = max + k;
                }
                final bk_2 levelStyle = strokeColor.a((float)Math.max(0, level));
                final int strokeCount = this.f.a(levelStyle).length;
                for (int l = 0; l < 4; ++l) {
                    int startColor;
                    if (l >= strokeCount) {
                        // Borrows the color from the next level that has this stroke.
                        startColor = 0;
                        // Searches only the four written levels; if none has the stroke the color stays 0.
                        for (int nextLevel = level + 1; nextLevel < max + 4; ++nextLevel) {
                            final bk_2 fallbackStyle = strokeColor.a((float)Math.max(0, (nextLevel >= levelEnd) ? (levelEnd - 1) : nextLevel));
                            if (l < this.f.a(fallbackStyle).length) {
                                startColor = this.f.a(fallbackStyle, l).b;
                                break;
                            }
                        }
                    }
                    else {
                        startColor = this.f.a(levelStyle, l).b;
                    }
                    // Brightening runs after the fallback, so borrowed colors are brightened too.
                    if (this.i.contains(strokeColor)) {
                        startColor = this.a(startColor);
                    }
                    textureWriter.a(startColor);
                }
                patternCallback.a(textureWriter, strokeCount, levelStyle);
            }
            textureWriter.a();
            // Dash lists come only from the style at the base level, not from each of the four
            // levels.
            final bk_2 baseStyle = strokeColor.a((float)max);
            final int baseCount = this.f.a(baseStyle).length;
            for (int n = 0; n < 4; ++n) {
                final int[] dashes = (n < baseCount) ? this.f.a(baseStyle, n).e_3 : p_2.a;
                textureWriter.a(dashes);
            }
        }
        textureWriter.b();
    }
    
    /**
     * Registers the style at an explicit index and pads c with nulls up to that index. The nulls
     * stay until those slots are filled, and h is left unchanged.
     */
    public final void a(final int index, final bp_2 strokeColor) {
        this.g.put(strokeColor, index);
        while (index >= this.c.size()) {
            this.c.add(null);
        }
        this.c.set(index, strokeColor);
    }
    
    static {
        a = new int[0];
    }
}
