// Stand-in for LitePal (org.litepal): object storage on Android's SQLite, one table per model class.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A model's table is its class name in lower case, with an "id" key and one column per String, int,
 * long, boolean, float or double field (declared in the class and its superclasses below
 * LitePalSupport). Tables are made on first use. Conditions are a where clause followed by its "?" arguments.
 */
public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        return database;
    }

    /** The model's table, created if missing. */
    public static synchronized String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table).append(" (id integer primary key autoincrement");
            for (Field field : columnsOf(modelClass)) {
                Class<?> type = field.getType();
                String sqlType = type == String.class ? "text" : type == float.class || type == double.class ? "real" : "integer";
                sql.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
            getDatabase().execSQL(sql.append(')').toString());
        }
        return table;
    }

    public static List<Field> columnsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> type = field.getType();
                boolean stored = type == String.class || type == int.class || type == long.class || type == boolean.class
                        || type == float.class || type == double.class;
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !stored) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(tableOf(modelClass), clause(conditions), arguments(conditions));
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static boolean saveAll(Collection<? extends LitePalSupport> models) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (LitePalSupport model : models) {
                if (!model.save()) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the query with its arguments; null when a table it reads was never made (nothing saved yet). */
    public static Cursor findBySQL(String... sql) {
        try {
            return getDatabase().rawQuery(sql[0], arguments(sql));
        } catch (SQLiteException e) {
            if (String.valueOf(e.getMessage()).contains("no such table")) return null;
            throw e;
        }
    }

    /** The where clause of conditions (their first entry), or null. */
    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** The "?" arguments of conditions (the entries after the clause), or null. */
    public static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] arguments = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, arguments, 0, arguments.length);
        return arguments;
    }

    /** A model built through its no-argument constructor from the cursor's current row. */
    static <T> T read(Cursor cursor, Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        for (Field field : columnsOf(modelClass)) {
            int column = cursor.getColumnIndex(field.getName());
            if (column < 0 || cursor.isNull(column)) continue;
            Class<?> type = field.getType();
            if (type == String.class) field.set(model, cursor.getString(column));
            else if (type == int.class) field.setInt(model, cursor.getInt(column));
            else if (type == long.class) field.setLong(model, cursor.getLong(column));
            else if (type == boolean.class) field.setBoolean(model, cursor.getInt(column) != 0);
            else if (type == float.class) field.setFloat(model, cursor.getFloat(column));
            else field.setDouble(model, cursor.getDouble(column));
        }
        Field id = LitePalSupport.class.getDeclaredField("baseObjId");
        id.setAccessible(true);
        id.setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }
}
