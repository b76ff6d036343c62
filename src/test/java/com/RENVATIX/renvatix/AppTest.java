package com.RENVATIX.renvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The start, the side menu, exit, no connection, no server or a broken one, and the favourites store. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashMakesTheFolderAndOpensTheMainScreenAfterOneSecond() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "RenvaTix").isDirectory());
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(first).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        MainActivity main = AppHarness.startApp();
        assertFalse(main.textview_home.isShown());
        main.findViewById(R.id.menu_layout).performClick();
        assertTrue(main.textview_home.isShown());
        assertEquals(7, main.spiner.getAdapter().getCount());
        main.findViewById(R.id.menu_layout).performClick();
        assertFalse(main.textview_home.isShown());
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity main = AppHarness.startApp();
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNetworkTheServerChoicesWarnAndSavedPagesStillWork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        new Database_handler_News(RuntimeEnvironment.getApplication())
                .insertArticle("9", "Saved title", "A saved description of some length.", "2026-12-01", "/nowhere.png");
        MainActivity main = AppHarness.startApp();
        assertEquals("No Internet Connection Available \n Kindly Check Saved Pages", AppHarness.dialogMessage(main.dialog));

        AppHarness.choose(main, R.id.spinner1, 0);
        assertEquals("No Internet Connection available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHarness.rows(main));

        AppHarness.choose(main, R.id.Spinner_saved_pages, 0);
        assertEquals(1, AppHarness.rows(main));
        assertEquals("Saved title", AppHarness.text(AppHarness.row(main.list_post, 0), R.id.textView_post_title));
    }

    @Test
    public void unreachableServerTimesOut() {
        MainActivity main = AppHarness.startApp();
        AppHarness.waitFor(() -> "Sorry Connection Time Out\n Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.pDialog.isShowing());
        assertEquals(0, AppHarness.rows(main));
    }

    @Test
    public void replyTooShortToBeJsonIsAProblemInServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            MainActivity main = AppHarness.startApp();
            assertEquals(" Problem in Server ", AppHarness.dialogMessage(main.dialog));
            assertEquals(0, AppHarness.rows(main));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void favouritesStoreInsertsListsAndDeletesById() {
        News_Database store = new News_Database(RuntimeEnvironment.getApplication());
        store.insertStudent("first");
        store.insertStudent("second");
        assertEquals(2, store.getContactsCount());
        assertEquals(Arrays.asList("first", "second"), News_Database.favt_data);
        assertEquals(Arrays.asList("1", "2"), News_Database.favt_icd_coulmn_ID);
        assertTrue(News_Database.favt_data_hash.contains("second"));
        store.deleteEntry(1);
        assertEquals(1, store.getContactsCount());
        assertEquals(Arrays.asList("second"), News_Database.favt_data);
        assertEquals(Arrays.asList("2"), News_Database.favt_icd_coulmn_ID);
    }
}
