/*
 * Holds one immutable set of chip parameters: bound text, content description, logging params and
 * click listener, enabled and selected bindings, icons, colors, stroke width, a layout resource id
 * and a tag. The only entry point from outside the class is the public constructor, which
 * IconAndTextHorizontalChipBuilder.build calls after checking its required values, so the bindings
 * it dereferences are non-null. Getters return the stored fields unchanged. equals, hashCode and
 * toString cover all twenty fields in the same order, and each of them treats the fields the
 * builder may leave null as nullable.
 */
package com.google.android.libraries.navigation.internal.chip2;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.properties.PropertyBinding;

final class IconAndTextHorizontalChip<T extends ViewModel2> extends ChipParams<T> {
  private final PropertyBinding<T> contentDescription;
  private final PropertyBinding<T> loggingParams;
  private final PropertyBinding<T> onClickListener;
  private final ContextBinding<T, Boolean> isEnabled;
  /**
   * May be null; the builder shown always passes null here and for iconSelected.
   */
  private final ContextBinding<T, Boolean> isSelected;
  /**
   * A boxed Boolean, compared with equals in equals() and hashed with Boolean.hashCode; the
   * builder only ever stores Boolean.FALSE.
   */
  private final Boolean isElevated;
  private final ColorSource backgroundColor;
  private final ColorSource strokeColor;
  private final Dimension strokeWidth;
  private final ColorSource rippleColor;
  private final boolean isSvgIcon;
  private final boolean isSvgIconSelected;
  private final ContextBinding<T, DrawableProvider> icon;
  private final ColorSource iconTint;
  private final ContextBinding<T, DrawableProvider> iconSelected;
  private final ColorSource textColor;
  private final PropertyBinding<T> textAppearance;
  private final PropertyBinding<T> text;
  /**
   * Plain ints, so the builder tracks with flag bits whether they were set; 0 is an ordinary value
   * here.
   */
  private final int chipLayoutResId;
  private final int tag;

