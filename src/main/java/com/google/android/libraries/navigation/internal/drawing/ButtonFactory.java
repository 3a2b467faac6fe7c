/*
 * Wraps a nonzero Android resource id and keeps static per-id caches for colors, dimensions,
 * drawables, strings and fonts. Each synchronized getter looks the id up in its SparseArray. It
 * builds and stores a provider only on a miss, so repeated calls with one id return the same
 * instance until clearCache empties the caches. Color and drawable providers are anonymous classes
 * that wrap a ButtonFactory for the id. tintIn and tintAtop wrap a drawable provider and a color
 * source in a new TintedDrawable with a PorterDuff mode on every call, without caching.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.Arrays;
import java.util.Locale;

/**
 * A reference to an Android resource.
 */
public class ButtonFactory {
    
    /** Android resource id. */
    public final int id;
    /**
     * Format arguments compared by equals and hashCode; this constructor always sets an empty
     * array, so two instances built here with the same id are equal.
     */
    public final Object[] args;
    private static SparseArray<Object> objects = new SparseArray<>();
    /**
     * These per-id caches are guarded by the class lock, since every method that reads or writes
     * them is static synchronized.
     */
    private static SparseArray<ColorSource> colorResources = new SparseArray<>();
    private static SparseArray<DimensionResource> dimenResources = new SparseArray<>();
    private static SparseArray<DrawableProvider> drawableResources = new SparseArray<>();
    private static SparseArray<StringResource> stringResources = new SparseArray<>();
    private static SparseArray<FontResource> fontResources = new SparseArray<>();
    public ButtonFactory(@AnyRes int id) {
        // Id 0 is rejected here, so every instance, subclasses included, carries a nonzero id.
        this.id = validateId(id);
    args = new Object[0];
    }
    
    public static synchronized ColorSource getColorResource(@ColorRes int colorResId) {
        ColorSource resource = colorResources.get(colorResId);
        if (resource == null) {
            // On a miss, wraps a new ButtonFactory for the id in a ColorSource and caches it, so
            // later calls with this id return that same instance.
            resource = createColorSource(new ButtonFactory(colorResId));
            colorResources.put(colorResId, resource);
        }
        return resource;
    }

    /**
     * Called only from getDimenResource, which already holds the class lock; Java monitors are
     * reentrant, so the nested synchronized call does not block.
     */
    private static synchronized DimensionResource getDimenCached(@DimenRes  int resId) {
        DimensionResource resource = dimenResources.get(resId);
        if (resource == null) {
            resource = new DimensionResource(resId);
            dimenResources.put(resId, resource);
        }
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only id and args, not the runtime class.
        if (obj == null || !(obj instanceof ButtonFactory)) {
            return false;
        }
        final ButtonFactory other = (ButtonFactory) obj;
        return other.id == id && Arrays.equals(other.args, args);
    }

    @Override
    public int hashCode() {
        // Hashes the id together with the hash of args, so equal ids and equal args give equal
        // hashes, matching equals.
        return Arrays.hashCode(new Object[] { id, Arrays.hashCode(args) });
    }
    
    /** Returns a string resource for the given resource id. */
    public static synchronized TextProvider getStringResource(@StringRes int stringResId) {
        StringResource resource = stringResources.get(stringResId);
        if (resource == null) {
            // String providers are StringResource instances, which are themselves ButtonFactory
            // subclasses holding the id.
            resource = new StringResource(stringResId);
            stringResources.put(stringResId, resource);
        }
        return resource;
    }

    /** Returns a drawable resource for the given resource id. */
    public static synchronized DrawableProvider getDrawableResource(@DrawableRes int drawResId) {
        DrawableProvider resource = drawableResources.get(drawResId);
        if (resource == null) {
            resource = createDrawableProvider(new ButtonFactory(drawResId));
            drawableResources.put(drawResId, resource);
        }
        return resource;
    }
    
