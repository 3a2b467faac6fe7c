/*
 * A route is either PUBLIC or PRIVATE; no other value exists.
 */
package com.veltavik.core.entity

enum class RouteVisibility { PUBLIC, PRIVATE }
