/*
 * BreakFormatter gives the skipped text only for SKIPPED.
 */
package com.veltavik.core.entity

enum class BreakState { PENDING, DONE, SKIPPED }
