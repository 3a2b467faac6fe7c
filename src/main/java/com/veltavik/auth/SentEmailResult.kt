/*
 * Enumerates results of sending an email: success or one of three rejection cases.
 */
package com.veltavik.auth

enum class SentEmailResult {
    SUCCESSFUL,
    INVALID_EMAIL,
    EMAIL_CONFLICT,
    TOO_MANY_REQUESTS,
}
