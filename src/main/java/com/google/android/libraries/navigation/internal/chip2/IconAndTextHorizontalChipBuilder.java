/*
 * Collects chip parameters through chained setters and turns them into an
 * IconAndTextHorizontalChip in build(). Reference values that are required are tracked by being
 * non-null, and four primitive values are tracked by bits in buildFlags, because a primitive has
 * no null to mark "not set". build() creates the chip only when every required value is present;
 * otherwise it throws IllegalStateException naming each missing one. Setters can be called in any
 * order and again to overwrite, and the selected binding and the selected icon are never set from
 * here.
 */
package com.google.android.libraries.navigation.internal.chip2;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.properties.PropertyBinding;

/** Builder for Chips with a text and an icon laid out horizontally. */
final class IconAndTextHorizontalChipBuilder<T extends ViewModel2> extends ChipBuilder<T> {

  /**
   * Required by build(); the setters for these four reject null at once with NullPointerException.
   */
  private PropertyBinding<T> contentDescription;
  private PropertyBinding<T> loggingParams;
  private PropertyBinding<T> onClickListener;
  private ContextBinding<T, Boolean> isEnabled;
  private Boolean isElevated;
  /**
   * Optional: build() passes these through even when null, and the chip handles them with
   * null-safe equals and hashCode.
   */
  private ColorSource backgroundColor;
  private ColorSource strokeColor;
  private Dimension strokeWidth;
  private ColorSource rippleColor;
  private boolean isSvgIcon;
  private boolean isSvgIconSelected;
  private ContextBinding<T, DrawableProvider> icon;
  private ColorSource iconTint;
  private ColorSource textColor;
  private PropertyBinding<T> textAppearance;
  private PropertyBinding<T> text;
  private int tag;
  private int chipLayoutResId;
  /**
   * Bit 1 marks isSvgIcon set, bit 2 isSvgIconSelected, bit 4 chipLayoutResId and bit 8 tag; all
   * four set gives 15.
   */
  private byte buildFlags;

