/*
 * Provides stateless, injectable text cleanup built on one precompiled pattern.
 */
package com.veltavik.android.speech

import javax.inject.Inject

/**
 * Tidies a recognised address before it is used as a search query: the recogniser's runs of
 * whitespace become single spaces and the ends are trimmed.
 */
class SpeechAddressCorrection @Inject constructor() {
  /**
   * For example, "  12  Main\tSt " becomes "12 Main St", since tabs and newlines also count as
   * whitespace.
   */
  fun correct(text: String): String = text.trim().replace(WHITESPACE, " ")

  private companion object {
    val WHITESPACE = Regex("\\s+")
  }
}
