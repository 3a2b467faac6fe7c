/*
 * Three priority levels, declared in the order ASAP, HIGH, NORMAL.
 */
package com.veltavik.core.entity

enum class Priority { ASAP, HIGH, NORMAL }
