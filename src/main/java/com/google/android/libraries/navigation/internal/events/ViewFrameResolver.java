/*
 * Finds the EventBuilder frame that owns a view by reading the view's data tag, then the tags of
 * its ViewGroup ancestors, and falls back to a default frame when none is tagged. The default
 * frame comes from createDefaultFrame, which wraps a ViewFrame around an impression for the
 * default visual element and registers it with the FrameRegistry. Every frame built here receives
 * this resolver as its logger. getCurrent and getAll read an EventStack while holding this
 * object's lock.
 */
package com.google.android.libraries.navigation.internal.events;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.elements.Impression;
import com.google.android.libraries.navigation.internal.flags.VisualElements;
import com.google.android.libraries.navigation.internal.impression.Frame;
import com.google.android.libraries.navigation.internal.impression.Scope;
import com.google.android.libraries.navigation.internal.impression.Ve;
import com.google.android.libraries.navigation.internal.fps.Listener;
import com.google.android.libraries.navigation.internal.ms.EventBuilder;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.logging2.ViewTags;

import java.util.HashSet;
import java.util.List;

/**
 * Resolves the {@link EventBuilder} attached to a view or one of its parents, falling back to a
 * lazily created default frame. Current frames are tracked in an {@link EventStack}.
 */
public final class ViewFrameResolver implements EventLogger {
  private final cg_2<EventBuilder> defaultResolver;
  private final at<Listener> listenerProvider;
  private final a_2<LoggingConfig> configProvider;
  private final PropertyHelper viewFactory;
  private final Clock2 clock;
  private final FrameRegistry registry;
  /**
   * Stack of current frames; each read of it below happens inside synchronized (this).
   */
  private final EventStack cache = new EventStack();

  public ViewFrameResolver(
      Clock2 clock, FrameRegistry registry,
      a_2<LoggingConfig> configProvider,
      PropertyHelper viewFactory,
      at<Listener> listenerProvider) {
    // The created set is discarded.
    new HashSet<>();
    this.viewFactory = viewFactory;
    this.clock = clock;
    this.registry = registry;
    this.configProvider = configProvider;
    // getDefaultFrame obtains the default frame through this field, which is built from a
    // reference to createDefaultFrame.
    this.defaultResolver = cj_2.a(this::createDefaultFrame);
    this.listenerProvider = listenerProvider;
  }

  private EventBuilder createFrame(
      Impression impression,
      Scope scope,
      boolean includeClientMessages) {
    // Each frame gets this resolver as its logger, the shared clock, registry, config and listener
    // dependencies, and the constant true as its last argument.
    return new ViewFrame(
        this,
        scope,
        impression,
        viewFactory,
        clock,
        registry,
        configProvider,
        listenerProvider,
        true);
  }

  @Override
  public Frame getCurrent() {
    Frame currentEvent;
    synchronized (this) {
      // With an empty stack there is no current frame, so null is returned instead of peeking.
      if (cache.isEmpty()) {
        return null;
      }
      currentEvent = cache.peekTop();
    }
    return currentEvent;
  }

  @Override
  public List<Frame> getAll() {
    dq.b_2 builder = new dq.b_2<>();
    synchronized (this) {
      builder.a(dq.a(cache.stack));
    }
    return (dq) builder.a();
  }

  public EventBuilder createDefaultFrame() {
    Ve ve =
        new Ve(
            VisualElements.defaultFrame);

    EventBuilder impression = this.createFrame(viewFactory.createImpression(ve), ve, true);

    // The frame is registered before it is returned, so the registry knows of it before any caller
    // uses it.
    registry.register(impression);
    return impression;
  }

  @Override
  public EventBuilder findFrame(View view) {
    Object object = ViewTags.getDataTag(view);

    EventBuilder impression;
    // A tag on the view itself takes precedence over any ancestor.
    if (object != null) {
      // The tag must be an EventBuilder; any other object here makes the cast throw
      // ClassCastException.
      impression = (EventBuilder) object;
      return impression;
    } else {
      for (ViewParent viewParent = view.getParent();
          viewParent != null;
          viewParent = viewParent.getParent()) {
        // Only ViewGroup parents are checked for a tag; other ViewParent types are stepped over
        // and the walk continues with their parent.
        if (!(viewParent instanceof ViewGroup)) {
          continue;
        }

        object = ViewTags.getDataTag((ViewGroup) viewParent);
        if (object != null) {
          // The nearest tagged ancestor wins: for a view whose parent is untagged but whose
          // grandparent is tagged, the grandparent's builder is returned.
          break;
        }
      }

      if (object != null) {
        impression = (EventBuilder) object;
        return impression;
      } else {
        // Reached when neither the view nor any ViewGroup ancestor is tagged, including a view
        // whose parent is null.
        return this.getDefaultFrame();
      }
    }
  }

  @Override
  public Frame getSession() {
    // No session frame is tracked, so callers always get null.
    return null;
  }

  @Override
  public EventBuilder getDefaultFrame() {
    return defaultResolver.a();
  }
}
