/*
 * Supplies the standard Map views by routing each to a typed view: keySet returns keySetView, a
 * new KeySetViewImpl on this map, values returns a new ValueViewImpl through valueView, and
 * entrySet returns typedEntrySet.
 */
package com.google.android.libraries.navigation.internal.collect;

import java.util.Collection;
import java.util.Set;

public abstract class ViewBackedMap<K ,V> extends BackingMap<K, V> implements MapInterface<K, V> {
    public static final long serialVersionUID = -1773560792952436569L;

    @Override
    public ValueView<V> valueView() {
      return new ValueViewImpl(this);
    }

    @Override
    public final EntrySetView entryView() {
      return (KeySetView) entrySet();
    }

    @Override
    public EntrySetView keyView() {
      return (KeySetView) keySet();
    }

    @Override
    public KeySetView<K> keySetView() {
      // Built anew on each call, so repeated keySet calls return distinct view objects over the
      // same map.
      return new KeySetViewImpl(this);
    }

    @Override
    public Set entrySet() {
      return this.typedEntrySet();
    }

    @Override
    public Set keySet() {
      return this.keySetView();
    }

    @Override
    public Collection values() {
      return this.valueView();
    }

}
