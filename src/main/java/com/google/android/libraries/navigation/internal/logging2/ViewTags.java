/*
 * Stores logging data on Android views as tags and turns it into logging messages. Setters put a
 * logging state (GeoPoint), an element context and a logged element on a view, and getters read
 * them back, along with element data stored under a key taken from ResourceIds. getLoggingState
 * also copies an element index from the view or its nearest tagged ancestor into the state.
 * resolveVisualElement adds any toggle position and the element context before asking the
 * PropertyHelper to resolve the result. toLoggingMessage builds a ClientSession, using
 * toVisualElementProto for the element reference.
 */
package com.google.android.libraries.navigation.internal.logging2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.google.android.apps.gmm.base.logging.ToggleLoggingLayouts;
import com.google.android.libraries.navigation.internal.client.ClientFactory;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.common.StrokeStyle2;
import com.google.android.libraries.navigation.internal.elementid.ElementId;
import com.google.android.libraries.navigation.internal.elementid.ElementIds;
import com.google.android.libraries.navigation.internal.elements.ElementContext;
import com.google.android.libraries.navigation.internal.elements.ElementData;
import com.google.android.libraries.navigation.internal.elements.LoggedElement;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.ids.ViewTagIds;
import com.google.android.libraries.navigation.internal.impression.ElementReference;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.impression.References;
import com.google.android.libraries.navigation.internal.log.Logger2;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.route.ClientSession;
import com.google.android.libraries.navigation.internal.route.VisualElementProto;
import com.google.android.libraries.navigation.internal.routing.ElementIdProtos;
import com.google.android.libraries.navigation.internal.routing.ElementIndex;
import com.google.android.libraries.navigation.internal.routing.InteractionProtos;
import com.google.android.libraries.navigation.internal.routing.ReferenceProtos;
import com.google.android.libraries.navigation.internal.routing.RouteResponse;
import com.google.android.libraries.navigation.internal.tags.TagAccess;

import java.util.Objects;

public class ViewTags {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/mr/d");
  /**
   * The four tag keys are assigned in the static block at the end of the class. The data key is
   * copied from ResourceIds.resourceId at that moment.
   */
  private static final int loggingTagKey;
  private static final int elementIdTagKey;
  private static final int dataTagKey;
  private static final int elementTagKey;

  /**
   * Returns null when setElement was never called for this view; resolveVisualElement then falls
   * back to ElementContext.DEFAULT.
   */
  public static ElementContext getElement(View view) {
    return (ElementContext) view.getTag(elementIdTagKey);
  }

  public static LoggedElement getLoggedVisualElement(PropertyHelper helper, View view, ClientFactory factory) {
    return resolveVisualElement(helper, view, factory);
  }

  /**
   * Returns null when no state is tagged on the view. Otherwise it returns the tagged state,
   * rebuilt as a new object when an element index is found in the view hierarchy.
   */
  public static GeoPoint getLoggingState(View view) {
    GeoPoint state = (GeoPoint) view.getTag(loggingTagKey);
    return attachElementId(state, view);
  }

  /**
   * Only the two toggle logging layouts are searched, down to their grandchildren. Any other view
   * yields an absent value without its children being examined.
   */
  private static Optional<Boolean> getToggleState(View view) {
    if (view instanceof ToggleLoggingLayouts.ToggleLoggingRelativeLayout
        || view instanceof ToggleLoggingLayouts.ToggleLoggingLinearLayout) {
      return findCheckedState(view, 2);
    }

    return (Optional<Boolean>) (Optional) Absent.INSTANCE;
  }

  /**
   * access is only checked for null. The element is read straight from the tag and may be null.
   */
  public static LoggedElement getVisualElementData(TagAccess access, View view) {
    Checks.checkNotNull(access);
    return (LoggedElement) view.getTag(elementTagKey);
  }

  public static ElementData getDataTag(View view) {
    return (ElementData) view.getTag(dataTagKey);
  }

  /**
   * Returns LoggedElement.NONE when the view has no logging state or an empty one. Otherwise the
   * state gets the element index from getLoggingState and, for toggle layouts, the position of the
   * first checkable button found. The helper then resolves it together with the view's element
   * context.
   */
  @Deprecated
  public static LoggedElement resolveVisualElement(PropertyHelper helper, View view, ClientFactory factory) {
    GeoPoint gp = getLoggingState(view);

    if (StrokeStyle2.equal(gp, GeoPoint.EMPTY)) {
      return LoggedElement.NONE;
    }

    if (gp == null) {
      return LoggedElement.NONE;
    }

    // A checked button gives TOGGLE_ON and an unchecked one TOGGLE_OFF. Without a button the state
    // is left as it is.
    Optional<Boolean> toggleState = getToggleState(view);
    if (toggleState.isPresent()) {
      boolean withToggle = toggleState.get().booleanValue();
      gp = withToggleValue(withToggle, gp);
    }

    ElementContext element = getElement(view);
    if (element == null) {
      element = ElementContext.DEFAULT;
    }

    return helper.resolve(element, gp);
  }

