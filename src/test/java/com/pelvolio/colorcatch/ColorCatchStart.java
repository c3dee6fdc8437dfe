/*
 * Runs the launch path as a smoke check. The test starts the main activity through the shared
 * Launch helper and prints the visible view tree as indented text. It then draws the decor view
 * into a bitmap and writes that out as a PNG. Native graphics mode makes the drawing produce real
 * pixels.
 */
package com.pelvolio.colorcatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvolio.colorcatch.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric as the launcher does, prints what its screen shows and saves a
 * picture of it to target/screenshots/home.png. Run: mvn -B test -Dtest=ColorCatchStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorCatchStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Launch.start();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + Launch.screen(activity).getClass().getSimpleName());
        print(root, "");

        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero, so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/home.png");
        // mkdirs creates the screenshots directory when it is missing; its result is ignored, and
        // an existing directory causes no error.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextViews print their text and other views their content description. A view with
        // neither prints nothing, but its children are still walked.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
