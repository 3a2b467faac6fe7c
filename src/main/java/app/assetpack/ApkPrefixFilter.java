/*
 * Accepts file names that start with the prefix plus a hyphen and end in .apk; with prefix base,
 * base-arm64.apk passes but base.apk does not.
 */
package app.assetpack;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkPrefixFilter implements FilenameFilter {
    public final String prefix;

    public ApkPrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(String.valueOf(prefix).concat("-")) && name.endsWith(".apk");
    }
}
