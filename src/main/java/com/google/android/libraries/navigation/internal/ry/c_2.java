/*
 * Declares c_2, a package-private interface with no members.
 */
package com.google.android.libraries.navigation.internal.ry;

interface c_2 {}
