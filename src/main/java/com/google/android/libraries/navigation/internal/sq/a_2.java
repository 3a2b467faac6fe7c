/*
 * Builds byte textures for up to eight stroke styles with up to four strokes each, using the style
 * list and stroke lookup from p_2. One method turns each stroke's dash list into a 64-byte alpha
 * row. Another samples start and end colors at each integer zoom from 0 to 21 into an RGBA texture
 * whose width is a. Styles past the eighth and strokes past the fourth are dropped, and their
 * texels stay zero.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.style2.bk_2;
import com.google.android.libraries.navigation.internal.style2.bl_2;

public final class a_2 extends p_2
{
    /**
     * Width in pixels of the color texture, taken from h_2.d; the zoom loop writes only columns 0
     * to 21 of each row.
     */
    public static final int a;
    /**
     * A 64-byte row of 0xFF copied for filled dashes; for strokes without dashes it is returned
     * directly, not copied, so writing into a returned row changes every later solid stroke.
     */
    private final byte[] g;
    /**
     * A 64-byte row of zeros copied for the gaps between dashes.
     */
    private final byte[] h;
    
    public a_2(final float zoom, final int zoomLevel, final boolean interpolated) {
        super(zoom, zoomLevel, interpolated);
        this.g = new byte[64];
        this.h = new byte[64];
        for (int i = 0; i < 64; ++i) {
            this.g[i] = -1;
        }
    }
    
    /**
     * Each dash entry covers dashes[i] / period texels, filled for even entries and empty for odd
     * ones. For dashes {8, 8} with f 16 and g 1, the period stays 1, texels 0 to 7 become 0xFF,
     * texels 8 to 15 stay 0, offset ends at 16, texel 16 copies texel 0 and texel 63 copies texel
     * 15.
     */
    private final byte[] a(final bl_2 stroke) {
        final int[] dashes = stroke.e_3;
        if (dashes == null || dashes.length == 0) {
            return this.g;
        }
        final byte[] row = new byte[64];
        final int dashLength = stroke.f;
        int period = stroke.g;
        // Doubles the period until the whole pattern fits into one 64 texel row.
        while (dashLength / period > 64) {
            period <<= 1;
        }
        int offset = 0;
        for (int i = 0; i < dashes.length; ++i) {
            final boolean filled = (i & 0x1) == 0x0;
            final byte[] fullRow = this.g;
            final byte[] emptyRow = this.h;
            final byte[] src = (filled ? 1 : 0) != 0 ? fullRow : emptyRow;
            final int count = dashes[i] / period;
            System.arraycopy(src, 0, row, offset, count);
            offset += count;
        }
        // Applies only when the pattern fills part of the row: the texel right after it takes the
        // pattern's first value and texel 63 takes its last value. A pattern that fills exactly 64
        // texels or none is left as is.
        if (offset > 0 && offset != 64) {
            row[offset] = row[0];
            row[63] = row[offset - 1];
        }
        return row;
    }
    
    /**
     * Returns 2048 bytes, 8 styles by 4 strokes by 64 texels, with every style evaluated at the
     * given zoom. The row for style i, stroke j starts at byte (i * 4 + j) * 64, so style 1,
     * stroke 2 starts at byte 384.
     */
    public final byte[] a(final int zoom) {
        final byte[] texture = new byte[2048];
        for (int i = 0; i < this.c.size(); ++i) {
            if (i >= 8) {
                break;
            }
            final bk_2 style = this.c.get(i).a((float)zoom);
            for (int j = 0; j < this.a(style); ++j) {
                if (j >= 4) {
                    break;
                }
                final byte[] row = this.a(this.a(style, j));
                System.arraycopy(row, 0, texture, (i * 4 + j) * 64, row.length);
            }
        }
        return texture;
    }
    
    /**
     * Style i, stroke k use row (i * 4 + k) * 2 for the start color and the next row for the end
     * color, with the zoom as the column. For i 1, k 2 and zoom 5, the start color goes to pixel
     * 12 * a + 5 and the end color to pixel 13 * a + 5.
     */
    public final byte[] a() {
        final byte[] texture = new byte[a_2.a * 64 * 4];
        for (int i = 0; i < this.c.size(); ++i) {
            if (i >= 8) {
                break;
            }
            for (int j = 0; j < 22; ++j) {
                final bk_2 style = this.c.get(i).a((float)j);
                for (int k = 0; k < this.a(style); ++k) {
                    if (k >= 4) {
                        break;
                    }
                    final bl_2 sample = this.a(style, k);
                    final int startColor = sample.b;
                    final int endColor = sample.c;
                    // Start and end colors go into two rows, converted from ARGB to RGBA.
                    final int row = (i * 4 + k) * 2;
                    final int size = a_2.a;
                    final int start = (row * size + j) * 4;
                    final int end = ((row + 1) * size + j) * 4;
                    final int start1 = start + 1;
                    texture[start] = (byte)(startColor >> 16 & 0xFF);
                    final int start2 = start1 + 1;
                    texture[start1] = (byte)(startColor >> 8 & 0xFF);
                    final byte startBlue = (byte)(startColor >> 0 & 0xFF);
                    final byte startAlpha = (byte)(startColor >> 24 & 0xFF);
                    texture[start2] = startBlue;
                    texture[start2 + 1] = startAlpha;
                    final int end1 = end + 1;
                    texture[end] = (byte)(endColor >> 16 & 0xFF);
                    final int end2 = end1 + 1;
                    texture[end1] = (byte)(endColor >> 8 & 0xFF);
                    final byte endBlue = (byte)(endColor >> 0 & 0xFF);
                    final byte endAlpha = (byte)(endColor >> 24 & 0xFF);
                    texture[end2] = endBlue;
                    texture[end2 + 1] = endAlpha;
                }
            }
        }
        return texture;
    }
    
    static {
        a = h_2.d;
    }
}
