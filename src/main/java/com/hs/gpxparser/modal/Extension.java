package com.hs.gpxparser.modal;

import java.util.HashMap;

/**
 * Holds parsed extension tags by tag name. The map stays null until the first add or set, and the
 * getters treat null as empty.
 */
public class Extension {
    protected HashMap<String, Object> extensionData;

    public Extension() {
    }

    /**
     * @return The extension data map.
     */
    public HashMap<String, Object> getExtensionData() {
        return extensionData;
    }

    /**
     * @param extensionData The extension data map.
     */
    public void setExtensionData(HashMap<String, Object> extensionData) {
        this.extensionData = extensionData;
    }

    /**
     * This method used to add extension data.
     *
     * @param key - tag name
     * @param obj - value of the tag
     */
    public void addExtensionData(String key, Object obj) {
        // Create the map on first use, so an Extension with no tags never allocates one.
        if (extensionData == null) {
            extensionData = new HashMap<String, Object>();
        }
        // Adding a tag name twice replaces the earlier value.
        extensionData.put(key, obj);
    }

    /**
     * This used to get extension data by tag.
     *
     * @param key - tag name
     */
    public Object getExtensionData(String key) {
        if (extensionData != null) {
            return extensionData.get(key);
        }
        return null;
    }

    /**
     * This used to get parsed number of tags.
     *
     * @return int - number of parsed tags.
     */
    public int getExtensionsParsed() {
        // A null map counts as zero parsed tags.
        if (extensionData != null) {
            return extensionData.size();
        }
        return 0;
    }
}
