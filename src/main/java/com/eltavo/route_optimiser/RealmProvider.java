/*
 * Declares an empty class with no fields or methods.
 */
package com.eltavo.route_optimiser;

public class RealmProvider {
}
