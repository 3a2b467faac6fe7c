/*
 * Supplies a do-nothing callback that stands in until a real handler exists.
 */
package com.veltavik.ui.edit

internal object DefaultOnClicked : () -> Unit {
    override fun invoke() {
    }
}
