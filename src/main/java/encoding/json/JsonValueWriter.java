/*
 * Writes Java values as JSON through Android's JsonWriter, and serves both as the field-level
 * DataWriter and as the bare-value ScalarWriter handed to encoders. writeNamedValue writes a field
 * name and then calls writeValue. writeValue picks a strategy from the runtime type and recurses
 * for nested arrays, collections and maps. Registered encoders receive this same writer and call
 * back into it, so nested objects reuse one JsonWriter and one stack of open arrays and objects.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.DataWriter;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ScalarWriter;
import encoding.ValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements DataWriter, ScalarWriter {

    /**
     * Maps an exact Class to an ObjectEncoder; lookup uses getClass(), so a subclass does not
     * match its parent's entry.
     */
    public final Map encoders;
    /**
     * Maps an exact Class to a ValueEncoder that writes a bare value instead of a JSON object.
     */
    public final Map valueEncoders;
    public final JsonWriter writer;
    /**
     * Fallback for any value no earlier branch of writeValue handles; its output is wrapped in a
     * fresh JSON object.
     */
    public final ObjectEncoder objectEncoder;
    /**
     * Read only by writeNamedValue; when false, a null field is written as the name followed by a
     * literal null.
     */
    public final boolean serializeNulls;

    /**
     * Checked by checkValid before writes; when false, further writes throw IllegalStateException.
     */
    public final boolean valid;

    public JsonValueWriter(Writer output, HashMap encoders, HashMap valueEncoders, MapEntryEncoder objectEncoder, boolean serializeNulls) {
        this.valid = true;
        this.writer = new JsonWriter(output);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.objectEncoder = objectEncoder;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Each typed field writer writes the name and then the value on the shared JsonWriter. It must
     * be called while a JSON object is open, as writeValue ensures around encoder.encode;
     * otherwise JsonWriter rejects the name.
     */
    @Override
    public final DataWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException {
        String name = field.name;
        this.checkValid();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.checkValid();
        writer.value(value);
        return this;
    }

    @Override
    public final DataWriter writeDouble(FieldDescriptor field, double value) throws IOException {
        String name = field.name;
        this.checkValid();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.checkValid();
        writer.value(value);
        return this;
    }

    @Override
    public final DataWriter writeLong(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        this.checkValid();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.checkValid();
        writer.value(value);
        return this;
    }

    @Override
    public final DataWriter writeInt(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        this.checkValid();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.checkValid();
        writer.value(value);
        return this;
    }

    /**
     * Writes a value with no name, for value encoders or array elements.
     */
    @Override
    public final ScalarWriter writeString(String value) throws IOException {
        this.checkValid();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ScalarWriter writeBoolValue(boolean value) throws IOException {
        this.checkValid();
        this.writer.value(value);
        return this;
    }

    @Override
    public final DataWriter writeObject(FieldDescriptor field, Object value) throws IOException {
        // Goes through writeNamedValue so null fields follow the serializeNulls rule.
        this.writeNamedValue(value, field.name);
        return this;
    }

    /**
     * The order of checks decides the output: null, Number, arrays, Collection, Map, registered
     * object encoders, registered value encoders, Enum, then the fallback. Because Number,
     * Collection and Map come first, encoders registered for those types are never consulted.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException {
        JsonWriter writer = this.writer;
        if (value == null) {
            writer.nullValue();
            return this;
        }

        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }

        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                this.checkValid();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken string rather
                // than a JSON array of numbers.
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }

            // Primitive arrays are written element by element; object arrays recurse, so elements
            // may themselves be arrays, maps or encoded objects, and null elements become null.
            writer.beginArray();
            int index = 0;
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                for (; index < length; index++) {
                    writer.value(ints[index]);
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                for (; index < length; index++) {
                    long item = longs[index];
                    this.checkValid();
                    writer.value(item);
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                for (; index < length; index++) {
                    writer.value(doubles[index]);
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int length = booleans.length;
                for (; index < length; index++) {
                    writer.value(booleans[index]);
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                for (; index < length; index++) {
                    this.writeValue(numbers[index]);
                }
            } else {
                Object[] objects = (Object[]) value;
                int length = objects.length;
                for (; index < length; index++) {
                    this.writeValue(objects[index]);
                }
            }

            writer.endArray();
            return this;
        }

        // Elements are written in the collection's own iteration order.
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            writer.beginArray();
            for (Object item : collection) {
                this.writeValue(item);
            }
            writer.endArray();
            return this;
        }

        // Keys must be Strings. An Integer key 5 fails the cast and becomes an EncodingException
        // reading "got 5 of type class java.lang.Integer". Values go through writeNamedValue, so
        // null values follow serializeNulls.
        if (value instanceof Map) {
            Map map = (Map) value;
            writer.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    this.writeNamedValue(entry.getValue(), name);
                } catch (ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }
            writer.endObject();
            return this;
        }

        // The encoder only writes fields; this branch opens and closes the surrounding object.
        Class type = value.getClass();
        ObjectEncoder encoder = (ObjectEncoder) this.encoders.get(type);
        if (encoder != null) {
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
            return this;
        }

        type = value.getClass();
        // A value encoder writes exactly one bare value through the ScalarWriter methods, with no
        // enclosing object.
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(type);
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }

        // A ResponseCode constant is written as the int from code(); any other enum constant is
        // written as its name(), so a constant RED becomes "RED".
        if (value instanceof Enum) {
            if (value instanceof ResponseCode) {
                int code = ((ResponseCode) value).code();
                this.checkValid();
                writer.value(code);
            } else {
                String name = ((Enum) value).name();
                this.checkValid();
                writer.value(name);
            }
            return this;
        }

        writer.beginObject();
        this.objectEncoder.encode(value, this);
        writer.endObject();
        return this;
    }

    /**
     * Example: with serializeNulls true and a null value, neither name nor value is written; with
     * it false, the output is "name": null.
     */
    public final JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
        // When the flag is set, null values are skipped entirely.
        if (this.serializeNulls) {
            if (value != null) {
                this.checkValid();
                this.writer.name(name);
                this.writeValue(value);
            }

            return this;
        }

        this.checkValid();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
        } else {
            this.writeValue(value);
        }

        return this;
    }

    /**
     * Called before writes so that any use after valid is false fails fast instead of corrupting
     * the JSON stream.
     */
    public final void checkValid() {
        if (!this.valid) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
