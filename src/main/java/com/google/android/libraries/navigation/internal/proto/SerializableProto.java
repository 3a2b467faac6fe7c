/*
 * Wraps a message so it can go through Java serialization as its encoded bytes. A wrapper holds
 * either the live message or, after deserialization, only its bytes. parse decodes those bytes
 * once under the lock, caches the message and drops the bytes. Writing, equality and hashing work
 * on the bytes and re-encode the cached message when no bytes are held. The static helpers wrap or
 * parse whole lists element by element.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ProtoList;
import com.google.android.libraries.navigation.internal.collect.ProtoListBuilder;
import com.google.android.libraries.navigation.internal.message.ClientInfoSource;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.message.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.message.ProtoType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SerializableProto<T extends ClientInfoSource> implements Serializable {
    /**
     * Set only by readObject and cleared after a successful parse; it stays null while a live
     * message is held.
     */
    private byte[] serialized = null;
    /**
     * Transient, so only the bytes are serialized; volatile, so the unlocked read in parse sees a
     * value published under the lock.
     */
    private transient volatile T value = null;

    private SerializableProto(T value) {
        this.value = value;
    }

    private SerializableProto() {
    }

    /**
     * Null in gives null out, unlike of, which wraps whatever it is given.
     */
    public static <T extends ClientInfoSource> SerializableProto<T> wrap(T message) {
        if (message == null) {
            return null;
        }
        return new SerializableProto<>(message);
    }

    public static <T extends ClientInfoSource> SerializableProto<T> of(T message) {
        return new SerializableProto<>(message);
    }

    /**
     * Restores only the length-prefixed bytes written by writeObject; value stays null until parse
     * is called.
     */
    private final void readObject(ObjectInputStream in) throws IOException {
        this.serialized = new byte[in.readInt()];
        in.readFully(this.serialized);
    }

    private final void writeObject(ObjectOutputStream out) throws IOException {
        byte[] serializedBytes = serializedBytes();
        out.writeInt(serializedBytes.length);
        out.write(serializedBytes);
    }

    /**
     * On a parse error the default is returned without being cached and the bytes are kept, so
     * each later call parses again.
     */
    public final T parse(ProtoType<T> protoType, T defaultValue) {
        T cached = this.value;
        if (cached != null) {
            return cached;
        }
        // The second check under the lock stops two threads from both parsing the same bytes.
        synchronized (this) {
            T cachedLocked = this.value;
            if (cachedLocked != null) {
                return cachedLocked;
            }
            try {
                byte[] bytes = Checks.checkNotNull(this.serialized);
                this.value = protoType.parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
                // The bytes are dropped once the message is cached, so later serialization
                // re-encodes value.
                this.serialized = null;
                return this.value;
            } catch (InvalidProtocolBufferException e) {
                return defaultValue;
            }
        }
    }

    /**
     * Re-encodes the cached message on every call when no bytes are held, so equals and hashCode
     * can each cost a full encode.
     */
    private final synchronized byte[] serializedBytes() {
        byte[] bytes = this.serialized;
        if (bytes == null) {
            return Checks.checkNotNull(this.value).toByteArray();
        }
        return bytes;
    }

    public static <T extends ClientInfoSource, LU extends List<T>, LS extends List<SerializableProto<T>>> LS wrapInto(LU inputList, LS outputList) {
        if (inputList != null) {
            Iterator<T> it = inputList.iterator();
            while (it.hasNext()) {
                // A null element becomes a null entry in the output list.
                outputList.add(wrap(it.next()));
            }
        }
        return outputList;
    }

    public static <T extends ClientInfoSource, CU extends ProtoList<T>, CUB extends ProtoListBuilder<T>, CS extends ProtoList<SerializableProto<T>>> CU parseAllInto(CS inputList, CUB outputBuilder, ProtoType<T> protoType, T defaultValue) {
        if (inputList != null) {
            Iterator<SerializableProto<T>> it = inputList.iterator();
            while (it.hasNext()) {
                SerializableProto<T> next = it.next();
                // Null entries and entries whose bytes fail to parse both become defaultValue.
                outputBuilder.add(next == null ? defaultValue : next.parse(protoType, defaultValue));
            }
        }
        return (CU) outputBuilder.build();
    }

    public static <T extends ClientInfoSource, CU extends ProtoList<T>, CSB extends ProtoListBuilder<SerializableProto<T>>, CS extends ProtoList<SerializableProto<T>>> CS wrapAll(CU inputList, CSB outputBuilder) {
        if (inputList != null) {
            Iterator<T> it = inputList.iterator();
            while (it.hasNext()) {
                outputBuilder.add(wrap(it.next()));
            }
        }
        return (CS) outputBuilder.build();
    }

    /**
     * A null wrapper gives null, not defaultValue; the default only covers parse failures.
     */
    public static <T extends ClientInfoSource> T parseOrDefault(SerializableProto<T> serializableProto, ProtoType<T> protoType, T defaultValue) {
        if (serializableProto == null) {
            return null;
        }
        return serializableProto.parse(protoType, defaultValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SerializableProto.class != obj.getClass()) {
            return false;
        }
        // Compares encoded bytes, so equality depends on both sides producing the same encoding.
        return Arrays.equals(serializedBytes(), ((SerializableProto) obj).serializedBytes());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(serializedBytes());
    }

    @Override
    public final synchronized String toString() {
        String contents;
        if (this.value == null) {
            contents = Arrays.toString(Checks.checkNotNull(this.serialized));
        } else {
            contents = this.value.toString();
        }
        return "SerializableProto{" + contents + "}";
    }
}
