/*
 * Immutable value object describing how an SVG picture should be rendered: an optional width and
 * height, whether it is opaque, whether it becomes an alpha mask, and optional draw bounds.
 * PictureDrawableProvider uses it to choose ALPHA_8 or ARGB_8888 and the opacity constant. That
 * class also fills in a null width or height from the picture's aspect ratio or the display
 * density. equals and hashCode cover all five fields and treat null as a value of its own.
 */
package com.google.android.libraries.navigation.internal.lc;

import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

final class SvgOptions extends SvgOptionsSpec
{
    private final Integer width;
    private final Integer height;
    private final boolean isOpaque;
    private final boolean isAlphaMask;
    private final FloatRect drawBounds;

    private SvgOptions(Integer width, Integer height, boolean isOpaque, boolean isAlphaMask, FloatRect drawBounds)
    {
        this.width = width;
        this.height = height;
        this.isOpaque = isOpaque;
        this.isAlphaMask = isAlphaMask;
        this.drawBounds = drawBounds;
    }

    @Override
    public final boolean equals(Object svgOptions)
    {
        if(svgOptions == this)
        {
            return true;
        }
        else
        {
            if(svgOptions instanceof SvgOptionsSpec)
            {
                SvgOptionsSpec other = (SvgOptionsSpec)svgOptions;
                // A null width, height or drawBounds equals only another null; otherwise the
                // values are compared with equals, so two separate Integer objects holding the
                // same number match.
                return (width == null ? other.getWidth() == null : width.equals(other.getWidth())) && (height == null ? other.getHeight() == null : height.equals(other.getHeight())) && isOpaque == other.isOpaque() && isAlphaMask == other.isAlphaMask() && (drawBounds == null ? other.getDrawBounds() == null : drawBounds.equals(other.getDrawBounds()));
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        // A null field hashes to 0, matching equals, where null only equals null.
        int widthHash = (width == null ? 0 : width.hashCode());
        int heightHash = height == null ? 0 : height.hashCode();
        int opaqueHash;
        int alphaMaskHash;
        // Each flag maps to one of two distinct constants, one for true and one for false, so
        // flipping either flag changes that field's input to the hash.
        if(isOpaque)
        {
            opaqueHash = 0x4cf;
        }
        else
        {
            opaqueHash = 0x4d5;
        }
        if(isAlphaMask)
        {
            alphaMaskHash = 0x4cf;
        }
        else
        {
            alphaMaskHash = 0x4d5;
        }
        int boundsHash;
        if(drawBounds == null)
        {
            boundsHash = 0;
        }
        else
        {
            boundsHash = drawBounds.hashCode();
        }
        // Mixes the fields in the order that equals checks them. Each step multiplies by the same
        // constant and XORs in the next hash, so options that are equal under equals always hash
        // alike.
        return ((((0xf4243 ^ widthHash) * 0xf4243 ^ heightHash) * 0xf4243 ^ opaqueHash) * 0xf4243 ^ alphaMaskHash) * 0xf4243 ^ boundsHash;
    }

    @Override
    public final String toString()
    {
        Integer widthValue = width;
        Integer heightValue = height;
        boolean opaque = isOpaque;
        boolean alphaMask = isAlphaMask;
        String boundsText = String.valueOf(drawBounds);
        return new StringBuilder().append("SvgOptions{width=").append(widthValue).append(", height=").append(heightValue).append(", isOpaque=").append(opaque).append(", isAlphaMask=").append(alphaMask).append(", drawBounds=").append(boundsText).append("}").toString();
    }

    /**
     * Public constructor; passes every value, nulls included, unchanged to the private one.
     */
    public SvgOptions(Integer width, Integer height, boolean isOpaque, boolean isAlphaMask, FloatRect drawBounds, byte marker)
    {
        this(width, height, isOpaque, isAlphaMask, drawBounds);
    }

    @Override
    public final FloatRect getDrawBounds()
    {
        return drawBounds;
    }

    @Override
    public final Integer getHeight()
    {
        return height;
    }

    @Override
    public final Integer getWidth()
    {
        return width;
    }

    @Override
    public final boolean isAlphaMask()
    {
        return isAlphaMask;
    }

    @Override
    public final boolean isOpaque()
    {
        return isOpaque;
    }
}
