/*
 * IllegalStateException subtype whose message is optional and defaults to null.
 */
package com.veltavik.billing

public class PlayConnectionException(message: String? = null) : IllegalStateException(message)
