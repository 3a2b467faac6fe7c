/*
 * DRIVER is the only role this enum defines.
 */
package com.veltavik.core.entity

enum class Role { DRIVER }
