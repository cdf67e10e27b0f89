/*
 * Streams a Java object graph as JSON through android.util.JsonWriter. g picks the form by runtime
 * type: null, numbers, arrays, collections and maps are written directly. Any other object goes to
 * an object encoder inside braces, then to a value encoder as a bare value, then is written by
 * name if it is an enum, and otherwise goes to the fallback. Object encoders call back into a, b,
 * c and d to write named fields, and value encoders call e and f to write bare values.
 */
package g8;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import e8.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class f implements e8.e_2, g_2 {
    public final e8.d_2<Object> e;
    /**
     * When true, h skips null fields entirely, name included.
     */
    public final boolean f;
    /**
     * Object encoders keyed by exact class. The map is the builder's own, not a copy, so
     * registrations made later are seen.
     */
    public final Map<Class<?>, e8.d_2<?>> c;
    public final Map<Class<?>, e8.f<?>> d;
    public final JsonWriter b;
    /**
     * Usability flag checked by i; any guarded write made while it is false throws
     * IllegalStateException.
     */
    public boolean a = true;

    public f(Writer writer, HashMap objectEncoders, HashMap valueEncoders, a_2 fallbackEncoder, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
        this.c = objectEncoders;
        this.d = valueEncoders;
        this.e = fallbackEncoder;
        this.f = ignoreNullValues;
    }

    public final f g(Object obj) throws IOException {
        // A null at top level or inside an array or collection always becomes JSON null; the
        // skip-nulls flag applies only to named fields in h.
        if (obj == null) {
            this.b.nullValue();
            return this;
        } else if (obj instanceof Number) {
            this.b.value((Number) obj);
            return this;
        } else {
            if (obj.getClass().isArray()) {
                // A byte[] is written as one Base64 string, not as an array of numbers.
                if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    i();
                    this.b.value(Base64.encodeToString(bytes, 2));
                    return this;
                }
                this.b.beginArray();
                int index = 0;
                if (obj instanceof int[]) {
                    int[] ints = (int[]) obj;
                    int length = ints.length;
                    while (index < length) {
                        // Primitive arrays are written element by element, so int[] {1, 2} becomes
                        // [1,2].
                        this.b.value(ints[index]);
                        index++;
                    }
                } else if (obj instanceof long[]) {
                    long[] longs = (long[]) obj;
                    int length = longs.length;
                    while (index < length) {
                        long value = longs[index];
                        i();
                        this.b.value(value);
                        index++;
                    }
                } else if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    int length = doubles.length;
                    while (index < length) {
                        this.b.value(doubles[index]);
                        index++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) obj;
                    int length = booleans.length;
                    while (index < length) {
                        this.b.value(booleans[index]);
                        index++;
                    }
                } else {
                    // Boxed and object arrays recurse through g, so their elements may be null,
                    // nested arrays, maps or encoded objects.
                    if (obj instanceof Number[]) {
                        Number[] numbers = (Number[]) obj;
                        int length = numbers.length;
                        while (index < length) {
                            g(numbers[index]);
                            index++;
                        }
                    } else {
                        Object[] objects = (Object[]) obj;
                        int length = objects.length;
                        while (index < length) {
                            g(objects[index]);
                            index++;
                        }
                    }
                }
                this.b.endArray();
                return this;
            } else if (obj instanceof Collection) {
                this.b.beginArray();
                for (Object item : (Collection) obj) {
                    g(item);
                }
                this.b.endArray();
                return this;
            } else if (obj instanceof Map) {
                JsonWriter jsonWriter = this.b;
                jsonWriter.beginObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // Values go through h, so with skip-nulls on, {"k": null} is written as
                        // {}, and otherwise as {"k":null}.
                        h(entry.getValue(), (String) key);
                    } catch (ClassCastException ex) {
                        // A non-String key, such as an Integer, fails the cast here and is
                        // reported as an EncodingException carrying the key and its class.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
                    }
                }
                this.b.endObject();
                return this;
            } else {
                // Lookup is by exact runtime class, so a subclass of a registered type does not
                // match and falls through to the checks below.
                e8.b_2 objectEncoder = this.c.get(obj.getClass());
                if (objectEncoder != null) {
                    JsonWriter jsonWriter = this.b;
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    this.b.endObject();
                    return this;
                }
                e8.b_2 valueEncoder = this.d.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    // An enum without its own encoder is written by name, so a constant RED
                    // becomes "RED".
                    String name = ((Enum) obj).name();
                    i();
                    this.b.value(name);
                    return this;
                } else {
                    e8.b_2 fallbackEncoder = this.e;
                    JsonWriter jsonWriter = this.b;
                    jsonWriter.beginObject();
                    // The default fallback throws inside the open object, so the JSON stream is
                    // left incomplete.
                    fallbackEncoder.encode(obj, this);
                    this.b.endObject();
                    return this;
                }
            }
        }
    }

    /**
     * Writes one named field. With skip-nulls on, a null value writes neither name nor value.
     */
    public final f h(Object obj, String name) throws IOException {
        if (this.f) {
            if (obj == null) {
                return this;
            }
            i();
            this.b.name(name);
            return g(obj);
        }
        i();
        this.b.name(name);
        if (obj == null) {
            this.b.nullValue();
            return this;
        }
        return g(obj);
    }

    /**
     * Guard run before writes; it throws once flag a is false.
     */
    public final void i() {
        if (!this.a) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * field.a supplies the JSON name; objects, nulls and the skip-nulls rule go through h.
     */
    @Override
    public final e8.e_2 a(e8.c_2 field, Object obj) throws IOException {
        return h(obj, field.a);
    }

    /**
     * Primitive fields bypass h, so they are always written, even when the value is zero.
     */
    @Override
    public final e8.e_2 b(e8.c_2 field, int value) throws IOException {
        String name = field.a;
        i();
        this.b.name(name);
        i();
        this.b.value(value);
        return this;
    }

    @Override
    public final e8.e_2 c(e8.c_2 field, long value) throws IOException {
        String name = field.a;
        i();
        this.b.name(name);
        i();
        this.b.value(value);
        return this;
    }

    @Override
    public final e8.e_2 d(e8.c_2 field, boolean value) throws IOException {
        String name = field.a;
        i();
        this.b.name(name);
        i();
        this.b.value(value);
        return this;
    }

    /**
     * Writes a bare value with no name, as value encoders such as the String one do; it is valid
     * only where JsonWriter expects a value.
     */
    @Override
    public final g_2 e(String value) throws IOException {
        i();
        this.b.value(value);
        return this;
    }

    @Override
    public final g_2 f(boolean value) throws IOException {
        i();
        this.b.value(value);
        return this;
    }
}
