/*
 * Three road-side choices: ANY, or restricted to LEFT_ONLY or RIGHT_ONLY.
 */
package com.veltavik.core.entity

enum class RoadSide { ANY, LEFT_ONLY, RIGHT_ONLY }