  /**
   * Compares field by field and stops at the first mismatch, returning true only when all twenty
   * match.
   */
  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any ChipParams and reads the other side through its getters, so another ChipParams
    // implementation holding the same values also compares equal.
    if (obj instanceof ChipParams) {
      ChipParams<?> chip = (ChipParams<?>) obj;
      // Content description, logging params, click listener, enabled, elevated, icon, text
      // appearance and text are dereferenced directly, relying on the builder's null checks.
      if (contentDescription.equals(chip.getContentDescription())) {
        if (loggingParams.equals(chip.getLoggingParams())) {
          if (onClickListener.equals(chip.getOnClickListener())) {
            if (isEnabled.equals(chip.getEnabled())) {
              // Fields that may be null use the null-safe form: both null counts as a match, one
              // null as a mismatch.
              if (isSelected == null ? chip.getSelected() == null : isSelected.equals(chip.getSelected())) {
                if ((isElevated.equals(chip.isElevated()))) {
                  if (backgroundColor == null ? chip.getBackgroundColor() == null : backgroundColor.equals(chip.getBackgroundColor())) {
                    if (strokeColor == null ? chip.getStrokeColor() == null : strokeColor.equals(chip.getStrokeColor())) {
                      if (strokeWidth == null ? chip.getStrokeWidth() == null : strokeWidth.equals(chip.getStrokeWidth())) {
                        if (rippleColor == null ? chip.getRippleColor() == null : rippleColor.equals(chip.getRippleColor())) {
                          // Primitive booleans and the two ints are compared with ==.
                          if (isSvgIcon == chip.isSvgIcon()) {
                            if ((icon.equals(chip.getIcon()))) {
                              if (isSvgIconSelected == chip.isSvgIconSelected()) {
                                if (iconSelected == null ? chip.getIconSelected() == null : iconSelected.equals(chip.getIconSelected())) {
                                  if (iconTint == null ? chip.getIconTint() == null : iconTint.equals(chip.getIconTint())) {
                                    if (textColor == null ? chip.getTextColor() == null : textColor.equals(chip.getTextColor())) {
                                      if (textAppearance.equals(chip.getTextAppearance())) {
                                        if (text.equals(chip.getText())) {
                                          if (chipLayoutResId == chip.getLayoutRes() && tag == chip.getTag()) {
                                            return true;
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Folds each field in turn: multiply the running value by 1000003, then XOR the next field's
   * hash, using the same field order as equals.
   */
  @Override
  public final int hashCode() {
    int hash = (((((((contentDescription.hashCode() ^ 1000003) * 1000003) ^ loggingParams.hashCode()) * 1000003) ^ onClickListener.hashCode()) * 1000003) ^ isEnabled.hashCode()) * 1000003;
    // A null nullable field contributes 0, so a chip with no selected binding still hashes without
    // throwing.
    int hashCode = (isSelected == null ? 0 : isSelected.hashCode());
    int hash2 = (((hashCode ^ hash) * 1000003) ^ isElevated.hashCode()) * 1000003;
    int hashCode2 = (backgroundColor == null ? 0 : backgroundColor.hashCode()) ^ hash2;
    int hash3 = (((((hashCode2 * 1000003) ^ (strokeColor == null ? 0 : strokeColor.hashCode())) * 1000003) ^ (strokeWidth == null ? 0 : strokeWidth.hashCode())) * 1000003) ^ (rippleColor == null ? 0 : rippleColor.hashCode());
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses; with
    // isSvgIcon false, hash3 * 1000003 is XORed with 1237. int overflow simply wraps.
    return (((((((((((((((((((hash3 * 1000003) ^ (!isSvgIcon ? 1237 : 1231)) * 1000003) ^ icon.hashCode()) * 1000003) ^ (!isSvgIconSelected ? 1237 : 1231)) * 1000003) ^ (iconSelected == null ? 0 : iconSelected.hashCode())) * 1000003) ^ (iconTint == null ? 0 : iconTint.hashCode())) * 1000003) ^ (textColor != null ? textColor.hashCode() : 0)) * 1000003) ^ textAppearance.hashCode()) * 1000003) ^ text.hashCode()) * 1000003) ^ chipLayoutResId) * 1000003) ^ tag;
  }

  /**
   * Lists all twenty fields in declaration order in the form IconAndTextHorizontalChip{name=value,
   * ...}.
   */
  @Override
  public final String toString() {
    // String.valueOf prints null fields as "null" instead of throwing.
    String contentDescriptionStr = String.valueOf(contentDescription);
    String loggingParamsStr = String.valueOf(loggingParams);
    String onClickListenerStr = String.valueOf(onClickListener);
    String isEnabledStr = String.valueOf(isEnabled);
    String isSelectedStr = String.valueOf(isSelected);
    Boolean elevated = isElevated;
    String backgroundColorStr = String.valueOf(backgroundColor);
    String strokeColorStr = String.valueOf(strokeColor);
    String strokeWidthStr = String.valueOf(strokeWidth);
    String rippleColorStr = String.valueOf(rippleColor);
    boolean svgIcon = isSvgIcon;
    String iconStr = String.valueOf(icon);
    boolean svgIconSelected = isSvgIconSelected;
    String iconSelectedStr = String.valueOf(iconSelected);
    String iconTintStr = String.valueOf(iconTint);
    String textColorStr = String.valueOf(textColor);
    String textAppearanceStr = String.valueOf(textAppearance);
    String textStr = String.valueOf(text);
    int layoutResId = chipLayoutResId;
    int tagValue = tag;
    StringBuilder sb = new StringBuilder();
    sb.append("IconAndTextHorizontalChip{contentDescription=");
    sb.append(contentDescriptionStr);
    sb.append(", loggingParams=");
    sb.append(loggingParamsStr);
    sb.append(", onClickListener=");
    sb.append(onClickListenerStr);
    sb.append(", isEnabled=");
    sb.append(isEnabledStr);
    sb.append(", isSelected=");
    sb.append(isSelectedStr);
    sb.append(", isElevated=");
    sb.append(elevated);
    sb.append(", backgroundColor=");
    sb.append(backgroundColorStr);
    sb.append(", strokeColor=");
    sb.append(strokeColorStr);
    sb.append(", strokeWidth=");
    sb.append(strokeWidthStr);
    sb.append(", rippleColor=");
    sb.append(rippleColorStr);
    sb.append(", isSvgIcon=");
    sb.append(svgIcon);
    sb.append(", icon=");
    sb.append(iconStr);
    sb.append(", isSvgIconSelected=");
    sb.append(svgIconSelected);
    sb.append(", iconSelected=");
    sb.append(iconSelectedStr);
    sb.append(", iconTint=");
    sb.append(iconTintStr);
    sb.append(", textColor=");
    sb.append(textColorStr);
    sb.append(", textAppearance=");
    sb.append(textAppearanceStr);
    sb.append(", text=");
    sb.append(textStr);
    sb.append(", chipLayoutResId=");
    sb.append(layoutResId);
    sb.append(", tag=");
    sb.append(tagValue);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Stores each argument unchanged, with no checks; validation happens in the builder.
   */
  private IconAndTextHorizontalChip(PropertyBinding<T> contentDescription, PropertyBinding<T> loggingParams, PropertyBinding<T> onClickListener, ContextBinding<T, Boolean> isEnabled, ContextBinding<T, Boolean> isSelected, Boolean isElevated, ColorSource backgroundColor, ColorSource strokeColor, Dimension strokeWidth, ColorSource rippleColor, boolean isSvgIcon, ContextBinding<T, DrawableProvider> icon, boolean isSvgIconSelected, ContextBinding<T, DrawableProvider> iconSelected, ColorSource iconTint, ColorSource textColor, PropertyBinding<T> textAppearance, PropertyBinding<T> text, int chipLayoutResId, int tag) {
    this.contentDescription = contentDescription;
    this.loggingParams = loggingParams;
    this.onClickListener = onClickListener;
    this.isEnabled = isEnabled;
    this.isSelected = isSelected;
    this.isElevated = isElevated;
    this.backgroundColor = backgroundColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.rippleColor = rippleColor;
    this.isSvgIcon = isSvgIcon;
    this.icon = icon;
    this.isSvgIconSelected = isSvgIconSelected;
    this.iconSelected = iconSelected;
    this.iconTint = iconTint;
    this.textColor = textColor;
    this.textAppearance = textAppearance;
    this.text = text;
    this.chipLayoutResId = chipLayoutResId;
    this.tag = tag;
  }

  /**
   * The trailing byte is ignored. This public overload only delegates to the private constructor,
   * and build() passes (byte) 0 for it.
   */
  public IconAndTextHorizontalChip(PropertyBinding<T> contentDescription, PropertyBinding<T> loggingParams, PropertyBinding<T> onClickListener, ContextBinding<T, Boolean> isEnabled, ContextBinding<T, Boolean> isSelected, Boolean isElevated, ColorSource backgroundColor, ColorSource strokeColor, Dimension strokeWidth, ColorSource rippleColor, boolean isSvgIcon, ContextBinding<T, DrawableProvider> icon, boolean isSvgIconSelected, ContextBinding<T, DrawableProvider> iconSelected, ColorSource iconTint, ColorSource textColor, PropertyBinding<T> textAppearance, PropertyBinding<T> text, int chipLayoutResId, int tag, byte unused) {
    this(contentDescription, loggingParams, onClickListener, isEnabled, isSelected, isElevated, backgroundColor, strokeColor, strokeWidth, rippleColor, isSvgIcon, icon, isSvgIconSelected, iconSelected, iconTint, textColor, textAppearance, text, chipLayoutResId, tag);
  }

  /**
   * Returns the resource id the builder required through setLayoutRes.
   */
  @Override
  public final int getLayoutRes() {
    return chipLayoutResId;
  }

  @Override
  public final int getTag() {
    return tag;
  }

  @Override
  public final ContextBinding<T, DrawableProvider> getIcon() {
    return icon;
  }

  @Override
  public final ContextBinding<T, DrawableProvider> getIconSelected() {
    return iconSelected;
  }

  @Override
  public final ContextBinding<T, Boolean> getEnabled() {
    return isEnabled;
  }

  /**
   * Null for chips made by the builder shown, since it passes null for the selected binding.
   */
  @Override
  public final ContextBinding<T, Boolean> getSelected() {
    return isSelected;
  }

  @Override
  public final PropertyBinding<T> getContentDescription() {
    return contentDescription;
  }

  @Override
  public final PropertyBinding<T> getLoggingParams() {
    return loggingParams;
  }

  @Override
  public final PropertyBinding<T> getOnClickListener() {
    return onClickListener;
  }

  @Override
  public final PropertyBinding<T> getText() {
    return text;
  }

  @Override
  public final PropertyBinding<T> getTextAppearance() {
    return textAppearance;
  }

  @Override
  public final ColorSource getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public final ColorSource getIconTint() {
    return iconTint;
  }

  @Override
  public final ColorSource getRippleColor() {
    return rippleColor;
  }

  @Override
  public final ColorSource getStrokeColor() {
    return strokeColor;
  }

  @Override
  public final ColorSource getTextColor() {
    return textColor;
  }

  @Override
  public final Dimension getStrokeWidth() {
    return strokeWidth;
  }

  /**
   * Always Boolean.FALSE for chips made by the builder shown, since setElevated stores only that
   * value.
   */
  @Override
  public final Boolean isElevated() {
    return isElevated;
  }

  @Override
  public final boolean isSvgIcon() {
    return isSvgIcon;
  }

  @Override
  public final boolean isSvgIconSelected() {
    return isSvgIconSelected;
  }
}
