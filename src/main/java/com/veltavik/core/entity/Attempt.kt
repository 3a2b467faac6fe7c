/*
 * An attempt's outcome: still pending, or ended as succeeded or failed.
 */
package com.veltavik.core.entity

enum class Attempt { PENDING, SUCCEEDED, FAILED }
