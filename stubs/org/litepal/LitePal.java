/*
 * Stand-in for LitePal over Android's SQLite (LitePal is not served): one table per model class,
 * named after the class, with an "id" row key and a column for each other public field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LitePal {

    private static SQLiteDatabase db;

    private LitePal() {
    }

    /** Opens the app's database, closing one an earlier Application opened. */
    public static void initialize(Context context) {
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static int count(Class<?> modelClass) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table(modelClass), null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Every row of the model's table, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass, true)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    // Only long, int and String fields are read back here; a field of any other
                    // type, which LitePal maps, fails in field.set with an
                    // IllegalArgumentException.
                    field.set(model, type == long.class ? cursor.getLong(column)
                            : type == int.class ? cursor.getInt(column) : cursor.getString(column));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    /** Inserts the models in one transaction; their ids come from the table. */
    public static void saveAll(Collection<?> models) {
        if (models.isEmpty()) {
            return;
        }
        String table = table(models.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (Object model : models) {
                ContentValues values = new ContentValues();
                // Unlike LitePal, which also maps non-public fields and writes each new row id
                // back into its model, this stub stores only public fields, as strings, and leaves
                // the models untouched.
                for (Field field : fields(model.getClass(), false)) {
                    Object value = field.get(model);
                    values.put(field.getName(), value == null ? null : value.toString());
                }
                db.insertOrThrow(table, null, values);
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db.update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The model's table name, creating the table on first use. */
    private static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass, false)) {
            boolean number = field.getType() == long.class || field.getType() == int.class;
            sql.append(", ").append(field.getName()).append(number ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    private static List<Field> fields(Class<?> modelClass, boolean withId) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && (withId || !field.getName().equals("id"))) {
                fields.add(field);
            }
        }
        return fields;
    }
}
