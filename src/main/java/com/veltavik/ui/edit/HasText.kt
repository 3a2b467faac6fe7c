/*
 * Treats null, empty and whitespace-only strings as having no text.
 */
package com.veltavik.ui.edit

internal val hasText: (String?) -> Boolean =
    { text: String? -> !text.isNullOrBlank() }
