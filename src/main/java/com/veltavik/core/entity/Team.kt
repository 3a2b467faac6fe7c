/*
 * Gives app.model.Team a name in this package; both names denote one type.
 */
package com.veltavik.core.entity

typealias Team = app.model.Team
