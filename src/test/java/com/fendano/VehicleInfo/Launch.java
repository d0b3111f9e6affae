package com.fendano.VehicleInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fendano.VehicleInfo.commons.UtillibCommons;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import rcstatus.RcStatusServer;

/**
 * The start: runs the app in Robolectric against the status service replacement and saves a
 * picture of its first screen to target/screens/main.png. Run with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    /**
     * Starts the status service replacement on a free loopback port and points the app at it.
     */
    static HttpServer serve() throws Exception {
        // Port 0 takes a free port; the records path is relative to the working directory.
        HttpServer server = RcStatusServer.start(0, Paths.get("stubs/vehicles.tsv"));
        // The app's static endpoint is replaced, so this must run before any lookup is sent.
        UtillibCommons.URL_RC_STATUS = "http://127.0.0.1:" + server.getAddress().getPort() + "/rcdlstatus/vahsar/vahsarStatus/rcStatus";
        return server;
    }

    /**
     * Opens the activity the manifest names as launcher, through its MAIN/LAUNCHER intent.
     */
    static Activity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, and then the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() brings the activity to resumed and visible, so the decor view has a laid-out
        // size.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        serve();
        View screen = start().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/main.png")) {
            // PNG is lossless; the quality 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
