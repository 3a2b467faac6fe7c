/*
 * Supplies the binding framework's collaborators for one Context and HandleRegistry and builds
 * each of them fresh on every create call. The coordinator combines a new view container, a new
 * handle factory and the shared registry, and the composite visitor runs the visitors from
 * addLayouts in list order. Subclasses extend this through addLayouts and addViews.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.navigation.internal.adapters.ValueResolver;
import com.google.android.libraries.navigation.internal.views.ViewCollection;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderFactory extends ViewHierarchy {
  private final Context context;
  private final HandleRegistry factory;

  public ViewHolderFactory(Context context, HandleRegistry factory) {
    // Takes the configuration once, from the context's resources, at construction.
    super(context.getResources().getConfiguration());
    this.context = context;
    this.factory = factory;
  }

  @Override
  public final HandleFactory createAdapter() {
    return new HandleFactory(this, this.factory, this.getExecutor(), this.getConfiguration());
  }

  @Override
  public final ViewFactory createContainer() {
    ViewCollection<View> views = new ViewCollection<>();
    this.addViews(views);
    return new ViewFactory2(this.context, views);
  }

  @Override
  public final BindingVisitor createComposite() {
    ArrayList<BindingVisitor> visitors = new ArrayList<>();
    // A subclass that overrides addLayouts must call the base method to keep the two default
    // visitors.
    this.addLayouts(visitors);
    return new CompositeBindingVisitor(visitors);
  }

  public void addLayouts(List<BindingVisitor> visitors) {
    visitors.add(new BoolResultHandler());
    visitors.add(new ViewPropertyApplier(new PropertyUtils(this), new ValueResolver()));
  }

  // Hook for subclasses that register additional views.
  public void addViews(ViewCollection<View> views) {
  }

  @Override
  public final WidthUtil createLayoutHelper() {
    return new WidthUtil();
  }

  @Override
  public final HandleRegistry getFactory() {
    return this.factory;
  }

  @Override
  public UpdateFlags createBinderHelper() {
    return new UpdateFlags();
  }

  @Override
  public final ViewHierarchyFactory createCoordinator() {
    // Builds a new container and a new handle factory on each call, so coordinators do not share
    // them.
    return new ViewHierarchyFactory(this.context, this.createContainer(), this.createAdapter(), this.factory);
  }

  @Override
  public final BinderRegistry createRegistry() {
    return new BinderRegistry();
  }

  @Override
  public final <V extends ViewModel2> Runnable createRunnable() {
    return null;
  }
}
