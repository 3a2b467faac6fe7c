/*
 * Defines a segment description message with an id, a type and two nested encoding messages. Each
 * encoding records a compression method, an encryption method, flags and a checksum. Three enums
 * give the legal numbers, and each has a verifier that calls back into its forNumber, so the
 * enum's switch is the single list of accepted values. SegmentInfo and SegmentEncoding each keep
 * their own default instance, builder and lazily created parser, following the same
 * numbered-operation switch.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.q_2;

public final class SegmentProto {

  /**
   * The constructor is private, so instances come only from DEFAULT_INSTANCE, operation 4 or a
   * builder.
   */
  public static final class SegmentInfo extends ap_2<SegmentInfo,
                                       SegmentInfo.SegmentInfoBuilder> implements cf_2 {
    private SegmentInfo() {
    }
    /**
     * Numbers 0 to 2; SegmentTypeVerifier accepts exactly these through forNumber.
     */
    public enum SegmentType implements aw {
      TYPE_UNSET(0),
      TYPE_REROUTILES(1),
      TYPE_SNAPTILE(2),
      ;

      public final int number;


      @Override
      public final int a() {
        return number;
      }

      /**
       * Includes the identity hash, which changes per object and per run, so compare or store
       * name() or number instead.
       */
      @Override
      public final String toString() {
        return
            "<"
            + SegmentType.class.getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + number
            + " name=" + name()
            + ">";
      }

      /**
       * For example, forNumber(1) gives TYPE_REROUTILES; forNumber(3) gives null, which callers
       * must handle.
       */
      public static SegmentType forNumber(int value) {
        switch (value) {
          case 0: return TYPE_UNSET;
          case 1: return TYPE_REROUTILES;
          case 2: return TYPE_SNAPTILE;
          default: return null;
        }
      }

      public static ay internalGetVerifier() {
        return SegmentTypeVerifier.INSTANCE;
      }

      private SegmentType(int value) {
        this.number = value;
      }
    }

    /**
     * Nested inside SegmentInfo, yet a full message on its own, with its own default instance,
     * builder and parser.
     */
    public static final class SegmentEncoding extends ap_2<SegmentEncoding,
                                                 SegmentEncoding.SegmentEncodingBuilder> implements cf_2 {
      private SegmentEncoding() {
      }
      public enum CompressionMethod implements aw {
        COMPRESSION_UNSET(0),
        COMPRESSION_NONE(1),
        COMPRESSION_LZMA(2),
        COMPRESSION_GZIP(3),
        ;

        public final int number;


        @Override
        public final int a() {
          return number;
        }

        @Override
        public final String toString() {
          return
              "<"
              + CompressionMethod.class.getName()
              + "@" + Integer.toHexString(System.identityHashCode(this))
              + " number=" + number
              + " name=" + name()
              + ">";
        }

        /**
         * For example, forNumber(3) gives COMPRESSION_GZIP; forNumber(4) gives null, so the
         * verifier rejects 4.
         */
        public static CompressionMethod forNumber(int value) {
          switch (value) {
            case 0: return COMPRESSION_UNSET;
            case 1: return COMPRESSION_NONE;
            case 2: return COMPRESSION_LZMA;
            case 3: return COMPRESSION_GZIP;
            default: return null;
          }
        }

        public static ay internalGetVerifier() {
          return CompressionMethodVerifier.INSTANCE;
        }

        private CompressionMethod(int value) {
          this.number = value;
        }
      }

      public enum EncryptionMethod implements aw {
        ENCRYPTION_UNSET(0),
        ENCRYPTION_NONE(1),
        ENCRYPTION_AES_CTR(2),
        ;

        public final int number;


        @Override
        public final int a() {
          return number;
        }

        @Override
        public final String toString() {
          return
              "<"
              + EncryptionMethod.class.getName()
              + "@" + Integer.toHexString(System.identityHashCode(this))
              + " number=" + number
              + " name=" + name()
              + ">";
        }

        /**
         * For example, forNumber(2) gives ENCRYPTION_AES_CTR; forNumber(3) gives null.
         */
        public static EncryptionMethod forNumber(int value) {
          switch (value) {
            case 0: return ENCRYPTION_UNSET;
            case 1: return ENCRYPTION_NONE;
            case 2: return ENCRYPTION_AES_CTR;
            default: return null;
          }
        }

        public static ay internalGetVerifier() {
          return EncryptionMethodVerifier.INSTANCE;
        }

        private EncryptionMethod(int value) {
          this.number = value;
        }
      }

      public int flags_;

      /**
       * Raw CompressionMethod number; 0, the value in a fresh message, maps to COMPRESSION_UNSET
       * rather than COMPRESSION_NONE.
       */
      public int compression_;

      /**
       * Raw EncryptionMethod number; 0 maps to ENCRYPTION_UNSET, so a fresh message does not say
       * ENCRYPTION_NONE.
       */
      public int encryption_;

      /**
       * Starts at q_2.a rather than null, so a fresh message has a non-null checksum.
       */
      public q_2 checksum_ = q_2.a;

      public static final SegmentEncoding DEFAULT_INSTANCE;
      static {
        SegmentEncoding defaultInstance = new SegmentEncoding();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(SegmentEncoding.class, defaultInstance);
      }

      // Generated message operations, selected by ordinal.
      @Override
      public final Object a(int operation, Object arg) {
        switch (operation - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2: {
            // Holds the CompressionMethod and EncryptionMethod verifiers in that order, each
            // delegating to its own enum's forNumber.
            Object[] objects = new Object[] {
                "",
                "",
                CompressionMethod.internalGetVerifier(),
                "",
                EncryptionMethod.internalGetVerifier(),
                "",
            };
            String info = "";
            return ap_2.a(DEFAULT_INSTANCE, info, objects);
          }
          case 3:
            return new SegmentEncoding();
          case 4:
            return new SegmentEncoding.SegmentEncodingBuilder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6: {
            // Lazily creates the shared parser.
            cn_2<SegmentEncoding> parser = PARSER;
            if (parser == null) {
              // Locks on SegmentEncoding.class, separate from SegmentInfo's lock, so the two
              // parsers are created independently.
              synchronized (SegmentEncoding.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          default:
            throw new UnsupportedOperationException();
        }
      }
      public static final class SegmentEncodingBuilder extends ap_2.b_2<SegmentEncoding,
                                                              SegmentEncoding.SegmentEncodingBuilder> implements cf_2 {
        public SegmentEncodingBuilder() {
          super(DEFAULT_INSTANCE);
        }

      }
      private static volatile cn_2<SegmentEncoding> PARSER;
    }

    public int segmentId_;

    /**
     * Raw SegmentType number, 0 when unset, which maps to TYPE_UNSET.
     */
    public int type_;

    /**
     * Has no initializer, so it is null in a fresh message and in DEFAULT_INSTANCE; callers must
     * check before reading its fields.
     */
    public SegmentEncoding encoding_;

    /**
     * Same type as encoding_ and likewise null until set.
     */
    public SegmentEncoding secondEncoding_;

    public static final SegmentInfo DEFAULT_INSTANCE;
    static {
      SegmentInfo defaultInstance = new SegmentInfo();
      DEFAULT_INSTANCE = defaultInstance;
      // Registration follows the assignment, so the registered instance is the non-null object
      // that builders pass to their superclass.
      ap_2.a(SegmentInfo.class, defaultInstance);
    }

    // Generated message operations, selected by ordinal.
    @Override
    public final Object a(int operation, Object arg) {
      // Operations 1 to 7 map to cases 0 to 6; arg is never read, and any other value throws
      // UnsupportedOperationException.
      switch (operation - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // Only SegmentType's verifier appears here; the two SegmentEncoding fields are not
          // listed as classes in this array.
          Object[] objects = new Object[] {
              "",
              "",
              SegmentType.internalGetVerifier(),
              "",
              "",
          };
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new SegmentInfo();
        case 4:
          return new SegmentInfo.SegmentInfoBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates the shared parser.
          cn_2<SegmentInfo> parser = PARSER;
          // The unlocked check skips the lock once the parser exists; the second check inside the
          // lock stops two threads that both saw null from each creating one.
          if (parser == null) {
            synchronized (SegmentInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final class SegmentInfoBuilder extends ap_2.b_2<SegmentInfo,
                                                 SegmentInfo.SegmentInfoBuilder> implements cf_2 {
      public SegmentInfoBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * volatile makes a parser assigned under the lock visible, fully built, to threads that read
     * it without the lock.
     */
    private static volatile cn_2<SegmentInfo> PARSER;
  }

}
