/*
 * Carries optional style overrides across process boundaries as a Parcelable, where a null field
 * means use the default. The parcel holds no field names, so writeToParcel and
 * StyleOptionsCreator.readOptions must list the fields in the same order with matching write and
 * read calls. The copy constructor must list the same fields.
 */
package com.google.android.libraries.navigation.internal.styleparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable navigation styling options; every field is optional.
 */
public class StyleOptions implements Parcelable {

  public Integer primaryColor = null;
  public Integer secondaryColor = null;
  public Integer primaryStrokeColor = null;
  public Integer secondaryStrokeColor = null;
  public Integer startWidth = null;
  public Integer endWidth = null;

  public String fontPath = null;
  public Integer textSize = null;
  public Float textScale = null;
  public Float textSkew = null;
  public String italicFontPath = null;
  public Integer italicWeight = null;
  public Float italicSkew = null;
  public String boldFontPath = null;
  public Integer letterSpacing = null;
  public Float letterSpacingScale = null;
  public Integer shadowColor = null;
  public Float shadowRadius = null;
  public Integer backgroundColor = null;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue records a type tag with each boxed value and accepts null, so unset numbers
    // round-trip as null. The paths use writeString, which also accepts null.
    parcel.writeValue(primaryColor);
    parcel.writeValue(secondaryColor);
    parcel.writeValue(primaryStrokeColor);
    parcel.writeValue(secondaryStrokeColor);
    parcel.writeValue(startWidth);
    parcel.writeValue(endWidth);
    parcel.writeString(fontPath);
    parcel.writeValue(textSize);
    parcel.writeValue(textScale);
    parcel.writeValue(textSkew);
    parcel.writeString(italicFontPath);
    parcel.writeValue(italicWeight);
    parcel.writeValue(italicSkew);
    parcel.writeString(boldFontPath);
    parcel.writeValue(letterSpacing);
    parcel.writeValue(letterSpacingScale);
    parcel.writeValue(shadowColor);
    parcel.writeValue(shadowRadius);
    parcel.writeValue(backgroundColor);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * The Parcelable framework finds the creator through this static CREATOR field.
   */
  public static final Parcelable.Creator<StyleOptions> CREATOR
    = new StyleOptionsCreator();

  /** Default constructor. */
  public StyleOptions() {}  // NOP

  /**
   * Copies every field one by one. The values are immutable boxes and strings, so sharing them
   * with other is harmless.
   */
  public StyleOptions(StyleOptions other) {
    primaryColor = other.primaryColor;
    secondaryColor = other.secondaryColor;
    primaryStrokeColor = other.primaryStrokeColor;
    secondaryStrokeColor = other.secondaryStrokeColor;
    startWidth = other.startWidth;
    endWidth = other.endWidth;
    fontPath = other.fontPath;
    textSize = other.textSize;
    textScale = other.textScale;
    textSkew = other.textSkew;
    italicFontPath = other.italicFontPath;
    italicWeight = other.italicWeight;
    italicSkew = other.italicSkew;
    boldFontPath = other.boldFontPath;
    letterSpacing = other.letterSpacing;
    letterSpacingScale = other.letterSpacingScale;
    shadowColor = other.shadowColor;
    shadowRadius = other.shadowRadius;
    backgroundColor = other.backgroundColor;
  }

}
