/*
 * Names where a route lives. A RouteId pairs a document id with one of these cases, and its parcel
 * code writes each case as a numbered kind plus an owner id.
 */
package com.veltavik.core.entity

/**
 * The Firestore collection a route is stored in.
 */
sealed class RouteCollection {
  /** The signed-in user's own routes. */
  object Default : RouteCollection()

  /** A route shared by another driver, imported from their personal routes. */
  data class Personal(val originalDriverId: String) : RouteCollection()

  /** Routes another user shared. */
  data class SharedUser(val userId: String) : RouteCollection()

  data class Team(val teamId: String) : RouteCollection() {
    val id: String get() = teamId
  }
}
