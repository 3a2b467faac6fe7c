package com.veltavik.components.bubble.config

import com.squareup.moshi.JsonClass

/**
 * The edges that can be pinned on the screen.
 */
@JsonClass(generateAdapter = false)
public enum class BubblePinnedEdge { TO_START, TO_END }