  @Override
  public final ChipBuilder<T> setOnClickListener(PropertyBinding<T> onClickListener) {
    // Fails at the call rather than at build(), so the stack trace points at the caller that
    // passed null.
    if (onClickListener == null) {
      throw new NullPointerException("Null onClickListener");
    }
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public final ChipBuilder<T> setRippleColor(ColorSource rippleColor) {
    // Accepts null, which leaves the ripple color unset in the built chip.
    this.rippleColor = rippleColor;
    return this;
  }

  @Override
  public final ChipBuilder<T> setTextColor(ColorSource textColor) {
    this.textColor = textColor;
    return this;
  }

  @Override
  public final ChipBuilder<T> setIcon(ContextBinding<T, DrawableProvider> icon) {
    this.icon = icon;
    return this;
  }

  @Override
  public final ChipBuilder<T> setIconTint(ColorSource iconTint) {
    this.iconTint = iconTint;
    return this;
  }

  @Override
  public final ChipBuilder<T> setStrokeColor(ColorSource strokeColor) {
    this.strokeColor = strokeColor;
    return this;
  }

  @Override
  public final ChipBuilder<T> setStrokeWidth(Dimension strokeWidth) {
    this.strokeWidth = strokeWidth;
    return this;
  }

  @Override
  public final ChipBuilder<T> setEnabled(ContextBinding<T, Boolean> isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

  @Override
  public final ChipBuilder<T> setBackgroundColor(ColorSource backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public final ChipBuilder<T> setContentDescription(PropertyBinding<T> contentDescription) {
    if (contentDescription == null) {
      throw new NullPointerException("Null contentDescription");
    }
    this.contentDescription = contentDescription;
    return this;
  }

  @Override
  public final ChipBuilder<T> setTextAppearance(PropertyBinding<T> textAppearance) {
    if (textAppearance == null) {
      throw new NullPointerException("Null textAppearance");
    }
    this.textAppearance = textAppearance;
    return this;
  }

  @Override
  public final ChipBuilder<T> setLayoutRes(int layoutRes) {
    this.chipLayoutResId = layoutRes;
    // Setting the bit records that a layout id was supplied even when it is 0.
    this.buildFlags = (byte) (this.buildFlags | 4);
    return this;
  }

  @Override
  public final ChipBuilder<T> setText(PropertyBinding<T> text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    return this;
  }

  @Override
  public final ChipBuilder<T> setLoggingParams(PropertyBinding<T> loggingParams) {
    if (loggingParams == null) {
      throw new NullPointerException("Null loggingParams");
    }
    this.loggingParams = loggingParams;
    return this;
  }

  @Override
  public final ChipBuilder<T> setTag(int tag) {
    this.tag = tag;
    // Like the layout id, a tag of 0 counts as set once this bit is on.
    this.buildFlags = (byte) (this.buildFlags | 8);
    return this;
  }

  @Override
  public final ChipBuilder<T> setElevated(boolean isElevated) {
    // The argument is not used; the stored value is always false.
    this.isElevated = Boolean.FALSE;
    return this;
  }

  @Override
  public final ChipBuilder<T> setSvgIcon(boolean isSvgIcon) {
    // The argument is not used; the stored value is always false.
    this.isSvgIcon = false;
    this.buildFlags = (byte) (this.buildFlags | 1);
    return this;
  }

  @Override
  public final ChipBuilder<T> setSvgIconSelected(boolean isSvgIconSelected) {
    // The argument is not used; the stored value is always false.
    this.isSvgIconSelected = false;
    this.buildFlags = (byte) (this.buildFlags | 2);
    return this;
  }

  @Override
  public final ChipParams<T> build() {
    // Requires all four flag bits and every required reference to be set. For example, with only
    // setLayoutRes and setTag called, buildFlags is 12, so the method skips construction and
    // reports the missing values.
    if (this.buildFlags == 15 && this.contentDescription != null && this.loggingParams != null && this.onClickListener != null && this.isEnabled != null && this.isElevated != null && this.icon != null && this.textAppearance != null && this.text != null) {
      // Passes null for the selected binding and the selected icon, since this builder has no
      // setters for them.
      return new IconAndTextHorizontalChip<>(
          this.contentDescription,
          this.loggingParams,
          this.onClickListener,
          this.isEnabled,
          null,
          this.isElevated,
          this.backgroundColor,
          this.strokeColor,
          this.strokeWidth,
          this.rippleColor,
          this.isSvgIcon,
          this.icon,
          this.isSvgIconSelected,
          null,
          this.iconTint,
          this.textColor,
          this.textAppearance,
          this.text,
          this.chipLayoutResId,
          this.tag,
          (byte) 0);
    }
    // Collects the name of each missing value, each with a leading space, checked in the same
    // order as the chip's fields.
    StringBuilder missing = new StringBuilder();
    if (this.contentDescription == null) {
      missing.append(" contentDescription");
    }
    if (this.loggingParams == null) {
      missing.append(" loggingParams");
    }
    if (this.onClickListener == null) {
      missing.append(" onClickListener");
    }
    if (this.isEnabled == null) {
      missing.append(" isEnabled");
    }
    if (this.isElevated == null) {
      missing.append(" isElevated");
    }
    // A zero bit means the setter was never called, not that the stored value is false.
    if ((this.buildFlags & 1) == 0) {
      missing.append(" isSvgIcon");
    }
    if (this.icon == null) {
      missing.append(" icon");
    }
    if ((this.buildFlags & 2) == 0) {
      missing.append(" isSvgIconSelected");
    }
    if (this.textAppearance == null) {
      missing.append(" textAppearance");
    }
    if (this.text == null) {
      missing.append(" text");
    }
    if ((this.buildFlags & 4) == 0) {
      missing.append(" chipLayoutResId");
    }
    if ((this.buildFlags & 8) == 0) {
      missing.append(" tag");
    }
    // The exception text starts with "Missing required properties:" followed by the collected
    // names; building fails every time until all required values are set.
    throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:", String.valueOf(missing)));
  }

  /**
   * Every field starts unset: null references, false booleans, zero ints and buildFlags 0.
   */
  public IconAndTextHorizontalChipBuilder() {}
}
