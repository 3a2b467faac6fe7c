/*
 * Turns an exception into a ThrowableChain builder: the given throwable becomes the root entry,
 * and each getCause() link below it is appended as a cause, outermost first. Each entry records
 * the class name and one frame per stack trace element. The builder is returned unbuilt.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.route.ThrowableProto;

import java.util.Objects;

/**
 * Converts a {@code Throwable} and its chain of causes into a nested {@code ThrowableProto} message.
 */
public final class ThrowableSerializer {

    /**
     * For an IllegalStateException caused by an IOException, rootThrowable holds the
     * IllegalStateException with its frames, and the cause list holds one IOException entry.
     */
    public static ThrowableProto.ThrowableChain.Builder convertThrowable(Throwable thread) {
        ThrowableProto.ThrowableChain.Builder clearcutThrowable =
                (ThrowableProto.ThrowableChain.Builder) ThrowableProto.ThrowableChain.DEFAULT_INSTANCE.newBuilder();
        ProtoMessage.MessageBuilder rootThrowable = buildThrowableProto(thread);
        if (!clearcutThrowable.instance.isMutable()) {
            clearcutThrowable.copyOnWrite();
        }
        ThrowableProto.ThrowableChain chain = (ThrowableProto.ThrowableChain) clearcutThrowable.instance;
        ThrowableProto.ThrowableInfo rootInfo = (ThrowableProto.ThrowableInfo) rootThrowable.build();
        Objects.requireNonNull(rootInfo);
        chain.rootThrowable = rootInfo;
        chain.bitField0 |= 1;
        // Moves thread to its cause before building, so the root is not added twice; the loop ends
        // at the first null cause.
        while (thread != null && (thread = thread.getCause()) != null) {
            clearcutThrowable.addCause(buildThrowableProto(thread));
        }
        return clearcutThrowable;
    }

    private static ThrowableProto.ThrowableInfo.Builder buildThrowableProto(Throwable thread) {
        ThrowableProto.ThrowableInfo.Builder clearcutThrowable =
                (ThrowableProto.ThrowableInfo.Builder) ThrowableProto.ThrowableInfo.DEFAULT_INSTANCE.newBuilder();
        // getName gives the binary name, for example java.io.IOException, or Outer$Inner for a
        // nested class.
        String name = thread.getClass().getName();
        if (!clearcutThrowable.instance.isMutable()) {
            clearcutThrowable.copyOnWrite();
        }
        ThrowableProto.ThrowableInfo info = (ThrowableProto.ThrowableInfo) clearcutThrowable.instance;
        info.bitField0 |= 1;
        info.name = name;
        StackTraceElement elements[] = null;
        // A NullPointerException while reading the trace leaves elements null, so the entry keeps
        // its name but has no frames.
        try {
            elements = thread.getStackTrace();
        } catch (NullPointerException ex) {
            // Ignore
        }
        if (elements != null) {
            for (StackTraceElement stackElement : elements) {
                addStackFrame(clearcutThrowable, stackElement);
            }
        }
        return clearcutThrowable;
    }

    private static void addStackFrame(ThrowableProto.ThrowableInfo.Builder builder, StackTraceElement element) {
        ThrowableProto.StackFrame.Builder frameBuilder = (ThrowableProto.StackFrame.Builder) ThrowableProto.StackFrame.DEFAULT_INSTANCE.newBuilder();
        // A null element still adds an empty frame, so the number of frames stays equal to the
        // trace length.
        if (element != null) {
            populateStackFrame(frameBuilder, element);
        }
        builder.addFrames(frameBuilder);
    }

    private static void populateStackFrame(ThrowableProto.StackFrame.Builder frameBuilder, StackTraceElement element) {
        String className = element.getClassName();
        if (!frameBuilder.instance.isMutable()) {
            frameBuilder.copyOnWrite();
        }
        ThrowableProto.StackFrame classFrame = (ThrowableProto.StackFrame) frameBuilder.instance;
        // className and methodName must be non-null; a null here throws and aborts the whole
        // conversion.
        Objects.requireNonNull(className);
        classFrame.bitField0 |= 1;
        classFrame.className = className;
        String methodName = element.getMethodName();
        if (!frameBuilder.instance.isMutable()) {
            frameBuilder.copyOnWrite();
        }
        ThrowableProto.StackFrame methodFrame = (ThrowableProto.StackFrame) frameBuilder.instance;
        Objects.requireNonNull(methodName);
        methodFrame.bitField0 |= 2;
        methodFrame.methodName = methodName;
        // Written unconditionally, so negative values from StackTraceElement, such as -2 for
        // native methods, are kept as they are.
        int lineNumber = element.getLineNumber();
        if (!frameBuilder.instance.isMutable()) {
            frameBuilder.copyOnWrite();
        }
        ThrowableProto.StackFrame lineFrame = (ThrowableProto.StackFrame) frameBuilder.instance;
        lineFrame.bitField0 |= 8;
        lineFrame.lineNumber = lineNumber;
        String fileName = element.getFileName();
        // The file name is optional: when it is null, bit 4 and the file field stay unset, while
        // class, method and line always use bits 1, 2 and 8.
        if (fileName != null) {
            if (!frameBuilder.instance.isMutable()) {
                frameBuilder.copyOnWrite();
            }
            ThrowableProto.StackFrame fileFrame = (ThrowableProto.StackFrame) frameBuilder.instance;
            fileFrame.bitField0 |= 4;
            fileFrame.fileName = fileName;
        }
    }
}
