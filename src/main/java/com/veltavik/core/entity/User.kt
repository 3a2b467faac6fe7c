/*
 * Aliases app.model.User into this package, so both names denote one type.
 */
package com.veltavik.core.entity

typealias User = app.model.User
