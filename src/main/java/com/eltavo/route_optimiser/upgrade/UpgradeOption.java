/*
 * Holds one upgrade plan's display strings and its SKU as immutable values. Each value is stored
 * as given and read back through its getter, with no check for null or empty values.
 */
package com.eltavo.route_optimiser.upgrade;

/**
 * A plan offered in the upgrade dialog: its title, price text, call to action, store SKU and the
 * lines that describe it.
 */
public class UpgradeOption {

    private final String title;
    private final String cost;
    private final String ctaText;
    private final String sku;
    private final String[] options;

    public UpgradeOption(String title, String cost, String ctaText, String sku, String[] options) {
        this.title = title;
        this.cost = cost;
        this.ctaText = ctaText;
        this.sku = sku;
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public String getCost() {
        return cost;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns the same array the constructor received, so any change to its elements is seen by
     * every reader.
     */
    public String[] getOptions() {
        return options;
    }
}
