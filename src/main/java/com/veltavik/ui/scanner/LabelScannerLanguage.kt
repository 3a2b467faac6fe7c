package com.veltavik.ui.scanner

import androidx.annotation.StringRes
import app.text.ResourceString
import app.text.TextResource
import com.eltavo.route_optimiser.R

/** The script the label's text is read in, which the header's language button shows and changes. */
enum class LabelScannerLanguage(@StringRes private val title: Int) {
  Latin(R.string.label_scanner_language_latin),
  Chinese(R.string.label_scanner_language_chinese),
  Devanagari(R.string.label_scanner_language_devanagari),
  Japanese(R.string.label_scanner_language_japanese),
  Korean(R.string.label_scanner_language_korean);

  fun displayName(): TextResource = ResourceString(title)
}
