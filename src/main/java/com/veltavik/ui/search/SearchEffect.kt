package com.veltavik.ui.search

/** One-off effects of the search screen; the search view model sends none yet. */
sealed class SearchEffect
