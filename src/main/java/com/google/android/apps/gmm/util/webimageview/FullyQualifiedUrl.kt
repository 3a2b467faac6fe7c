package com.google.android.apps.gmm.util.webimageview

/**
 * QualifiedUrl implementation for non-FIFE URLs.
 */
internal data class FullyQualifiedUrl(override val url: String) : QualifiedUrl