  // Copies the index tag of the view or its nearest tagged ancestor into the logging state.
  private static GeoPoint attachElementId(GeoPoint state, View view) {
    if (state == null) {
      return null;
    }

    Integer tag = (Integer) view.getTag(ViewTagIds.elementIndex);

    // Stops at the first tagged ancestor, so the nearest index wins. Parents that are not Views,
    // such as the root of the hierarchy, are passed over, but the walk continues above them.
    for (ViewParent parent = view.getParent(); parent != null && tag == null; parent = parent.getParent()) {
      if (parent instanceof View) {
        tag = (Integer) ((View) parent).getTag(ViewTagIds.elementIndex);
      }
    }

    // Example: no tag on the view and tag 3 on its parent. The state is rebuilt with a
    // RouteResponse whose elementIndex value is 3, and any other fields of an existing response
    // are kept.
    if (tag != null) {
      ProtoMessage.MessageBuilder responseBuilder;
      if (state.getRouteResponse() == null) {
        responseBuilder = (RouteResponse.Builder) RouteResponse.DEFAULT_INSTANCE.createBuilder();
      } else {
        RouteResponse response = state.getRouteResponse();
        responseBuilder = (RouteResponse.Builder) RouteResponse.DEFAULT_INSTANCE.createBuilderFrom(response);
      }

      GeoPoint.Builder stateBuilder = GeoPoint.toBuilder(state);
      ProtoMessage.MessageBuilder indexBuilder = (ElementIndex.Builder) ElementIndex.DEFAULT_INSTANCE.createBuilder();
      int index = tag;
      // copyOnWrite gives this builder its own mutable instance before fields are written
      // directly, so the shared default instance is not changed.
      if (!indexBuilder.instance.isMutable()) {
        indexBuilder.copyOnWrite();
      }

      ElementIndex indexMessage = (ElementIndex) indexBuilder.instance;
      indexMessage.bitFields |= 1;
      indexMessage.value = index;
      ElementIndex value = (ElementIndex) indexBuilder.build();
      if (!responseBuilder.instance.isMutable()) {
        responseBuilder.copyOnWrite();
      }

      RouteResponse routeResponse = (RouteResponse) responseBuilder.instance;
      Objects.requireNonNull(value);
      routeResponse.elementIndex = value;
      // Integer.MIN_VALUE is the top bit, which records elementIndex as set on the response.
      routeResponse.bitFields |= Integer.MIN_VALUE;
      state = stateBuilder.setRouteResponse((RouteResponse) responseBuilder.build()).build();
    }

    return state;
  }

  /**
   * The flag must be non-null even when state is null. A null state then passes through as null;
   * otherwise a copy with the flag set is returned.
   */
  public static GeoPoint withAttribute(GeoPoint state, FlagDefinitions.Flag flag) {
    Checks.checkNotNull(flag);
    if (state == null) {
      return null;
    } else {
      GeoPoint.Builder builder = GeoPoint.toBuilder(state);
      builder.flag = flag;
      return builder.build();
    }
  }

  /**
   * Returns a new state whose toggle value replaces any earlier one. The enum's number is stored,
   * with bit 1 marking it as set.
   */
  private static GeoPoint withToggleValue(boolean checked, GeoPoint state) {
    GeoPoint.Builder stateBuilder = GeoPoint.toBuilder(state);
    ProtoMessage.MessageBuilder toggleBuilder =
        (InteractionProtos.ToggleState.Builder) InteractionProtos.ToggleState.DEFAULT_INSTANCE.createBuilder();
    InteractionProtos.ToggleState.Value value =
        checked ? InteractionProtos.ToggleState.Value.TOGGLE_ON : InteractionProtos.ToggleState.Value.TOGGLE_OFF;
    if (!toggleBuilder.instance.isMutable()) {
      toggleBuilder.copyOnWrite();
    }

    InteractionProtos.ToggleState toggle = (InteractionProtos.ToggleState) toggleBuilder.instance;
    toggle.value = value.number;
    toggle.bitFields |= 1;
    stateBuilder.toggleState = (InteractionProtos.ToggleState) toggleBuilder.build();
    return stateBuilder.build();
  }

