/*
 * Stores saved lookups as rows of an ActiveAndroid table with three indexed text columns: a name,
 * an owner and a JSON string. getAll reads back every row.
 */
package com.fendano.VehicleInfo.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "ClsSaveInfo")
public class ClsSaveInfo extends Model {

    @Column(name = "str_json", index = true)
    String str_json;

    @Column(name = "str_name", index = true)
    String str_name;

    @Column(name = "str_owner", index = true)
    String str_owner;

    /**
     * ActiveAndroid needs a no-argument constructor to build objects from query results.
     */
    public ClsSaveInfo(){}

    public static List<ClsSaveInfo> getAll() {
        // Returns all rows with no filter or ordering.
        return new Select().from(ClsSaveInfo.class).execute();
    }

    /**
     * Only sets the fields; the row is not written until save is called on it.
     */
    public ClsSaveInfo(String str_name, String str_owner, String str_json) {
        super();
        this.str_name = str_name;
        this.str_owner = str_owner;
        this.str_json = str_json;
    }

    public String getStr_json() {
        return str_json;
    }

    public String getStr_name() {
        return str_name;
    }

    public String getStr_owner() {
        return str_owner;
    }
}
