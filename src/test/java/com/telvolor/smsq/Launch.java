/*
 * Starts one activity under Robolectric with native graphics so it can be seen off a device. The
 * backend is served from stubs/seed/seed.json first, and the activity class and intent extras come
 * from system properties. After TestSupport.settle, the decor view's visible text is printed depth
 * first and the view is drawn into target/screen.png. TestSupport.stop runs last, after the
 * capture.
 */
package com.telvolor.smsq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs one screen of the app in Robolectric against the backend stand-in with the
 * sample seed, prints the screen's visible text and writes target/screen.png. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        TestSupport.serve(new File("stubs/seed/seed.json"));
        // The activity property is a class name relative to this package and defaults to
        // view.MainActivity. An unknown name throws ClassNotFoundException here.
        Class<?> screen = Class.forName("com.telvolor.smsq." + System.getProperty("activity", "view.MainActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are comma-separated key=value pairs. An unset property splits into one empty
        // item, which has no '=' and is skipped. Values of digits with an optional minus become
        // int extras, so a=5,b=x,c=-2 gives ints 5 and -2 and the string x. Digits beyond int
        // range make parseInt throw.
        for (String extra : System.getProperty("extras", "").split(",")) {
            // The limit of 2 keeps any later '=' in the value, so k=a=b stores the string a=b
            // under k.
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                if (pair[1].matches("-?\\d+")) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        TestSupport.settle();
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // with a real size by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        TestSupport.stop();
    }

    /**
     * Walks children in order, depth first. A view that is not shown is skipped with its whole
     * subtree. Any TextView subclass with non-empty text prints, buttons and edit boxes included.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
