/*
 * A LinearLayoutManager that asks for zero extra layout space at both the start and the end, so no
 * items are laid out beyond the visible area.
 */
package com.veltavik.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExtendedLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = 0
    }
}