  // Searches the view and its descendants, down to the given depth, for a checkable button.
  private static Optional<Boolean> findCheckedState(View view, int depth) {
    // A button at this level is returned before any child is examined.
    if (view instanceof CompoundButton) {
      return Optional.of(Boolean.valueOf(((CompoundButton) view).isChecked()));
    }

    // Depth counts the levels still allowed below this view. From getToggleState's 2, the view,
    // its children and its grandchildren are checked, because grandchildren compute -1 and stop.
    // Children are searched depth first in index order, and the first button found is returned.
    int childDepth = depth - 1;
    if (childDepth >= 0 && view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        Optional<Boolean> childState = findCheckedState(group.getChildAt(i), childDepth);
        if (childState.isPresent()) {
          return childState;
        }
      }
    }

    return (Optional<Boolean>) (Optional) Absent.INSTANCE;
  }

  /**
   * Either argument may be null, and fields are filled only for non-null inputs, so two nulls give
   * an empty ClientSession. Bit 1 marks the visual element and bit 2 the element id. The id is
   * left unset when ElementIds.toProto returns null.
   */
  public static ClientSession toLoggingMessage(ElementReference reference, ElementId elementId) {
    ProtoMessage.MessageBuilder builder = (ClientSession.Builder) ClientSession.DEFAULT_INSTANCE.createBuilder();
    if (reference != null) {
      VisualElementProto visualElement = toVisualElementProto(reference);
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }

      ClientSession session = (ClientSession) builder.instance;
      Objects.requireNonNull(visualElement);
      session.visualElement = visualElement;
      session.bitFields |= 1;
    }

    if (elementId != null) {
      ElementIdProtos.ElementIdMessage idMessage = ElementIds.toProto(elementId.id);
      if (idMessage != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }

        ClientSession session = (ClientSession) builder.instance;
        session.elementId = idMessage;
        session.bitFields |= 2;
      }
    }

    return (ClientSession) builder.build();
  }

  /**
   * Copies up to three optional parts: primary id, secondary id and reference, with presence bits
   * 1, 2 and 4. Each part is skipped when it or its converted message is null.
   */
  private static VisualElementProto toVisualElementProto(ElementReference reference) {
    ProtoMessage.MessageBuilder builder = (VisualElementProto.Builder) VisualElementProto.DEFAULT_INSTANCE.createBuilder();
    ElementId elementId = reference.elementId();
    if (elementId != null) {
      ElementIdProtos.ElementIdMessage primary = ElementIds.toProto(elementId.id);
      if (primary != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }

        VisualElementProto proto = (VisualElementProto) builder.instance;
        proto.primaryId = primary;
        proto.bitFields |= 1;
      }
    }

    if (reference.secondaryId() != null) {
      ElementIdProtos.ElementIdMessage secondary = ElementIds.toProto(reference.secondaryId());
      if (secondary != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }

        VisualElementProto proto = (VisualElementProto) builder.instance;
        proto.secondaryId = secondary;
        proto.bitFields |= 2;
      }
    }

    if (reference.reference() != null) {
      ReferenceProtos.ReferenceMessage referenceMessage = References.toProto(reference.reference());
      if (referenceMessage != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }

        VisualElementProto proto = (VisualElementProto) builder.instance;
        proto.reference = referenceMessage;
        proto.bitFields |= 4;
      }
    }

    return (VisualElementProto) builder.build();
  }

  /**
   * A state equal to GeoPoint.EMPTY is not stored and leaves any earlier tag on the view
   * unchanged, so getLoggingState keeps returning the old state.
   */
  public static void setLoggingState(View view, GeoPoint loggingState) {
    if (StrokeStyle2.equal(loggingState, GeoPoint.EMPTY)) {
      return;
    }

    view.setTag(loggingTagKey, loggingState);
  }

  public static void setElement(View view, ElementContext element) {
    view.setTag(elementIdTagKey, element);
  }

  /**
   * access is only checked for null before the element is stored.
   */
  public static void setVisualElementData(TagAccess access, View view, LoggedElement element) {
    Checks.checkNotNull(access);
    view.setTag(elementTagKey, element);
  }

  static {
    // Runs once at class load, so later changes to ResourceIds.resourceId do not reach dataTagKey.
    loggingTagKey = ViewTagIds.loggingData;
    elementIdTagKey = ViewTagIds.elementContext;
    dataTagKey = ResourceIds.resourceId;
    elementTagKey = ViewTagIds.loggedElement;
  }
}
