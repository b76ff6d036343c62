package com.RENVATIX.renvatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric as a device would, against stubs/WebServices.java. */
public class AppHarness {

    static Process server;

    /** A posts-file line; every post shows the image that startServer puts beside the file. */
    static String post(String id, String type, String category, String title, String description) {
        return String.join("\t", id, type, category, "2026-12-01", title, "http://mainhost.example/image.png", description);
    }

    /** Starts the web-services stand-in on these posts, as the README's start does. */
    static void startServer(String... posts) throws Exception {
        Path folder = Files.createTempDirectory("posts");
        Files.write(folder.resolve("posts.tsv"), Arrays.asList(posts), StandardCharsets.UTF_8);
        Files.copy(Path.of("src/main/res/drawable/logo.png"), folder.resolve("image.png"));
        server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/WebServices.java", folder.resolve("posts.tsv").toString())
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) throw new IllegalStateException("WebServices: " + line);
    }

    static void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
    }

    /** Gives this device the id that the app sends as its imei. */
    static void deviceId(String id) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId(id);
    }

    /** Posts a form to the web services, as another client of them would. */
    static String call(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://mainhost.example/webservices/services.php").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Starts First as the launcher would, lets the splash's second pass and opens what it asked for. */
    static MainActivity startApp() {
        Robolectric.buildActivity(First.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return open(MainActivity.class);
    }

    /** Opens the activity that the app asked for last. */
    static <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        return controller.get();
    }

    /** Runs the main thread until done holds, while the app's own threads talk to the server. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the side menu with its button and chooses an entry of one of its spinners. */
    static void choose(MainActivity main, int spinner, int position) {
        main.findViewById(R.id.menu_layout).performClick();
        ((Spinner) main.findViewById(spinner)).setSelection(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Clicks a row's Read More and opens the post screen that it asked for. */
    static ReadMore readMore(MainActivity main, int position) {
        row(main.list_post, position).findViewById(R.id.readmore).performClick();
        return open(ReadMore.class);
    }

    /** The message that the app's dialog shows, once it shows. */
    static String dialogMessage(Dialog dialog) {
        waitFor(dialog::isShowing);
        return ((TextView) dialog.findViewById(R.id.textView1)).getText().toString();
    }

    /** Closes the app's message dialog with its button. */
    static void close(Dialog dialog) {
        dialog.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many posts the main screen lists (the Load More button aside). */
    static int rows(MainActivity main) {
        ListAdapter adapter = main.list_post.getAdapter();
        return adapter == null ? 0 : adapter.getCount() - main.list_post.getFooterViewsCount();
    }

    /** The text of a view of a row. */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row of the list on show, as the list would bind it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
