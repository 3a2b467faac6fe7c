/*
 * Rebuilds StyleOptions from a parcel by reading the fields in the exact order writeToParcel wrote
 * them. newArray supplies typed StyleOptions arrays to the Parcelable framework.
 */
package com.google.android.libraries.navigation.internal.styleparcel;

import android.os.Parcel;
import android.os.Parcelable;

final class StyleOptionsCreator implements Parcelable.Creator {

  public Object createFromParcel(Parcel parcel){
    return readOptions(parcel);
  }

  public Object[] newArray(int size){
    return new StyleOptions[size];
  }

  /**
   * Each read mirrors one write: readValue for boxed numbers, which returns null for values
   * written as null, and readString for the font paths. Reordering either side shifts every later
   * field and can make a cast fail with ClassCastException.
   */
  private static StyleOptions readOptions(Parcel parcel) {
    StyleOptions options = new StyleOptions();
    final ClassLoader iCl =  Integer.class.getClassLoader();
    final ClassLoader fCl =  Float.class.getClassLoader();
    options.primaryColor = (Integer) parcel.readValue(iCl);
    options.secondaryColor = (Integer) parcel.readValue(iCl);
    options.primaryStrokeColor = (Integer) parcel.readValue(iCl);
    options.secondaryStrokeColor = (Integer) parcel.readValue(iCl);
    options.startWidth = (Integer) parcel.readValue(iCl);
    options.endWidth = (Integer) parcel.readValue(iCl);
    options.fontPath = (String) parcel.readString();
    options.textSize = (Integer) parcel.readValue(iCl);
    options.textScale = (Float) parcel.readValue(fCl);
    options.textSkew = (Float) parcel.readValue(fCl);
    options.italicFontPath = (String) parcel.readString();
    options.italicWeight = (Integer) parcel.readValue(iCl);
    options.italicSkew = (Float) parcel.readValue(fCl);
    options.boldFontPath = (String) parcel.readString();
    options.letterSpacing = (Integer) parcel.readValue(iCl);
    options.letterSpacingScale = (Float) parcel.readValue(fCl);
    options.shadowColor = (Integer) parcel.readValue(iCl);
    options.shadowRadius = (Float) parcel.readValue(fCl);
    options.backgroundColor = (Integer) parcel.readValue(iCl);
    return options;
  }

}
