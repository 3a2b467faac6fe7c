/*
 * Models navigation canned messages as either a single int id or a composite of several messages.
 * It also provides helpers to build messages from progress protos, merge them and repair a list of
 * upcoming messages. Merging goes through CannedMessageListBuilder, which unpacks composites one
 * level. fixupCannedMessageList edits the caller's list in place and expects every element to be a
 * CannedMessageById.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.routing2.TripProgress;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 导航使用的预设消息。
 *
 * <p>要从 proto 创建对象，请使用 {@link #fromProtoLite} 。
 */
public class CannedMessage {
  private static final d logger =
      d.a("com/google/android/libraries/navigation/internal/dd/s");

  /** 依次合并列表中的消息；某次合并结果为 null 时保留之前的结果。 */
  public static CannedMessage mergeAll(List<CannedMessage> messages) {
    // The list must be non-empty, because get(0) throws on an empty list, and a one-element list
    // returns that element. Example: [A, null, B] merges to a composite of A and B, because the
    // step with null returns null and is skipped. A null first element keeps every step null, so
    // the result is null.
    CannedMessage merged = messages.get(0);
    for (int i = 1; i < messages.size(); i++) {
      CannedMessage next = mergePair(merged, messages.get(i));
      if (next != null) {
        merged = next;
      }
    }
    return merged;
  }

  /** 将两个 {@link CannedMessage} 合并为一个；任一为 null 时返回 null。 */
  private static CannedMessage mergePair(CannedMessage m1, CannedMessage m2) {
    if (m1 == null || m2 == null) {
      return null;
    }

    // A fresh builder is used for each pair, so when m1 is a composite from an earlier step, its
    // parts are copied in rather than nested.
    CannedMessageListBuilder builder = new CannedMessageListBuilder();

    builder.add(m1);
    builder.add(m2);

    return builder.build();
  }

  /**
   * 修正即将到来的消息列表：遇到 id 为 0 的消息时，删除从此前最后一个 id 为 83 的消息（若没有则从开头）起的所有消息；列表为空时放入一个 id 为 0 的消息。
   *
   * @param upcomingMessages 即将到来的 CannedMessage 列表，会被原地修改
   */
  public static void fixupCannedMessageList(List<CannedMessage> upcomingMessages) {
    try (TraceSection unused = Trace.beginSection("CannedMessage.fixupCannedMessageList()")) {
      // Holds the index of the latest id-83 message seen before an id-0 message, and the cut
      // includes that message. Example: ids [5, 83, 7, 0, 9] are cleared from index 1, leaving
      // [5]. With no 83 before the 0, the whole list is cleared.
      int indexOfUnitIdDeliveredScreen = 0;
      for (int i = 0; i < upcomingMessages.size(); i++) {
        // The cast throws ClassCastException if an element is not a CannedMessageById, for example
        // a composite.
        int unitId = ((CannedMessageById) upcomingMessages.get(i)).id;
        if (unitId == 0) {
          Diagnostics.log("Fixing up UNITLESS_ID_UNKNOWN");
          upcomingMessages.subList(indexOfUnitIdDeliveredScreen, upcomingMessages.size()).clear();
          break;
        } else if (unitId == 83) {
          indexOfUnitIdDeliveredScreen = i;
        }
      }

      // Ensures the list has at least one element on return, whether it arrived empty or was
      // cleared above.
      if (upcomingMessages.isEmpty()) {
        upcomingMessages.add(new CannedMessageById(0));
      }
    }
  }

  public boolean isValid() {
    // The base class reports true; only CompositeCannedMessage overrides this method.
    return true;
  }

  /** 从 proto 创建 {@link CannedMessage}。输入为 {@code null} 时返回 {@code null} 。 */
  public static CannedMessage fromProtoLite(TripProgress progress) {
    try (TraceSection unused = Trace.beginSection("CannedMessage.fromProtoLite()")) {
      if (progress == null) {
        return null;
      }

      // When bit 8 of kind is set, tag becomes the id. Otherwise id 0 is used, which is the value
      // fixupCannedMessageList cuts at.
      if ((progress.kind & 8) != 0) {
        return new CannedMessageById(progress.tag);
      }
      return new CannedMessageById(0);
    }
  }

  /** 用于构造复合 {@link CannedMessage} 的建造者；复合消息会被展开为其组成部分。 */
  public static final class CannedMessageListBuilder {
    private final ArrayList<CannedMessage> messages = new ArrayList<>();

    public final CannedMessage build() {
      // toArray copies the current list, so later add calls do not change a message already built.
      // With nothing added, the result is an empty composite, which isValid reports as false.
      return new CompositeCannedMessage(messages.toArray(new CannedMessage[0]));
    }

    public final void add(CannedMessage message) {
      // Only one level is unpacked: any composites held inside the added composite stay as single
      // elements.
      if (message instanceof CompositeCannedMessage) {
        // 对于复合CannedMessages，我们可以将其打开并添加其基础组件。
        CompositeCannedMessage composite = (CompositeCannedMessage) message;
        Collections.addAll(messages, composite.messages);
        return;
      }
      messages.add(message);
    }
  }

  /** 一个 {@link CannedMessage}，其唯一值为 {@code int} id。 */
  public static final class CannedMessageById extends CannedMessage {
    public final int id;

    public CannedMessageById(int id) {
      this.id = id;
    }

    @Override
    public final String toString() {
      return androidx.compose.compiler.plugins.kotlin.lower.b_2.b("<canned_message id=\"", id, "\">");
    }

    @Override
    public final boolean equals(Object obj) {
      // Only another CannedMessageById with the same id is equal, so a composite holding just that
      // id is not.
      return obj instanceof CannedMessageById && ((CannedMessageById) obj).id == id;
    }

    @Override
    public final int hashCode() {
      return id;
    }
  }

  /** 包含多个CannedMessage的CannedMessage。 */
  public static final class CompositeCannedMessage extends CannedMessage {
    /**
     * The constructor stores the given array itself, without copying it.
     */
    public final CannedMessage[] messages;

    public CompositeCannedMessage(CannedMessage[] messages) {
      this.messages = messages;
    }

    @Override
    public final boolean isValid() {
      for (CannedMessage cm : messages) {
        if (!cm.isValid()) {
          return false;
        }
      }
      return messages.length > 0;
    }

    @Override
    public final String toString() {
      StringBuilder b = new StringBuilder();
      // The children's strings are appended with no separator between them.
      for (CannedMessage m : messages) {
        b.append(m);
      }
      return b.toString();
    }

    @Override
    public final boolean equals(Object other) {
      if (other instanceof CompositeCannedMessage) {
        CompositeCannedMessage o = (CompositeCannedMessage) other;
        return Arrays.equals(o.messages, messages);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return Arrays.hashCode(messages);
    }
  }
}
