/*
 * Parses a MessageType from a byte range, a whole byte array, an InputStream or a given t_2, and
 * every input ends in b(t_2, ae_2). Array and stream inputs are first wrapped with t_2.a, parsed,
 * then followed by b(0) on that t_2. Inputs that come without an ae_2 use the static a. Each cn_2
 * override also runs the l() check in a(MessageType); the public non-override a over a byte range
 * returns without that check.
 */
package com.google.android.libraries.navigation.internal.afo;

import java.io.InputStream;

public abstract class f_2<MessageType extends cd_2> implements cn_2 {
    private static final ae_2 a = ae_2.a;

    // Throws when a parsed message is missing required fields.
    private final MessageType a(MessageType message) throws bd_2 {
        // A null message passes through unchanged; only a non-null message whose l() is false
        // throws, and it throws the bd_2 from b(message).a().
        if (message != null && !message.l()) {
            throw b(message).a();
        }
        return message;
    }

    private final MessageType b(InputStream inputStream) throws bd_2 {
        return b(inputStream, a);
    }

    private final MessageType c(t_2 codedInputStream, ae_2 extensionRegistry) throws bd_2 {
        return a((MessageType) b(codedInputStream, extensionRegistry));
    }

    private final MessageType c(byte[] bytes, int offset, int length, ae_2 extensionRegistry) throws bd_2 {
        return a(a(bytes, offset, length, extensionRegistry));
    }

    private final MessageType b(byte[] bytes) throws bd_2 {
        return b(bytes, a);
    }

    private final MessageType c(InputStream inputStream, ae_2 extensionRegistry) throws bd_2 {
        // A bd_2 from b(0) below propagates as is, and the parsed message is dropped.
        t_2 codedInputStream = t_2.a(inputStream, 4096);
        Object message = b(codedInputStream, extensionRegistry);
        try {
            codedInputStream.b(0);
            return (MessageType) message;
        } catch (bd_2 e) {
            throw e;
        }
    }

    private final MessageType b(InputStream inputStream, ae_2 extensionRegistry) throws bd_2 {
        return a(c(inputStream, extensionRegistry));
    }

    public MessageType a(byte[] bytes, int offset, int length, ae_2 extensionRegistry) throws bd_2 {
        try {
            t_2 codedInputStream = t_2.a(bytes, offset, length, false);
            Object message = b(codedInputStream, extensionRegistry);
            try {
                codedInputStream.b(0);
                return (MessageType) message;
            } catch (bd_2 e) {
                throw e;
            }
        } catch (bd_2 e2) {
            throw e2;
        }
    }

    private final MessageType b(byte[] bytes, ae_2 extensionRegistry) throws bd_2 {
        // Offset 0 and bytes.length cover the whole array; a null array throws
        // NullPointerException here.
        return (MessageType) b(bytes, 0, bytes.length, extensionRegistry);
    }

    /**
     * All three branches build a new dq with no arguments, so the message's type never changes the
     * result.
     */
    private static dq b(cd_2 message) {
        if (message instanceof b_2) {
            b_2 castMessage = (b_2) message;
            return new dq();
        } else if (message instanceof c_2) {
            c_2 castMessage = (c_2) message;
            return new dq();
        } else {
            return new dq();
        }
    }

    @Override
    public final Object a(InputStream inputStream) throws bd_2 {
        return b(inputStream);
    }

    @Override
    public final Object a(byte[] bytes) throws bd_2 {
        return b(bytes);
    }

    @Override
    public final Object a(t_2 codedInputStream, ae_2 extensionRegistry) throws bd_2 {
        // The given t_2 is parsed directly, so this path skips b(0) but keeps the l() check.
        return c(codedInputStream, extensionRegistry);
    }

    @Override
    public final Object a(InputStream inputStream, ae_2 extensionRegistry) throws bd_2 {
        return b(inputStream, extensionRegistry);
    }

    @Override
    public final Object a(byte[] bytes, ae_2 extensionRegistry) throws bd_2 {
        return b(bytes, extensionRegistry);
    }

    @Override
    public final Object b(byte[] bytes, int offset, int length, ae_2 extensionRegistry) throws bd_2 {
        return c(bytes, offset, length, extensionRegistry);
    }
}
