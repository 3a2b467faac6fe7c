/*
 * Carries a list of strings with a long and an int beside it, and lets the builder append a batch
 * of strings. The list field starts as the shared cr.b object. Before any append,
 * ensureStringValuesIsMutable tests it with c() and, if that fails, swaps in the result of
 * a(stringValues_). addAllStringValues runs the B()/r() step on the builder, then the mutability
 * step, then a_2.a, in that order.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

/**
 * Used for sending or receiving lists of strings.
 */
final public class StringListMessage extends com.google.android.libraries.navigation.internal.afo.ap_2<StringListMessage, StringListMessage.StringListMessageBuilder> implements cf_2 {

  /** Replaces the string list with a mutable copy if it is not mutable. */
  public final void ensureStringValuesIsMutable() {
    // When c() already holds, the current list object is kept and later appends go into it
    // directly.
    if (!stringValues_.c()) {
      stringValues_ =
          a(stringValues_);
    }
  }

    /** Builder for {@link StringListMessage}. */
    public static final class StringListMessageBuilder extends
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2<StringListMessage, StringListMessageBuilder> implements cf_2 {

      public StringListMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Adds all the given strings to the string list.
       *
       * @param values The stringValues to add.
       */
      public final StringListMessageBuilder addAllStringValues(
          Iterable<String> values) {
        // The check and possible r() run before the message is read from b, so the cast below sees
        // b as it stands afterwards.
        if (!this.b.B()) {
          r();
        }
        StringListMessage message = (StringListMessage) this.b;
        // Must come before the append, since the field may still be the cr.b object that every new
        // instance starts with.
        message.ensureStringValuesIsMutable();
        com.google.android.libraries.navigation.internal.afo.a_2.a(values, message.stringValues_);
        // Returns the same builder so calls can be chained.
        return this;
      }

    }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // Three entries and no verifier objects are passed.
      case 2: return a(DEFAULT_INSTANCE, "", new Object[] {"",
      "",
      ""});
      case 3: return new StringListMessage();
      case 4: return new StringListMessageBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<StringListMessage> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.StringListMessage.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<StringListMessage>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  public long timestamp_;
  /**
   * The double cast through the raw be_2 type lets the shared cr.b object be stored in a field
   * declared for strings; the compiler cannot check that cast.
   */
  public com.google.android.libraries.navigation.internal.afo.be_2<String> stringValues_ = (com.google.android.libraries.navigation.internal.afo.be_2<String>) (com.google.android.libraries.navigation.internal.afo.be_2) cr.b;
  public int count_;

  private StringListMessage() {
  }

    public static final StringListMessage DEFAULT_INSTANCE;
    static {
        // Runs once per class load and sets DEFAULT_INSTANCE before ap_2.a receives it.
        StringListMessage defaultInstance = new StringListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(StringListMessage.class, defaultInstance);
    }

    private static volatile cn_2<StringListMessage> PARSER;
}
