/*
 * Checked exception carrying a StatusCode. The reroute and unimplemented paths use it to report
 * failures through futures. Each of the three constructors rejects StatusCode.OK through
 * Checks.checkArgument, so the exception always stands for a failure. Each then builds an
 * ErrorDetail proto with the numeric code under bit 8. When a message or cause is given, a
 * description is added under bit 4.
 */
package com.google.android.libraries.navigation.internal.hv;

import com.google.android.libraries.navigation.internal.aae.Checks;
import com.google.android.libraries.navigation.internal.afh.StatusCode;
import com.google.android.libraries.navigation.internal.afi.ErrorProtos.ErrorDetail;
import com.google.android.libraries.navigation.internal.afo.ProtoMessage;

import java.util.Objects;

/**
 * {@link StatusException} encapsulates a {@link StatusCode} and an optional
 * human-readable description.
 */
public class StatusException extends Exception {
  /**
   * Create a status exception without a human-readable message.
   */
  public StatusException(StatusCode statusCode) {
    super();
    // Passing OK fails the argument check before any proto is built, so no exception object is
    // ever returned for OK.
    Checks.checkArgument(statusCode != StatusCode.OK);
    ProtoMessage.Builder builder = (ErrorDetail.Builder) ErrorDetail.DEFAULT_INSTANCE.newBuilder();
    int code = statusCode.code;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ErrorDetail detail = (ErrorDetail) builder.instance;
    detail.bitField0 |= 8;
    detail.code = code;
    var unused = (ErrorDetail) builder.build();
  }

  /**
   * Create a status exception with a human-readable message.
   */
  public StatusException(StatusCode statusCode, String message) {
    super(message);
    Checks.checkArgument(statusCode != StatusCode.OK);
    ProtoMessage.Builder builder = (ErrorDetail.Builder) ErrorDetail.DEFAULT_INSTANCE.newBuilder();
    int code = statusCode.code;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ErrorDetail detail = (ErrorDetail) builder.instance;
    detail.bitField0 |= 8;
    detail.code = code;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    detail = (ErrorDetail) builder.instance;
    // A null message throws NullPointerException here, even though super(message) has already
    // accepted it.
    Objects.requireNonNull(message);
    detail.bitField0 |= 4;
    detail.description = message;
    var unused = (ErrorDetail) builder.build();
  }

  /**
   * Create a status exception from another throwable.
   */
  public StatusException(StatusCode statusCode, Throwable cause) {
    super(cause);
    Checks.checkArgument(statusCode != StatusCode.OK);
    ProtoMessage.Builder builder = (ErrorDetail.Builder) ErrorDetail.DEFAULT_INSTANCE.newBuilder();
    int code = statusCode.code;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ErrorDetail detail = (ErrorDetail) builder.instance;
    detail.bitField0 |= 8;
    detail.code = code;
    // The description is the cause's toString, for example a class name followed by its message. A
    // null cause throws NullPointerException here.
    String description = cause.toString();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    detail = (ErrorDetail) builder.instance;
    Objects.requireNonNull(description);
    detail.bitField0 |= 4;
    detail.description = description;
    var unused = (ErrorDetail) builder.build();
  }
}
