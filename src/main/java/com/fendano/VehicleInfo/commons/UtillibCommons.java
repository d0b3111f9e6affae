/*
 * Shared helpers and app-wide settings. Static, reassignable fields hold a connection flag, a user
 * code, a timeout and web request details that any class can read or overwrite. hideKeyboard
 * dismisses the soft keyboard for a given view. CreateRevealLayout schedules a one-time circular
 * reveal of a container after another view's layout changes. It is an instance method because it
 * reads the instance constant ANIMATOR_TIME, so callers must create an UtillibCommons first.
 */
package com.fendano.VehicleInfo.commons;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

public class UtillibCommons {

    /**
     * Defaults to false until some caller assigns it.
     */
    public static boolean ActiveInternet;
    public static String UserCode = "";
    public static int timeoutConnection = 20000;
    /**
     * Address of the registration status web service.
     */
    public static String URL_RC_STATUS = "https://parivahan.gov.in/rcdlstatus/vahsar/vahsarStatus/rcStatus";
    /**
     * Header name and value pair declared together; both are static and can be replaced at
     * runtime.
     */
    public static String WEB_HEADER_KEY = "Authorization", WEB_HEADER_VAL = "Basic <BASIC_AUTH_CREDENTIALS>";

    private final int ANIMATOR_TIME = 400;

    /**
     * Asks the input method service to hide the keyboard attached to the view's window, passing no
     * flags; any exception, such as one from a null context, is printed and swallowed rather than
     * thrown.
     */
    public static void hideKeyboard(View view, Context mContext) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void CreateRevealLayout(View v, final ViewGroup mRevealView){
        try {
            // Below Lollipop no listener is added, so nothing animates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removing the listener first makes the reveal run on the first layout
                        // change only, not on every later one.
                        v.removeOnLayoutChangeListener(this);
                        // The reveal grows from the top-left corner of mRevealView; the centre is in
                        // the view's own coordinates.
                        int cx = 0;
                        int cy = 0;
                        // The radius is the larger side, so a 300 by 500 container grows from 0 to
                        // 500.
                        int radius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());
                        Animator animator =
                                ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        // Animator durations are in milliseconds, so this lasts 400 ms.
                        animator.setDuration(ANIMATOR_TIME);
                        animator.start();
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
