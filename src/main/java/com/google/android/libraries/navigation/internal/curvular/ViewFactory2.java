package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;

import com.google.android.libraries.navigation.internal.aae.az;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewFactory2 implements ViewFactory {
  /** Cached view builders, one per view class. */
  private static final SimpleArrayMap<Class<? extends View>, DefaultViewFactory<?>> viewBuilders =
      new SimpleArrayMap<>();

  /**
   * These protected ViewGroup methods are reached by reflection. Because invoke dispatches
   * virtually, any subclass overrides still run.
   */
  private static final Method defaultLayoutParamsMethod;
  private static final Method layoutParamsMethod;
  private static final Method checkLayoutParamsMethod;

  /** Maps a requested view class to the class that is actually created. */
  private final com.google.android.libraries.navigation.internal.views.ViewClassMapper<View> viewProvider;

  static {
    try {
      defaultLayoutParamsMethod = ViewGroup.class.getDeclaredMethod("generateDefaultLayoutParams");
      defaultLayoutParamsMethod.setAccessible(true);
      layoutParamsMethod = ViewGroup.class.getDeclaredMethod("generateLayoutParams", android.view.ViewGroup.LayoutParams.class);
      layoutParamsMethod.setAccessible(true);
      checkLayoutParamsMethod = ViewGroup.class.getDeclaredMethod("checkLayoutParams", android.view.ViewGroup.LayoutParams.class);
      checkLayoutParamsMethod.setAccessible(true);

    } catch (NoSuchMethodException ex) {
      // A missing method fails class initialization, which makes the whole factory unusable.
      throw new RuntimeException(ex);
    }

  }

  /**
   * Constructor parameter lists for views, from the four-argument form down to the context-only
   * form.
   */
  public static final Class<?>[] viewConstructorSignature =
      new Class<?>[]{Context.class, AttributeSet.class, int.class, int.class};

  public static final Class<?>[] contextAttrIntSignature = new Class<?>[]{Context.class, AttributeSet.class, int.class};

  public static final Class<?>[] contextAttrSignature = new Class<?>[]{Context.class, AttributeSet.class};

  public static final Class<?>[] contextSignature = new Class<?>[]{Context.class};
  private final Context appContext;

  /**
   * The base context is used to initialize views when no parent context is available.
   */
  public ViewFactory2(Context context, com.google.android.libraries.navigation.internal.views.ViewClassMapper<View> viewProvider) {
    this.appContext = az.a(context);
    this.viewProvider = viewProvider;
  }

  /** Creates the context to initialize views with. */
  @Override
  public final Context createContext(Integer style, ViewGroup parent) {
    // The parent's context is preferred so that the created view inherits the parent's theme;
    // appContext is used only without one.
    Context ctx =
        parent != null && parent.getContext() != null ? parent.getContext() : appContext;

    // A null style returns the context unwrapped.
    return style != null ? new ContextThemeWrapper(ctx, style) : ctx;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T createView(
      Class<T> viewClass,
      int defStyleAttr,
      int defStyleRes,
      Integer styleRes,
      ViewGroup parent,
      boolean attach) {
    Context context = az.a(createContext(styleRes, parent));
    Class<? extends T> targetClass = viewClass;
    // A null alias means the requested class itself is created.
    Class<? extends T> aliasClass = viewProvider.lookup(targetClass);
    if (aliasClass != null) {
      targetClass = aliasClass;
    }

    // Look up the cached view builder for the class, creating it on first use.
    DefaultViewFactory<?> vb;
    final SimpleArrayMap<Class<? extends View>, DefaultViewFactory<?>> viewBuilderMap =
        ViewFactory2.viewBuilders;
    // The builder cache is static and shared by all instances, so it is guarded by its own
    // monitor. Each class gets exactly one builder, created on first use.
    synchronized (viewBuilderMap) {
      vb = viewBuilderMap.get(targetClass);
      if (vb == null) {
        DefaultViewFactory<?> newVb = new DefaultViewFactory<>(targetClass);
        viewBuilderMap.put(targetClass, newVb);
        vb = newVb;
      }
    }

    // Views are created without an AttributeSet; styling comes only from the two style arguments
    // and the themed context.
    T view = (T) DefaultViewFactory.createView(vb, context, null, defStyleAttr, defStyleRes);
    attachView(parent, view, attach);
    return view;
  }

  @Override
  public View inflate(int layoutId, Integer style, ViewGroup parent, boolean isAdding) {
    Context ctx = createContext(style, parent);
    LayoutInflater layoutInflater = LayoutInflater.from(ctx);
    View newView = layoutInflater.inflate(layoutId, parent, isAdding);

    // When attaching, LayoutInflater.inflate returns the parent rather than the new view, so the
    // last child is taken instead. If a layout adds several children, only the last one is
    // returned.
    if (parent != null && isAdding) {
      // return the parent's newly created view.
      int index = parent.getChildCount() - 1;
      return parent.getChildAt(index);
    } else {
      return newView;
    }
  }

  private static ViewGroup.LayoutParams createDefaultLayoutParams(ViewGroup viewGroup) {
    return (ViewGroup.LayoutParams) invokeMethod(defaultLayoutParamsMethod, viewGroup);
  }

  private static ViewGroup.LayoutParams generateLayoutParams(
      ViewGroup viewGroup, ViewGroup.LayoutParams attrs) {
    return (ViewGroup.LayoutParams) invokeMethod(layoutParamsMethod, viewGroup, attrs);
  }

  /**
   * Invoke the specified method via reflection passing provided object and arguments, wrapping any
   * reflection errors in a {@link RuntimeException}.
   */
  private static <T> Object invokeMethod(Method method, T obj, Object... args) {
    try {
      return method.invoke(obj, args);
    } catch (InvocationTargetException e) {
      // Callers see the target's own exception two levels down: inside this RuntimeException, and
      // again inside the InvocationTargetException.
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Attaches view to parent if requested and, if required, generates new
   * {@link ViewGroup.LayoutParams} and assigns them.
   */
  @Override
  public void attachView(ViewGroup parent, View view, boolean isAdding) {
    // Without a parent, the view is neither attached nor given layout params.
    if (parent == null) {
      return;
    }
    if (isAdding) {
      parent.addView(view);
    }
    // If the view already has a different parent, use that parent for the layout params.
    ViewGroup viewParent = parent;
    // A view that is already held by another group gets layout params for that group, not for the
    // requested parent.
    if (viewParent != view.getParent() && view.getParent() instanceof ViewGroup) {
      // The view and parent are different. Use the view's parent.
      viewParent = (ViewGroup) view.getParent();
    }

    ViewGroup.LayoutParams oldParams = view.getLayoutParams();
    ViewGroup.LayoutParams newParams;
    if (oldParams == null) {
      newParams = createDefaultLayoutParams(viewParent);
    } else {
      newParams = oldParams;
    }

    // Params the group rejects are converted. For example, plain ViewGroup.LayoutParams placed in
    // a LinearLayout become LinearLayout.LayoutParams.
    if (!checkLayoutParams(viewParent, newParams)) {
      newParams = generateLayoutParams(viewParent, newParams);
    }

    // setLayoutParams requests a new layout, so it is skipped when the params object is unchanged.
    if (oldParams != newParams) {
      view.setLayoutParams(newParams);
    }
  }

  private static boolean checkLayoutParams(ViewGroup viewGroup, ViewGroup.LayoutParams attrs) {
    return (Boolean) invokeMethod(checkLayoutParamsMethod, viewGroup, attrs);
  }
}
