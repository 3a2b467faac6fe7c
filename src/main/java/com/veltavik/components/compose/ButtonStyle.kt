/*
 * Callers read title() and shouldUseColumn() from either variant, so the base defaults give
 * LoadingFooter no text and no column.
 */
package com.veltavik.components.compose

/**
 * What a general field shows beside or under its title: a footer text (inline, or in a column
 * under the title), or a live clock while loading.
 */
sealed class ButtonStyle {
  open fun title(): String? = null

  open fun shouldUseColumn(): Boolean = false

  /**
   * SubscribeFooter(null) still yields no text, just like LoadingFooter.
   */
  data class SubscribeFooter(private val text: String?, private val inColumn: Boolean = false) : ButtonStyle() {
    override fun title(): String? = text

    override fun shouldUseColumn(): Boolean = inColumn
  }

  object LoadingFooter : ButtonStyle()
}
