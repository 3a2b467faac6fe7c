/*
 * A column descriptor. The label is set only by the constructor, while the enabled flag starts
 * true and can be toggled, so every column counts until it is switched off.
 */
package com.eltavo.route_optimiser.import_export;

/**
 * A column of an imported sheet: its label, and whether its values are taken in.
 */
public class Header {

    private String label;
    private boolean enabled = true;

    public Header(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
