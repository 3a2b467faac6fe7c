package com.veltavik.kit.extensions

import okio.ByteString.Companion.encodeUtf8

/**
 * An id for outside services derived from a user's email or phone number: the hex SHA-256 of the
 * text, so the same user always gets the same id without the address itself being sent.
 */
fun String.toExternalId(): String = encodeUtf8().sha256().hex()
