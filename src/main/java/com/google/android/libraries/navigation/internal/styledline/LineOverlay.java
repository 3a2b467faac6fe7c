/*
 * Line kind returned by Renderer.createLabel; it adds no members.
 */
package com.google.android.libraries.navigation.internal.styledline;

public interface LineOverlay extends Line {
}
