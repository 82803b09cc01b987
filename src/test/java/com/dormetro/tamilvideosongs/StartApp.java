/*
 * Starts MainActivity on the default database file, prints each title the lyric list shows, and
 * saves a PNG of the whole window. Native graphics mode makes the drawing produce real pixels
 * rather than an empty bitmap.
 */
package com.dormetro.tamilvideosongs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** Starts the app, prints the titles that the list shows and writes target/main.png (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the pending main-thread work first lets the data arrive and the rows lay out
        // before they are read or drawn.
        shadowOf(Looper.getMainLooper()).idle();
        for (String title : LyricListTest.titles(activity.findViewById(R.id.lyric_recycler_view))) {
            System.out.println(title);
        }

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; if the width or height were 0, createBitmap
        // would throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        try (OutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
