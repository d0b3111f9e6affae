// Stand-in for ActiveAndroid's Application (see ActiveAndroid): the app's subclass initializes it.
package com.activeandroid.app;

/**
 * Empty; ActiveAndroid's own Application calls initialize in onCreate.
 */
public class Application extends android.app.Application {
}
