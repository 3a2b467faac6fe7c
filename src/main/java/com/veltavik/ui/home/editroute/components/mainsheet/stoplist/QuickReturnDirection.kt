/*
 * The two directions FloatingQuickReturn can point its chevron.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

enum class QuickReturnDirection { Up, Down }
