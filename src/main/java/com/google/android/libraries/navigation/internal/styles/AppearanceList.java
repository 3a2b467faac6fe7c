/*
 * Holds a message whose repeated field stores Appearance values as their int numbers, next to
 * three plain int fields. Its Builder starts from the shared default instance. Before appending,
 * it copies the instance if that instance is not mutable, asks the message to swap its list for a
 * modifiable copy, and then adds each number. dispatch answers numbered requests from the
 * ProtoMessage base, supplying the default instance, new instances, builders, message info and a
 * lazily built parser.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.enums.Appearance;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

/**
 * Appearance enum list.
 *
 */
public final class AppearanceList extends ProtoMessage<AppearanceList, AppearanceList.Builder>
        implements MessageOrBuilder {
  public
          static final class Builder extends
          ProtoMessage.MessageBuilder<
            AppearanceList, Builder> implements MessageOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    /**
     * Appends the number of each given Appearance in iteration order. A null element throws
     * NullPointerException at value.number after the earlier numbers have already been added. An
     * empty iterable adds nothing but still leaves a modifiable list in place.
     */
    public final Builder addAllAppearances(
            Iterable<? extends Appearance> values) {
      // The copy must come before ensureAppearancesList, so that the list swap lands on the
      // instance that will receive the numbers.
      if (!this.instance.isMutable()) {
        copyOnWrite();
      }
      ((AppearanceList) this.instance).ensureAppearancesList();
      for (Appearance value : values) {
        ((AppearanceList) this.instance).appearances.addInt(value.number);
      }
      return this;
    }


  }

  public static final AppearanceList defaultInstance = new AppearanceList();

  static {
    ProtoMessage.registerDefaultInstance(
        AppearanceList.class, defaultInstance);
  }

  private static volatile ProtoType<AppearanceList> parser;

  public int bits;

  /** Numbers of {@link Appearance} values. */
  public IntList appearances;

  public int order;

  public int priority;

  @Override
  public final java.lang.Object dispatch(
          int method,
      java.lang.Object arg0) {
    // Request codes are shifted down by one, so code 1 reaches case 0 and code 7 reaches case 6.
    // Any code outside 1 to 7 throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {

        // The message info combines the default instance with an object array in which
        // Appearance.verifier() sits among the string entries.
        return ProtoMessage.newMessageInfo(defaultInstance,
            "",
            new java.lang.Object[] {
              "",
              "",
              Appearance.verifier(),
              "",
              ""
              });
      }
      case 3:
        return new AppearanceList();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6: {
        // Uses double-checked lazy creation. The volatile field is read once without a lock, and
        // only when it is null is it read again under the class lock before a DefaultParser is
        // created. This way concurrent callers end up sharing one parser.
        ProtoType<AppearanceList> parser = AppearanceList.parser;
        if (parser == null) {
          synchronized (AppearanceList.class) {
            parser = AppearanceList.parser;
            if (parser == null) {
              AppearanceList.parser = parser =
                  new ProtoMessage.DefaultParser<AppearanceList>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private AppearanceList() {
    // Starts with the shared IntArrayList.EMPTY, which ensureAppearancesList replaces with a
    // mutable copy whenever the list reports that it is not modifiable.
    this.appearances = IntArrayList.EMPTY;
  }

  /**
   * A list that already reports modifiable is kept, so repeated calls copy at most once for each
   * unmodifiable list.
   */
  public final void ensureAppearancesList() {
    IntList result = this.appearances;
    if (!result.isModifiable()) {
      this.appearances =
          ProtoMessage.mutableCopy(result);
    }
  }

}
