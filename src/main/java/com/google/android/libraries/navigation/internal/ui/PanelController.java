/*
 * Operations to open, close, reset and position a panel, and to ask whether it is expanded.
 */
package com.google.android.libraries.navigation.internal.ui;

public interface PanelController {
    void open();

    void setPosition(int position);

    void close();

    void reset();

    boolean isExpanded();
}
