/*
 * Typed view of one key in the default SPUtils store, with getValue and setValue as the Kotlin
 * delegate pair. The getter or setter is chosen from the runtime type of the default on read and
 * of the value on write. Long, String, Integer, Boolean and Float are stored directly. Any other
 * type is Java-serialized, turned into a one-char-per-byte ISO-8859-1 string, URL-encoded, and
 * stored as a string.
 */
package com.lambda.common.http;

import com.blankj.utilcode.util.SPUtils;

import kotlin.reflect.KProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class Preference<T> {
    private final T defaultValue;
    private final String name;

    public Preference(String name, T defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final T getDefault() {
        return this.defaultValue;
    }

    public final String getName() {
        return this.name;
    }

    public T getValue(Object obj, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (T) findPreference(this.name, this.defaultValue);
    }

    public void setValue(Object obj, KProperty property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        putPreference(this.name, value);
    }

    /**
     * Long is tested first. String falls through to the shared put at the end, together with
     * serialized values. A null value matches no branch and is serialized as a null reference.
     */
    private final <A> void putPreference(String name, A value) {
        SPUtils sPUtils = SPUtils.getInstance();
        if (value instanceof Long) {
            if (sPUtils != null) {
                sPUtils.put(name, ((Number) value).longValue());
                return;
            }
            return;
        }
        String str = null;
        if (value instanceof String) {
            if (sPUtils != null) {
                str = (String) value;
            } else {
                return;
            }
        } else if (value instanceof Integer) {
            if (sPUtils != null) {
                sPUtils.put(name, ((Number) value).intValue());
                return;
            }
            return;
        } else if (value instanceof Boolean) {
            if (sPUtils != null) {
                sPUtils.put(name, ((Boolean) value).booleanValue());
                return;
            }
            return;
        } else if (value instanceof Float) {
            if (sPUtils != null) {
                sPUtils.put(name, ((Number) value).floatValue());
                return;
            }
            return;
        } else if (sPUtils != null) {
            str = serialize(value);
        } else {
            return;
        }
        sPUtils.put(name, str);
    }

    /**
     * Clears every key in the default SPUtils store, not only this preference's key.
     */
    public final void clearPreference() {
        SPUtils.getInstance().clear();
    }

    /**
     * Removes the given key, which need not be this preference's name.
     */
    public final void clearPreference(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SPUtils.getInstance().remove(key);
    }

    /**
     * For serialized types the default is serialized and passed as the fallback string, so an
     * absent key yields a freshly deserialized copy of the default, not the same object.
     */
    private final <A> A findPreference(String name, A defaultValue) {
        SPUtils sPUtils = SPUtils.getInstance();
        Object result = null;
        if (defaultValue instanceof Long) {
            if (sPUtils != null) {
                result = Long.valueOf(sPUtils.getLong(name, ((Number) defaultValue).longValue()));
            }
        } else if (defaultValue instanceof String) {
            if (sPUtils != null) {
                result = sPUtils.getString(name, (String) defaultValue);
            }
        } else if (defaultValue instanceof Integer) {
            if (sPUtils != null) {
                result = Integer.valueOf(sPUtils.getInt(name, ((Number) defaultValue).intValue()));
            }
        } else if (defaultValue instanceof Boolean) {
            if (sPUtils != null) {
                result = Boolean.valueOf(sPUtils.getBoolean(name, ((Boolean) defaultValue).booleanValue()));
            }
        } else if (defaultValue instanceof Float) {
            if (sPUtils != null) {
                result = Float.valueOf(sPUtils.getFloat(name, ((Number) defaultValue).floatValue()));
            }
        } else if (sPUtils != null) {
            String stored = sPUtils.getString(name, serialize(defaultValue));
            if (stored != null) {
                result = deSerialization(stored);
            }
        }
        // When SPUtils.getInstance returns null every branch is skipped, and the empty string is
        // returned whatever type A is.
        return (A) (result == null ? "" : result);
    }

    private final <A> A deSerialization(String serialized) {
        try {
            // Undoes serialize step by step. URL-decoding restores the ISO-8859-1 text, and
            // encoding that text with ISO-8859-1 gives back the original bytes, because this
            // charset maps each byte from 0 to 255 to exactly one char.
            String redStr = URLDecoder.decode(serialized, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(redStr, "redStr");
            Charset forName = Charset.forName("ISO-8859-1");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
            byte[] bytes = redStr.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Object readObject = objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return (A) readObject;
        } catch (Throwable e) {
            // Any failure, including a checked IOException or ClassNotFoundException, reaches the
            // caller unchanged, so a malformed stored string makes getValue throw.
            throw sneakyThrow(e);
        }
    }

    private final <A> String serialize(A value) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(value);
            // ISO-8859-1 keeps every byte value. A byte 0xAC becomes U+00AC, which URL-encoding in
            // UTF-8 writes as %C2%AC and decoding turns back into U+00AC.
            String serStr = byteArrayOutputStream.toString("ISO-8859-1");
            String str = URLEncoder.encode(serStr, "UTF-8");
            objectOutputStream.close();
            byteArrayOutputStream.close();
            Intrinsics.checkNotNullExpressionValue(str, "serStr");
            return str;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
