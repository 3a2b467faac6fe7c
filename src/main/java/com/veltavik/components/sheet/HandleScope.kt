/*
 * Gives HandleLayout's content its receiver. The single internal instance gets its modifier
 * functions from HandleFillModifier by delegation.
 */
package com.veltavik.components.sheet

import app.ui.layout.HandleFillModifier
import app.ui.layout.HandleModifierProvider

/**
 * The receiver of [HandleLayout]'s content: `Modifier.withHandleData()` marks the child that fills
 * the height left over by the others.
 */
interface HandleScope : HandleModifierProvider

internal object HandleScopeInstance : HandleScope, HandleModifierProvider by HandleFillModifier
