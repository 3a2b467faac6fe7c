/*
 * Plain Exception subtype; callers must pass a message, which may be null.
 */
package com.veltavik.billing

public class PurchaseCancelledException(message: String?) : Exception(message)
