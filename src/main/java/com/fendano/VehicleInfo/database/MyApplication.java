/*
 * Initializes ActiveAndroid once at application start, after the base onCreate, so models can be
 * queried.
 */
package com.fendano.VehicleInfo.database;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.app.Application;

public class MyApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
