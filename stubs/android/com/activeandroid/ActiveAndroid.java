// Stand-in for the ActiveAndroid library, which no registry here serves: a small working
// replacement that keeps @Table models in the app's SQLite database.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteDatabase database;
    private static final Set<Class<?>> made = new HashSet<>();

    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase("ActiveAndroid.db", Context.MODE_PRIVATE, null);
        made.clear();
    }

    /**
     * Gives the database with the model's table in it, made with its indexes on first use.
     */
    public static SQLiteDatabase database(Class<?> type) {
        if (!made.add(type)) {
            return database;
        }
        String table = table(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            // Every column is TEXT here; ActiveAndroid picks the SQLite type from the field's Java
            // type.
            sql.append(", ").append(field.getAnnotation(Column.class).name()).append(" TEXT");
        }
        database.execSQL(sql + ")");
        for (Field field : columns(type)) {
            Column column = field.getAnnotation(Column.class);
            if (column.index()) {
                database.execSQL("CREATE INDEX IF NOT EXISTS index_" + table + "_" + column.name() + " ON " + table + " (" + column.name() + ")");
            }
        }
        return database;
    }

    public static String table(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * The model's @Column fields, opened for reading and writing.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
