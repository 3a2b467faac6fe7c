/*
 * Holds the Comment message, which carries title and body strings and a flags int, inside an outer
 * class that has no members of its own. Comment handles library requests through dynamicMethod,
 * registers its default instance at class load, and lazily creates one shared parser guarded by a
 * class lock.
 */
package com.google.android.libraries.navigation.internal.adq;

import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.afo.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.afo.Parser;

public final class FeedbackProto {

    public static final class Comment extends GeneratedMessageLite<Comment, Comment.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Comment> parser;
        public static final Comment defaultInstance = new Comment();

        /**
         * Title and body start as empty strings and not null, so reading an unset Comment needs no
         * null check.
         */
        public String body = "";
        public int flags;

        public String title = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Comment.class, defaultInstance);
        }

        private Comment() {
        }

        @Override
        public final Object dynamicMethod(int i, Object obj) {
            // Unlike the other messages here, Comment keeps no stored initialization flag. A
            // selector of 1 always answers 1, and a selector of 2 ignores obj and returns null, so
            // nothing is remembered between calls.
            int i2 = i - 1;
            if (i2 == 0) {
                return (byte) 1;
            }
            if (i2 == 1) {
                return null;
            }
            if (i2 == 2) {
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            } else if (i2 == 3) {
                return new Comment();
            } else {
                if (i2 == 4) {
                    return new Builder();
                }
                if (i2 == 5) {
                    return defaultInstance;
                } else if (i2 != 6) {
                    throw new UnsupportedOperationException();
                } else {
                    // The value is read into a local once, so the unlocked path returns what it
                    // checked and not a second read of the volatile field.
                    Parser<Comment> protoType = parser;
                    if (protoType == null) {
                        synchronized (Comment.class) {
                            protoType = parser;
                            if (protoType == null) {
                                protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                                parser = protoType;
                            }
                        }
                    }
                    return protoType;
                }
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Comment, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Comment.defaultInstance);
            }
        }
    }
}
