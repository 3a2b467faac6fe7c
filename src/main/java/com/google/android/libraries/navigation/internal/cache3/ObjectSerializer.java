/*
 * Converts a Serializable to a byte array and back, placing a small header before the object body:
 * the class name, a one-byte payload format and a build string. serialize writes through a
 * ReplacingObjectOutputStream tied to an ItemStorage, and deserialize reads through a
 * ResolvingObjectInputStream tied to one, so CacheReference objects inside the graph are attached
 * to storage on write and resolved from it on read. On read, the format byte and build string are
 * checked before any class is loaded, and a mismatch raises InvalidObjectException. For classes
 * implementing Persistable, an instance is built with the no-argument constructor and load or save
 * is called instead of reading or writing the object body.
 */
package com.google.android.libraries.navigation.internal.cache3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public final class ObjectSerializer {
    public static Serializable deserialize(ItemStorage cache, byte[] data, byte expectedPayloadFormat, String expectedBuild) throws ClassNotFoundException, IOException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        // Resolution is enabled before anything is read; without it ObjectInputStream never calls
        // resolveObject, and CacheReference objects would come back unresolved.
        ObjectInputStream ois = new ResolvingObjectInputStream(bais, cache);
        ((ResolvingObjectInputStream) ois).enableResolution();
        return (Serializable) readObject(ois, (byte) 1, expectedBuild);
    }

    /**
     * Reads the header in the order writeObject writes it: class name, format byte, then the build
     * string when the format is 1. For example, with expectedBuild "b42", a stored "b41" throws
     * InvalidObjectException before Class.forName runs.
     */
    private static <T extends Serializable> T readObject(ObjectInputStream input, byte expectedPayloadFormat, String expectedBuild) throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        String name = input.readUTF();
        byte payloadFormat = input.readByte();
        if (payloadFormat != expectedPayloadFormat) {
            throw new InvalidObjectException("Object format version '" + payloadFormat + "' is not the required '" + expectedPayloadFormat + "'.");
        }
        if (expectedPayloadFormat == 1) {
            String build = input.readUTF();
            if (!expectedBuild.equals(build)) {
                throw new InvalidObjectException("Object build number '" + build + "' is not the required '" + expectedBuild + "'.");
            }
        }
        // A name that is not on the classpath throws ClassNotFoundException, which reaches the
        // caller.
        Class<?> clz = Class.forName(name);
        if (Persistable.class.isAssignableFrom(clz)) {
            // Persistable types need an accessible no-argument constructor, or
            // NoSuchMethodException is thrown; nothing more is read from the stream for them.
            Object obj = clz.getDeclaredConstructor().newInstance();
            ((Persistable) obj).load();
            return (T) obj;
        }
        return (T) input.readObject();
    }

    /**
     * The header order must match readObject; the build string is written only when it is
     * non-null.
     */
    private static void writeObject(ObjectOutputStream output, Serializable obj, byte payloadFormat, String build) throws IOException {
        output.writeUTF(obj.getClass().getName());
        output.writeByte(payloadFormat);
        if (build != null) {
            output.writeUTF(build);
        }
        if (obj instanceof Persistable) {
            ((Persistable) obj).save();
        } else {
            output.writeObject(obj);
        }
    }

    /**
     * On failure the stream is closed, any close error is added as suppressed, and the original is
     * rethrown. On success, close flushes the ObjectOutputStream buffer into the byte array, so it
     * must run before toByteArray.
     */
    public static byte[] serialize(ItemStorage cache, Serializable obj, byte payloadFormat, String build) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ObjectOutputStream output = new ReplacingObjectOutputStream(buffer, cache);
        // Replacement must be enabled before writing, or replaceObject is never called.
        try {
            ((ReplacingObjectOutputStream) output).enableReplacement();
            writeObject(output, obj, (byte) 1, build);
        } catch (Throwable t) {
            try {
                output.close();
            } catch (Throwable t2) {
                Throwables.addSuppressed(t, t2);
            }
            // The try block only throws IOException or unchecked types, so rethrowing the caught
            // Throwable still fits the throws clause.
            throw t;
        }
        output.close();
        return buffer.toByteArray();
    }
}
