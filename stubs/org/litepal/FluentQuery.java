// Stand-in for LitePal (org.litepal): a query by where clause, answering model objects.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /** The first match in id order, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> found = query(modelClass, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> models = new ArrayList<>();
        // Rows always come back in id order in this stub, while LitePal sorts only when order()
        // has set an order.
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.tableOf(modelClass), null,
                LitePal.clause(conditions), LitePal.arguments(conditions), null, null, "id", limit)) {
            while (cursor.moveToNext()) models.add(LitePal.read(cursor, modelClass));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass + " cannot be built from a row", e);
        }
        return models;
    }
}
