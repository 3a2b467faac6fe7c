/*
 * Who made a route: the driver or a dispatcher.
 */
package com.veltavik.core.entity

enum class RouteCreatedByRole { DRIVER, DISPATCHER }
