// Stand-in for LitePal (org.litepal.crud): base of models stored as rows of their class's table.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** The row id once saved or read, 0 before. */
    private long baseObjId;

    /** Inserts the model, or updates its row if it has one; false when the database refused it. */
    public boolean save() {
        String table = LitePal.tableOf(getClass());
        ContentValues values = values();
        if (baseObjId > 0 && LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = LitePal.getDatabase().insert(table, null, values);
        if (id == -1) return false;
        baseObjId = id;
        return true;
    }

    /** Writes every field of this model into each row matching the conditions; returns the rows changed. */
    public int updateAll(String... conditions) {
        return LitePal.getDatabase().update(LitePal.tableOf(getClass()), values(), LitePal.clause(conditions), LitePal.arguments(conditions));
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columnsOf(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName());
                else if (value instanceof String) values.put(field.getName(), (String) value);
                else if (value instanceof Integer) values.put(field.getName(), (Integer) value);
                else if (value instanceof Long) values.put(field.getName(), (Long) value);
                else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value);
                else if (value instanceof Float) values.put(field.getName(), (Float) value);
                else values.put(field.getName(), (Double) value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
