/*
 * Base for layout templates whose identity is a LayoutKey built from the concrete class and the
 * constructor arguments, and equals and hashCode compare only that key. Subclasses override
 * bindLayout to fill an AdapterBuilder with BinderItems; createLayoutAdapter and
 * LayoutBinderFunction call it and return the filled builder. The builder then copies its items,
 * in insertion order, into a list adapter or a pager adapter.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.widget.ListAdapter;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;
import com.google.android.libraries.navigation.internal.adapters.BinderListAdapter;
import com.google.android.libraries.navigation.internal.adapters.BinderPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SubclassesAreGetClassed
public abstract class LayoutTemplate<T extends ViewModel2> {
  private static final Object[] EMPTY_ARGS = new Object[0];
  public final LayoutKey key;

  static {
    Collections.synchronizedMap(new ArrayMap<>());
  }

  public LayoutTemplate() {
    this(EMPTY_ARGS);
  }

  public final AdapterBuilder createLayoutAdapter(int layoutRes, T viewModel, Context context) {
    AdapterBuilder builder = new AdapterBuilder();
    this.bindLayout(layoutRes, viewModel, context, builder);
    return builder;
  }

  public LayoutTemplate(Object... args) {
    // Keys on the runtime subclass, not on LayoutTemplate, together with the given arguments.
    this.key = new LayoutKey(this.getClass(), args);
  }

  /**
   * The default fails at run time, so any template used through createLayoutAdapter or
   * createBinderFunction must override this.
   */
  public void bindLayout(int layoutRes, T viewModel, Context context, AdapterBuilder builder) {
    throw new RuntimeException(
        "If layoutViewBinderListAdapter() is called, one of the createLayoutListAdapter methods needs to be overridden.");
  }

  private static boolean sameKey(LayoutTemplate<?> first, LayoutTemplate<?> second) {
    return first.key.equals(second.key);
  }

  public static int viewTypeCount() {
    return 4;
  }

  public abstract com.google.android.libraries.navigation.internal.properties.ViewSpec<T> createViewSpec();

  @Deprecated
  public final ContextBinding<T, AdapterBuilder> createBinderFunction(int layoutRes) {
    return new LayoutBinderFunction(this, layoutRes);
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof LayoutTemplate && sameKey(this, (LayoutTemplate<?>) other);
  }

  @Override
  public final int hashCode() {
    return this.key.hashCode();
  }

  public final boolean isCacheable() {
    // A template is cacheable unless its concrete class implements NoCacheMarker.
    return !NoCacheMarker.class.isAssignableFrom(this.key.layoutClass);
  }

  @Override
  public String toString() {
    return this.key.describe();
  }

  /**
   * Collects BinderItems in order; equals and hashCode compare only the item list, not the enabled
   * flag.
   */
  public static final class AdapterBuilder {
    public final List<BinderItem<?>> items;
    public boolean enabled;

    public AdapterBuilder() {
      this.items = new ArrayList<>();
      this.enabled = true;
    }

    public final int size() {
      return this.items.size();
    }

    /**
     * Each call builds a new adapter and adds every item in list order; the list is not cleared,
     * so one builder can produce several adapters.
     */
    public final PagerAdapter createPagerAdapter(ViewHierarchyFactory factory) {
      BinderPagerAdapter adapter = new BinderPagerAdapter(factory);
      Iterator<BinderItem<?>> iterator = this.items.iterator();

      while(iterator.hasNext()) {
        BinderItem<?> binderItem = iterator.next();
        adapter.addItem(binderItem);
      }

      return adapter;
    }

    @Override
    public final boolean equals(Object other) {
      if (other instanceof AdapterBuilder) {
        return ((AdapterBuilder)other).items.equals(this.items);
      } else {
        return false;
      }
    }

    /**
     * Same as createPagerAdapter, but builds a BinderListAdapter.
     */
    public final ListAdapter createListAdapter(ViewHierarchyFactory factory) {
      BinderListAdapter adapter = new BinderListAdapter(factory);
      Iterator<BinderItem<?>> iterator = this.items.iterator();

      while(iterator.hasNext()) {
        BinderItem<?> binderItem = iterator.next();
        adapter.addItem(binderItem);
      }

      return adapter;
    }

    private final void addItem(BinderItem<?> item) {
      com.google.android.libraries.navigation.internal.base.Checks.checkNotNull(item, "Null item provided");
      this.items.add(item);
    }

    /**
     * Items added here are eager and hold this exact model instance through a fixed supplier.
     */
    public final <T extends ViewModel2> void addLayout(LayoutTemplate<T> layout, T viewModel) {
      com.google.android.libraries.navigation.internal.base.Checks.checkNotNull(layout, "Null layout provided");
      com.google.android.libraries.navigation.internal.base.Checks.checkNotNull(viewModel, "Null viewModel provided");
      addItem(BinderItem.create(layout, viewModel, null, true));
    }

    /**
     * Elements are added one at a time, so a null element fails the check in addLayout after the
     * earlier elements are already in the list.
     */
    public final <T extends ViewModel2> void addLayoutsFromIterable(LayoutTemplate<T> layout, Iterable<? extends T> viewModels) {
      Iterator<? extends T> iterator = viewModels.iterator();

      while(iterator.hasNext()) {
        T viewModel = iterator.next();
        this.addLayout(layout, viewModel);
      }

    }

    @Override
    public final int hashCode() {
      return this.items.hashCode();
    }
  }
}
