package com.google.android.libraries.navigation.internal.throwables;

import com.google.android.libraries.navigation.internal.routing.RouteProtos;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Converts a Java Throwable to a {@link RouteProtos.RouteLegs} proto.
 * <p>Messages are only kept when asked for.</p>
 */
public final class ThrowableProtoConverter {

  /**
   * Returns a new Waypoint2 builder whose name is the empty string.
   */
  private static RouteProtos.Waypoint2.Builder newEmptyRoot() {
    RouteProtos.Waypoint2.Builder waypoint2 =
            (RouteProtos.Waypoint2.Builder) RouteProtos.Waypoint2.defaultInstance.createBuilder();
    if (!waypoint2.instance.isMutable()) {
      waypoint2.copyOnWrite();
    }
    RouteProtos.Waypoint2 root = (RouteProtos.Waypoint2) waypoint2.instance;
    root.bitField0 |= 1;
    root.name = "";
    return waypoint2;
  }

  /**
   * Converts a throwable to a Waypoint2 builder holding its class name, optionally its
   * message, and its stack trace.
   */
  private static RouteProtos.Waypoint2.Builder toThrowableProto(final Throwable throwable, boolean
          shouldDumpMessage) {
    RouteProtos.Waypoint2.Builder waypoint =
            (RouteProtos.Waypoint2.Builder) RouteProtos.Waypoint2.defaultInstance.createBuilder();
    String name = throwable.getClass().getName();
    if (!waypoint.instance.isMutable()) {
      waypoint.copyOnWrite();
    }
    RouteProtos.Waypoint2 named = (RouteProtos.Waypoint2) waypoint.instance;
    named.bitField0 |= 1;
    named.name = name;
    if (shouldDumpMessage && throwable.getMessage() != null) {
      String message = throwable.getMessage();
      if (!waypoint.instance.isMutable()) {
        waypoint.copyOnWrite();
      }
      RouteProtos.Waypoint2 described = (RouteProtos.Waypoint2) waypoint.instance;
      Objects.requireNonNull(message);
      described.bitField0 |= 2;
      described.description = message;
    }

    // getStackTrace() may throw a NullPointerException; the stack trace is then left out.
    StackTraceElement[] stacktrace = null;
    try {
      stacktrace = throwable.getStackTrace();
    } catch (NullPointerException ex) {
    }
    if (stacktrace != null) {
      for (StackTraceElement frame : stacktrace) {
        addStackFrame(waypoint, frame);
      }
    }

    return waypoint;
  }

  /**
   * Converts a throwable to a Step.
   */
  private static RouteProtos.RouteLegs.Step.Builder toCauseProto(
      final Throwable throwable, boolean shouldDumpMessage) {
    RouteProtos.RouteLegs.Step.Builder cause =
            (RouteProtos.RouteLegs.Step.Builder) RouteProtos.RouteLegs.Step.defaultInstance.createBuilder();
    RouteProtos.Waypoint2.Builder waypointBuilder =
            ThrowableProtoConverter.toThrowableProto(throwable, shouldDumpMessage);
    if (!cause.instance.isMutable()) {
      cause.copyOnWrite();
    }
    RouteProtos.RouteLegs.Step step = (RouteProtos.RouteLegs.Step) cause.instance;
    RouteProtos.Waypoint2 waypoint = (RouteProtos.Waypoint2) waypointBuilder.build();
    Objects.requireNonNull(waypoint);
    step.waypoint = waypoint;
    step.bitField0 |= 1;
    return cause;
  }

