/*
 * Holds a raw HashMap of entries and adds no locking of its own.
 */
package app.assetpack;

import java.util.HashMap;

public final class ModuleRegistry {

  public final HashMap entries = new HashMap();
}
