// Stand-in for ActiveAndroid's Select (see ActiveAndroid): new Select().from(type).execute() reads
// every row of the model's table, in the order they were saved.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Select {

    private Class<? extends Model> type;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        ArrayList<T> rows = new ArrayList<>();
        List<Field> columns = ActiveAndroid.columns(type);
        try (Cursor cursor = ActiveAndroid.database(type).query(ActiveAndroid.table(type), null, null, null, null, null, "Id")) {
            while (cursor.moveToNext()) {
                T row = (T) type.newInstance();
                for (Field field : columns) {
                    // Only String fields are filled here, since every column is read with
                    // getString, unlike ActiveAndroid, which converts each value by field type.
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
