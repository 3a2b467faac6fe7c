/*
 * Records which header level or row index holds each part of an address for a set of imported
 * rows, with -1 meaning unset. isResolved uses those settings, and the rows themselves for the
 * street and house number columns, to decide whether the address parts found so far are enough.
 * saveSnapshot stores the level settings in parent, and copyFromParent restores them later.
 */
package app.importer;

import com.eltavo.route_optimiser.import_export.Header;

import java.util.List;

public final class AddressSpecificity {
    // Marks a level or index that is not set
    static final int NONE = -1;

    public int fullMatchLevel = NONE;
    public int streetLevel = NONE;
    public int cityLevel = NONE;
    public int postcodeLevel = NONE;
    public int regionLevel = NONE;
    public int countryLevel = NONE;
    public int districtLevel = NONE;

    // Structural Levels
    public int houseNumberIndex = NONE;
    public int streetIndex = NONE;

    /**
     * This flag is not part of the snapshot or of copyFromParent, so it survives both.
     */
    public boolean exhausted = false;
    public AddressSpecificity parent;

    public Header[] components;
    public List<String[]> rows;

    public int[] columnIndices;

    public AddressSpecificity(Header[] components,
                       List<String[]> rows) {
        this.components = components;
        this.rows = rows;
    }

    /**
     * Returns true for an empty row list. A row shorter than idx + 1, or a null or whitespace-only
     * cell, makes it false.
     */
    public final boolean isFilledAt(int idx) {
        for (String[] row : rows) {
            if (idx >= row.length || row[idx] == null || row[idx].trim().isEmpty())
                return false;
        }
        return true;
    }

    public final boolean isResolved() {
        if (fullMatchLevel != NONE) return true;

        // For example, streetLevel 2 with postcodeLevel 4 resolves at once. streetLevel 2 with
        // houseNumberIndex 0 and streetIndex 1 also resolves, without checking the rows.
        if (streetLevel != NONE) {
            if (postcodeLevel != NONE || regionLevel != NONE) return true;
            if (countryLevel != NONE
                    || (houseNumberIndex != NONE && streetIndex != NONE)) return true;
        } else {
            // Without a street, a country alone counts as resolved only when city, postcode,
            // region and both structural indexes are all unset.
            if(countryLevel != NONE && (cityLevel == NONE && postcodeLevel == NONE && regionLevel == NONE) && (houseNumberIndex == NONE && streetIndex == NONE))
                return true;
        }

        // Resolvable when every row has both the house number and the street filled
        return houseNumberIndex != NONE && streetIndex != NONE
                && isFilledAt(houseNumberIndex) && isFilledAt(streetIndex);
    }

    public final void copyFromParent() {
        if (parent != null) {
            this.streetLevel = parent.streetLevel;
            this.cityLevel = parent.cityLevel;
            this.streetIndex = parent.streetIndex;
            this.houseNumberIndex = parent.houseNumberIndex;
            this.countryLevel = parent.countryLevel;
            this.postcodeLevel = parent.postcodeLevel;
            this.districtLevel = parent.districtLevel;

            this.regionLevel = parent.regionLevel;
            this.fullMatchLevel = parent.fullMatchLevel;
        }
    }

    public final void saveSnapshot() {
        // The snapshot shares the same components array and rows list, and its own parent is null,
        // so each call replaces the previous snapshot.
        AddressSpecificity snapshot = new AddressSpecificity(this.components, this.rows);
        snapshot.regionLevel = this.regionLevel;
        snapshot.postcodeLevel = this.postcodeLevel;
        snapshot.districtLevel = this.districtLevel;
        snapshot.countryLevel = this.countryLevel;
        snapshot.streetIndex = this.streetIndex;
        snapshot.houseNumberIndex = this.houseNumberIndex;
        snapshot.streetLevel = this.streetLevel;
        snapshot.cityLevel = this.cityLevel;
        snapshot.fullMatchLevel = this.fullMatchLevel;

        this.parent = snapshot;
    }
}
