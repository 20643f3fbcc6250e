/*
 * Builds Gson adapters for application classes by reading their declared fields through
 * reflection, from the requested type up to, but not including, Object. create turns away
 * primitives, arrays, enums, interfaces, abstract classes, collections, maps, JSON trees and
 * platform or library packages by returning null. For any other class it pairs an
 * ObjectConstructor with a name-to-BoundField map built by getBoundFields. Adapter.read creates
 * the instance first and hands each JSON member to the BoundField registered under that name.
 * Adapter.write emits the bound fields in the map's insertion order, so subclass fields come
 * before superclass fields.
 */
package com.google.gson.internal.bind;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目实体类的反射序列化，同 gson 的 ReflectiveTypeAdapterFactory（放在 gson 包内，以便使用包内的类）。
 * 不同之处：字段读出的值为 null 时不覆盖字段，保留实体类中的默认值（kotlin 非空字段不会被置为 null）。
 * 只处理项目自己的实体类；jdk/android/kotlin 的类、集合、数组、枚举、接口交给 gson 自带的适配器，
 * 因为本工厂注册在 String、Int 等适配器之前。
 */
public final class MjReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;
    private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    public MjReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                          FieldNamingStrategy fieldNamingPolicy, Excluder excluder,
                                          JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // registered factory.
        Class<? super T> raw = type.getRawType();
        if (!isBeanClass(raw)) {
            return null;
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new Adapter<T>(constructor, getBoundFields(gson, type, raw));
    }

    /**
     * The structural checks run before the package-name check, so a project enum or interface is
     * still turned away. Object is rejected because getBoundFields stops its walk at Object and
     * would return an empty map for it.
     */
    private static boolean isBeanClass(Class<?> raw) {
        if (raw.isPrimitive() || raw.isArray() || Enum.class.isAssignableFrom(raw) || raw.isInterface()
                || Modifier.isAbstract(raw.getModifiers()) || raw == Object.class) {
            return false;
        }
        if (Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                || JsonElement.class.isAssignableFrom(raw)) {
            return false;
        }
        String name = raw.getName();
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.") || name.startsWith("com.google.gson."));
    }

    /**
     * Returns true when neither the field's type nor the field itself is excluded for the given
     * direction, so callers read true as "include the field".
     */
    private boolean excludeField(Field f, boolean serialize) {
        return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
    }

    /**
     * 字段名：@SerializedName 的 value 与 alternate，没有注解时按命名策略
     */
    private List<String> getFieldNames(Field f) {
        // Example: @SerializedName(value = "id", alternate = {"uid", "userId"}) gives ["id",
        // "uid", "userId"]. The first entry is the only name used for writing.
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            return Collections.singletonList(fieldNamingPolicy.translateName(f));
        }
        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }
        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        Collections.addAll(fieldNames, alternates);
        return fieldNames;
    }

    private BoundField createBoundField(final Gson context, final Field field, final String name,
                                        final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = jsonAdapterFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        // This flag is captured before the fallback below, because write must know whether mapped
        // came from the annotation.
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final TypeAdapter<?> typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                // The wrapper is built on every write call and is not cached.
                TypeAdapter t = jsonAdapterPresent ? typeAdapter
                        : new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override
            void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // null 不覆盖字段，保留默认值
                if (fieldValue != null) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            boolean writeField(Object value) throws IOException, IllegalAccessException {
                // Fields excluded from serialization return false, and so do alternate-name
                // entries, because their serialize flag is forced to false.
                if (!serialized) return false;
                Object fieldValue = field.get(value);
                return fieldValue != value; // avoid recursion for example for Throwable.cause
            }
        };
    }

    /**
     * Fields are resolved against the subtype's generic arguments at each level. Example: for Sub
     * extends Base<String>, a Base field declared as T resolves to String.
     */
    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        Type declaredType = type.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                // Both flags are computed separately, so a field can be read but not written, or
                // written but not read.
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                // A field excluded in both directions gets no entry, so its JSON member is skipped
                // on read.
                if (!serialize && !deserialize) {
                    continue;
                }
                // setAccessible lets private fields be read and set later without an
                // IllegalAccessException.
                field.setAccessible(true);
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Only index 0, the @SerializedName value or the translated name, keeps its
                    // serialize flag. Alternates exist only for reading.
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField = createBoundField(context, field, name,
                            TypeToken.get(fieldType), serialize, deserialize);
                    // The put replaces any earlier entry with the same name, whether it came from
                    // a subclass field or from another name of this field. The first replaced
                    // entry is remembered.
                    BoundField replaced = result.put(name, boundField);
                    if (previous == null) previous = replaced;
                }
                // Any collision throws, because a single JSON name cannot be bound to two fields.
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves up one superclass and resolves its generic form against the current type, so
            // type variables keep resolving on the next level.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    /**
     * name is the JSON key. serialized and deserialized come from the exclusion checks, and
     * serialized is false for alternate names.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

        abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

        abstract void read(JsonReader reader, Object value) throws IOException, IllegalAccessException;
    }

    public static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // A JSON null becomes a null result without calling the constructor.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // The instance is created before any member is read, so every field the JSON omits or
            // sets to null keeps the value the constructor gave it.
            T instance = constructor.construct();

            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown names, and fields excluded from deserialization, have their whole
                    // value skipped so the reader stays aligned.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.read(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // JsonReader throws IllegalStateException on an unexpected token, for example an
                // array where an object is expected. That is reported as a JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // setAccessible was called on every bound field, so an access failure here is
                // treated as impossible.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                // Iterates in insertion order: the subclass's declared fields first, then each
                // superclass in turn.
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.writeField(value)) {
                        out.name(boundField.name);
                        boundField.write(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
