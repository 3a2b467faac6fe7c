/*
 * Lets this package write Route for app.model.Route; it is the same type under a second name.
 */
package com.veltavik.core.entity

typealias Route = app.model.Route
