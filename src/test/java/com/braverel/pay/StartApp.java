/*
 * Starts a DonationServer and sets its address as the pay.api.url system property before building
 * the package's launcher activity, so the property is in place when the app's setup code runs. The
 * laid-out decor view is then both walked by print and drawn into the PNG.
 */
package com.braverel.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.DonationServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: opens the app from its launcher intent under Robolectric, with the backend stand-in on a free
 * local port, prints the texts on the screen and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DonationServer server = new DonationServer(0);
        System.setProperty("pay.api.url", server.url());
        Intent launch = Screens.context().getPackageManager().getLaunchIntentForPackage("com.braverel.pay");
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume and visible, so the decor view has a nonzero size,
        // which createBitmap requires.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and the write throws if the target folder
        // is missing.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png; backend stand-in at " + server.url());
        server.stop();
    }

    /**
     * Walks depth-first in child order; isShown is false if any ancestor is hidden, and subclasses
     * of TextView such as Button are printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
