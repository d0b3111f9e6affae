// Stand-in for ActiveAndroid's Model (see ActiveAndroid): save() adds the row to the model's table.
package com.activeandroid;

import android.content.ContentValues;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                values.put(field.getAnnotation(Column.class).name(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Always inserts; ActiveAndroid updates rows with an Id.
        ActiveAndroid.database(getClass()).insert(ActiveAndroid.table(getClass()), null, values);
    }
}