  /**
   * Converts a {@link Throwable} to a {@link RouteProtos.RouteLegs} proto. This proto includes the following:
   * <ul>
   *   <li>The message, only if {@code shouldDumpMessage} is set.</li>
   *   <li>The class name of the Throwable, as the name of a Waypoint2.</li>
   *   <li>The stack trace (class name, method name, file name and line number).</li>
   * </ul>
   * This includes all causes and suppressed exceptions.
   *
   * @param  error the native Throwable instance to convert.
   * @param  shouldDumpMessage whether the messages of the throwables are kept.
   * @return a fully populated {@link RouteProtos.RouteLegs} builder.
   */
  public static RouteProtos.RouteLegs.Builder toProto(final Throwable error,
                                                      boolean shouldDumpMessage) {
    RouteProtos.RouteLegs.Builder proto =
            (RouteProtos.RouteLegs.Builder) RouteProtos.RouteLegs.defaultInstance.createBuilder();
    RouteProtos.Waypoint2.Builder root = newEmptyRoot();
    if (!proto.instance.isMutable()) {
      proto.copyOnWrite();
    }
    RouteProtos.RouteLegs legs = (RouteProtos.RouteLegs) proto.instance;
    RouteProtos.Waypoint2 header = (RouteProtos.Waypoint2) root.build();
    Objects.requireNonNull(header);
    legs.header = header;
    legs.bitField0 |= 1;

    // This is an id-based identity hashmap: cycles will not cause problems!
    final IdentityHashMap<Throwable, Integer> index = new IdentityHashMap<>();
    final List<RouteProtos.RouteLegs.Step.Builder> frames = new ArrayList<>();

    // Converts the exception graph into a breadth-first ordered list.
    final ArrayDeque<Throwable> queue = new ArrayDeque<>();
    queue.add(error);
    index.put(error, 0);
    frames.add(toCauseProto(error, shouldDumpMessage));

    while (!queue.isEmpty()) {
      final Throwable exception = queue.remove();
      int i = Objects.requireNonNull(index.get(exception));

      final Throwable cause = exception.getCause();
      if (cause != null) {
        if (!index.containsKey(cause)) {
          index.put(cause, index.size());
          frames.add(toCauseProto(cause, shouldDumpMessage));
          queue.add(cause);
        }
        RouteProtos.RouteLegs.Step.Builder frame = frames.get(i);
        int causeIndex = index.get(cause);
        if (!frame.instance.isMutable()) {
          frame.copyOnWrite();
        }
        RouteProtos.RouteLegs.Step step = (RouteProtos.RouteLegs.Step) frame.instance;
        step.bitField0 |= 2;
        step.causeIndex = causeIndex;
      }

      for (Throwable suppressed : SuppressedReflect.getSuppressed(exception)) {
        if (!index.containsKey(suppressed)) {
          index.put(suppressed, index.size());
          frames.add(toCauseProto(suppressed, shouldDumpMessage));
          queue.add(suppressed);
        }
        frames.get(i).addSuppressedIndex(index.get(suppressed));
      }
    }

    RouteProtos.RouteLegs.StepGroup.Builder framegroup =
            (RouteProtos.RouteLegs.StepGroup.Builder) RouteProtos.RouteLegs.StepGroup.defaultInstance.createBuilder();
    for (RouteProtos.RouteLegs.Step.Builder frame : frames) {
      framegroup.addStep(frame);
    }
    if (!proto.instance.isMutable()) {
      proto.copyOnWrite();
    }
    RouteProtos.RouteLegs payloadHolder = (RouteProtos.RouteLegs) proto.instance;
    RouteProtos.RouteLegs.StepGroup group = (RouteProtos.RouteLegs.StepGroup) framegroup.build();
    Objects.requireNonNull(group);
    payloadHolder.payload = group;
    payloadHolder.payloadCase = 4;

    return proto;
  }

  /**
   * Appends a stack frame to the stack trace of the Waypoint2.
   * <p>A null stack frame is appended as an empty entry.
   *
   * @param waypoint  Waypoint2 builder to append to.
   * @param stackFrame {@link StackTraceElement} to be converted and appended.
   */
  private static void addStackFrame(
          final RouteProtos.Waypoint2.Builder waypoint,
      final StackTraceElement stackFrame) {
    RouteProtos.Waypoint2.Location2.Builder location =
            (RouteProtos.Waypoint2.Location2.Builder) RouteProtos.Waypoint2.Location2.defaultInstance.createBuilder();
    if (stackFrame != null) {
      fillStackFrame(location, stackFrame);
    }
    waypoint.addLocation(location);
  }

  /** Fills in the values of the location proto. */
  private static void fillStackFrame(
      final RouteProtos.Waypoint2.Location2.Builder location,
      final StackTraceElement stackFrame) {
    String className = stackFrame.getClassName();
    if (!location.instance.isMutable()) {
      location.copyOnWrite();
    }
    RouteProtos.Waypoint2.Location2 withClass = (RouteProtos.Waypoint2.Location2) location.instance;
    Objects.requireNonNull(className);
    withClass.bitField0 |= 1;
    withClass.className = className;

    String methodName = stackFrame.getMethodName();
    if (!location.instance.isMutable()) {
      location.copyOnWrite();
    }
    RouteProtos.Waypoint2.Location2 withMethod = (RouteProtos.Waypoint2.Location2) location.instance;
    Objects.requireNonNull(methodName);
    withMethod.bitField0 |= 2;
    withMethod.methodName = methodName;

    int lineNumber = stackFrame.getLineNumber();
    if (!location.instance.isMutable()) {
      location.copyOnWrite();
    }
    RouteProtos.Waypoint2.Location2 withLine = (RouteProtos.Waypoint2.Location2) location.instance;
    withLine.bitField0 |= 8;
    withLine.lineNumber = lineNumber;

    if (stackFrame.getFileName() != null) {
      String fileName = stackFrame.getFileName();
      if (!location.instance.isMutable()) {
        location.copyOnWrite();
      }
      RouteProtos.Waypoint2.Location2 withFile = (RouteProtos.Waypoint2.Location2) location.instance;
      Objects.requireNonNull(fileName);
      withFile.bitField0 |= 4;
      withFile.fileName = fileName;
    }
  }
}
