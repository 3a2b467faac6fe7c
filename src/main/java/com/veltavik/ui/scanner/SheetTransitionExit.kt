/*
 * Holds the sheet exit mapping, which returns its integer unchanged.
 */
package com.veltavik.ui.scanner

private val SheetTransitionExit: (Int) -> Int = { it }
