/*
 * Exception type whose message is the given string; it adds no fields.
 */
package com.veltavik.data.functions

class CancelSubscriptionException(
  message: String
) : Exception(message)
