/*
 * Three-valued enum of test modes; the constants carry no data or behaviour.
 */
package com.veltavik.kit.analytics.testing

enum class TestMode {
  AUTOMATIC,
  MANUAL,
  LOGIN
}
