/*
 * Stop here is app.model.Stop under a second name, not a separate type.
 */
package com.veltavik.core.entity

typealias Stop = app.model.Stop
