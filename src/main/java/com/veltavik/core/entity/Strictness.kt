/*
 * A three-valued setting whose values read required, requested or unsupported.
 */
package com.veltavik.core.entity

enum class Strictness { REQUIRED, REQUESTED, UNSUPPORTED }