    /** Creates a {@code ColorSource} for the given resource id. */
    private static ColorSource createColorSource(final ButtonFactory resource) {
        return new ColorSource(new Object[] {resource}) {
            @Override
            public final int resolveColor(Context context) {
                return ContextCompat.getColor(context, resource.id);
            }

            @Override
            public final ColorStateList createColorStateList(Context context) {
                ColorStateList colorStateList =
                    AppCompatResources.getColorStateList(context, resource.id);
                if(colorStateList == null) {
                    // AppCompat's lookup returned null, so the framework Resources lookup for the
                    // same id is tried instead.
                    colorStateList = context.getResources().getColorStateList(resource.id);
                }
                return colorStateList;
            }
        };
    }
    
    /** Creates a {@code DrawableProvider} for the given resource id. */
    private static DrawableProvider createDrawableProvider(final ButtonFactory resource) {
        return new DrawableProvider(new Object[] {resource}) {
            @Override
            public final Drawable createDrawable(Context context) {
                // Resolved against the given context on each call; only the provider is cached,
                // not the Drawable.
                return AppCompatResources.getDrawable(context, resource.id);
            }
        };
  }

    /**
     * Returns Android resource image that gets tinted with a dynamic color supplier using
     * {@code SRC_IN}.
     */
    public static DrawableProvider tintIn(
            @DrawableRes int drawResId,
            ColorSource colorSource) {
        // Goes through the cached drawable provider for the id, so the untinted base is shared
        // while the tinted wrapper is new.
        return tintIn(getDrawableResource(drawResId), colorSource);
    }

    /**
     * Returns receiver drawable that is tinted with a dynamic color supplier using
     * {@code SRC_IN}.
     */
    public static DrawableProvider tintIn(
            DrawableProvider drawable,
            ColorSource colorSource) {
        return tint(drawable, colorSource, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Returns Android resource image that gets tinted with a dynamic color supplier using
     * {@code SRC_ATOP}.
     */
    public static DrawableProvider tintAtop(
            int drawResId,
            ColorSource colorSource) {
        return tintAtop(getDrawableResource(drawResId), colorSource);
    }

    /**
     * Returns receiver drawable that is tinted with a dynamic color supplier using
     * {@code SRC_ATOP}.
     */
    public static DrawableProvider tintAtop(
            DrawableProvider drawable,
            ColorSource colorSource) {
        return tint(drawable, colorSource, PorterDuff.Mode.SRC_ATOP);
    }
    
    private static DrawableProvider tint(
            DrawableProvider drawable,
            ColorSource colorSource,
            PorterDuff.Mode mode) {
        // Not cached: each call returns a distinct TintedDrawable, even for identical inputs.
        return new TintedDrawable(drawable, colorSource, mode);
  }
  
  /** Returns a font resource for the given resource id. */
    public static synchronized FontResource getFontResource(@FontRes int drawResId, Typeface font) {
        // Keyed only by id: once an id is cached, later calls return the first FontResource with
        // its fallback and ignore the font passed.
        FontResource resource = fontResources.get(drawResId);
        if (resource == null) {
            resource = new FontResource(drawResId, font);
            fontResources.put(drawResId, resource);
        }
        return resource;
  }


    /**
     * Providers already handed out keep working; later getter calls build new instances that are
     * not identical to the earlier ones.
     */
    public static synchronized void clearCache() {
        objects.clear();
        colorResources.clear();
        dimenResources.clear();
        drawableResources.clear();
        stringResources.clear();
        fontResources.clear();
    }
  
  /** Returns a dimension resource for the given resource id. */
    public static synchronized Dimension getDimenResource(@DimenRes int dimenResId) {
        return getDimenCached(dimenResId);
  }
  
  private static int validateId(int id) {
    Checks.checkArgument(
        id != 0,
               "Attempted to create AndroidResource with id == 0, which is an invalid ID. If it "
                        + "happened to you, it means that you should fix the code which caused that. Try "
            + "falling back to null, transparent color, empty drawable, empty string, or "
                        + "anything which is appropriate in your context.");
    return id;
  }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII under any default locale; getSimpleName reports the
        // subclass, e.g. FontResource(id=42).
        return String.format(Locale.US, "%s(id=%d)", getClass().getSimpleName(), id);
    }
  
}
