// Stand-in for the Navigation SDK's TermsAndConditionsUIParams (the SDK is not served): text
// sizes (sp), typefaces and colours of the terms dialog that NavigationApi shows. Unset values keep
// the dialog theme's own.
package com.google.android.libraries.navigation;

import android.graphics.Typeface;

/**
 * Builder gathers the dialog's optional sizes, typefaces and colours into boxed fields that stay
 * null until their setter runs, and build() copies each into the final fields of a new params
 * object, so later setter calls on the same Builder leave params already built unchanged.
 */
public class TermsAndConditionsUIParams {
  final Integer titleTextSize;
  final Integer mainTextTextSize;
  final Integer buttonsTextSize;
  final Typeface titleTypeface;
  final Typeface mainTextTypeface;
  final Typeface buttonsTypeface;
  final Integer backgroundColor;
  final Integer titleColor;
  final Integer mainTextColor;
  final Integer acceptButtonTextColor;

  TermsAndConditionsUIParams(Builder b) {
    titleTextSize = b.titleTextSize;
    mainTextTextSize = b.mainTextTextSize;
    buttonsTextSize = b.buttonsTextSize;
    titleTypeface = b.titleTypeface;
    mainTextTypeface = b.mainTextTypeface;
    buttonsTypeface = b.buttonsTypeface;
    backgroundColor = b.backgroundColor;
    titleColor = b.titleColor;
    mainTextColor = b.mainTextColor;
    acceptButtonTextColor = b.acceptButtonTextColor;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Integer titleTextSize;
    private Integer mainTextTextSize;
    private Integer buttonsTextSize;
    private Typeface titleTypeface;
    private Typeface mainTextTypeface;
    private Typeface buttonsTypeface;
    private Integer backgroundColor;
    private Integer titleColor;
    private Integer mainTextColor;
    private Integer acceptButtonTextColor;

    public Builder setTitleTextSize(int sp) {
      titleTextSize = sp;
      return this;
    }

    public Builder setMainTextTextSize(int sp) {
      mainTextTextSize = sp;
      return this;
    }

    public Builder setButtonsTextSize(int sp) {
      buttonsTextSize = sp;
      return this;
    }

    public Builder setTitleTypeface(Typeface typeface) {
      titleTypeface = typeface;
      return this;
    }

    public Builder setMainTextTypeface(Typeface typeface) {
      mainTextTypeface = typeface;
      return this;
    }

    public Builder setButtonsTypeface(Typeface typeface) {
      buttonsTypeface = typeface;
      return this;
    }

    public Builder setBackgroundColor(int color) {
      backgroundColor = color;
      return this;
    }

    public Builder setTitleColor(int color) {
      titleColor = color;
      return this;
    }

    public Builder setMainTextColor(int color) {
      mainTextColor = color;
      return this;
    }

    public Builder setAcceptButtonTextColor(int color) {
      acceptButtonTextColor = color;
      return this;
    }

    public TermsAndConditionsUIParams build() {
      return new TermsAndConditionsUIParams(this);
    }
  }
}
