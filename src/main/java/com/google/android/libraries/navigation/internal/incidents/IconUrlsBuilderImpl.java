/*
 * Mutable builder for IconUrls whose setters return the builder for chaining.
 */
package com.google.android.libraries.navigation.internal.incidents;

final class IconUrlsBuilderImpl extends IconUrlsBuilder {
  private String dark;
  private String light;

  public IconUrlsBuilderImpl() {
  }

  @Override
  public IconUrlsBuilder dark(String dark) {
    this.dark = dark;
    return this;
  }

  @Override
  public IconUrlsBuilder light(String light) {
    this.light = light;
    return this;
  }

  @Override
  public IconPair build() {
    // Any field that was never set stays null in the built pair.
    return new IconUrls(
        this.dark,
        this.light);
  }
}
