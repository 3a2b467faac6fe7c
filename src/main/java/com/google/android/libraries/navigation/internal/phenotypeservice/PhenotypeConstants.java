/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.google.android.libraries.navigation.internal.phenotypeservice;

public final class PhenotypeConstants {
}
