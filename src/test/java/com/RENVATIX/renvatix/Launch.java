package com.RENVATIX.renvatix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: Robolectric hosts it here. Run the web-services stand-in first (see the
 * README), then: mvn test -Dtest=Launch. It starts First as the launcher would, opens the main
 * screen that First asks for, prints what that lists and saves its picture in target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity main = AppHarness.startApp();
        AppHarness.waitFor(() -> !main.pDialog.isShowing());
        for (int i = 0; i < AppHarness.rows(main); i++) {
            View row = AppHarness.row(main.list_post, i);
            System.out.println(AppHarness.text(row, R.id.textView_post_title) + " | "
                    + AppHarness.text(row, R.id.textView_date_posted) + " |"
                    + AppHarness.text(row, R.id.TextView_comments));
        }
        // let the images arrive and the screen lay itself out
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved in target/main-screen.png");
    }
}
