/*
 * Lists the four sign-in types: Google, email with password, Apple and phone.
 */
package com.veltavik.auth

enum class SignInType {
  GOOGLE,
  EMAIL_PASSWORD,
  APPLE,
  PHONE
}
