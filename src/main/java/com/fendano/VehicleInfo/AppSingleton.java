package com.fendano.VehicleInfo;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app.
 */
public class AppSingleton {

    private static AppSingleton mInstance;
    private Context mContext;
    private RequestQueue mRequestQueue;

    private AppSingleton(Context context) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Synchronized so two threads asking at once can't each build a queue.
     */
    public static synchronized AppSingleton getInstance(Context context) {
        // A new application context gets a new queue, so no queue outlives its application.
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            mInstance = new AppSingleton(context.getApplicationContext());
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Volley's cancelAll(tag) matches on this tag, so requests added under one tag can be
        // cancelled together.
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
