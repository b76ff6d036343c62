/*
 * Exercises the app under Robolectric in cases that need no posts file: the splash's timing and
 * folder, the side menu and the exit question, no network, no server, a server whose replies a
 * test chooses, and the local favourites store. Most tests start the app through
 * AppHarness.startApp and read the outcome from the main screen's fields, its message dialog and
 * the latest toast. Tests that need chosen replies call startOn, which serves port 80 from this
 * process, and the @After method stops that server so the next test can bind the port again. The
 * reply text sits in an AtomicReference that is read on each request, so a test can switch it
 * midway.
 */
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
import android.view.inputmethod.EditorInfo;

import org.junit.After;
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
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The start, the side menu, exit, no connection, no server or a broken one, and the favourites store. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashMakesTheFolderAndOpensTheMainScreenAfterOneSecond() {
        // setup() runs create, start and resume, so the splash has already made its folder when
        // the next line checks it, while the handoff to the main screen is only scheduled.
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "RenvaTix").isDirectory());
        // Advancing the main looper by 900 ms and then by 100 ms brackets a one-second delay:
        // nothing has started at 900 ms, and the main screen has been asked for at 1000 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(first).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The test expects the splash to finish itself once it has handed off.
        assertTrue(first.isFinishing());
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        MainActivity main = AppHarness.startApp();
        // The drawer starts closed, so its Home entry is not on screen until the menu button
        // toggles the drawer open.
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
        // Choosing the negative button must leave the app running; idling lets the click's handler
        // run before the check.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Each Back shows its own dialog, so the second one is looked up again rather than reused
        // from the first check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNetworkTheServerChoicesWarnAndSavedPagesStillWork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi are reported disconnected, so the app finds no network by either
        // route.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        // A saved article goes into the local database before the start, so Saved Pages has one
        // row to show with no server at all; its image path points at no file.
        new Database_handler_News(RuntimeEnvironment.getApplication())
                .insertArticle("9", "Saved title", "A saved description of some length.", "2026-12-01", "/nowhere.png");
        MainActivity main = AppHarness.startApp();
        // The connection check at start shows its own message in place of any load.
        assertEquals("No Internet Connection Available \n Kindly Check Saved Pages", AppHarness.dialogMessage(main.dialog));

        // Choosing a category that needs the server only shows a toast while offline and lists
        // nothing.
        AppHarness.choose(main, R.id.spinner1, 0);
        assertEquals("No Internet Connection available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHarness.rows(main));

        // Saved Pages reads the local database, so its one row is there at once and no waitFor is
        // needed.
        AppHarness.choose(main, R.id.Spinner_saved_pages, 0);
        assertEquals(1, AppHarness.rows(main));
        assertEquals("Saved title", AppHarness.text(AppHarness.row(main.list_post, 0), R.id.textView_post_title));
    }

    @Test
    public void unreachableServerTimesOut() {
        // No server runs in this test, so the first load can only fail; waitFor allows it up to
        // twenty seconds to reach the time-out toast.
        MainActivity main = AppHarness.startApp();
        AppHarness.waitFor(() -> "Sorry Connection Time Out\n Try Again".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress dialog must be gone and the list must stay empty.
        assertFalse(main.pDialog.isShowing());
        assertEquals(0, AppHarness.rows(main));
    }

    /** Two latest posts: an article, then a post of a category in neither of the app's lists. */
    static final String POSTS = "{\"status\":\"SUCCESS\",\"data\":["
            + "{\"post_ID\":\"r1\",\"title\":\"Article\",\"desc\":\"An article.\",\"date\":\"2026-12-01\","
            + "\"url\":\"http://mainhost.example/image.png\",\"comments\":\"0\",\"categoryId\":\"100\"},"
            + "{\"post_ID\":\"x1\",\"title\":\"Other\",\"desc\":\"A new region.\",\"date\":\"2026-12-01\","
            + "\"url\":\"http://mainhost.example/image.png\",\"comments\":\"0\",\"categoryId\":\"9\"}]}";

    /** The web services that a test serves itself; stopped after the test. */
    HttpServer server;

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges; server stays null in tests
        // that never call startOn.
        if (server != null) server.stop(0);
    }

    /**
     * Serves every request on port 80 with reply's text, sent without a content length, and
     * starts the app on it.
     */
    MainActivity startOn(AtomicReference<String> reply) throws Exception {
        // Binding port 80 throws if an earlier test's server still holds it, which is why
        // stopServer runs after every test.
        server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/", exchange -> {
            // A length of 0 makes HttpServer send the body chunked, with no Content-Length header,
            // which is the case the offline-save test needs.
            exchange.sendResponseHeaders(200, 0);
            // reply is read on every request, so a value set later changes all responses that
            // follow, the image downloads included.
            exchange.getResponseBody().write(reply.get().getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        return AppHarness.startApp();
    }

    @Test
    public void replyTooShortToBeJsonIsAProblemInServer() throws Exception {
        // A two-character reply is expected to give the same Problem in Server message as a broken
        // one and to leave the list empty.
        MainActivity main = startOn(new AtomicReference<>("{}"));
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(main.dialog));
        assertEquals(0, AppHarness.rows(main));
    }

    @Test
    public void replyThatIsNotJsonIsAProblemInServerOnEveryScreen() throws Exception {
        // While replies are still good, the test opens one post from the latest list and one from
        // the favourites list, so both post screens exist for the failure checks later on.
        AtomicReference<String> reply = new AtomicReference<>(POSTS);
        MainActivity main = startOn(reply);
        AppHarness.waitFor(() -> AppHarness.rows(main) == 2);
        ReadMore news = AppHarness.readMore(main, 1);
        AppHarness.choose(main, R.id.spinner_favourite, 0);
        AppHarness.waitFor(() -> !main.pDialog.isShowing() && AppHarness.rows(main) == 2);
        ReadMore favourite = AppHarness.readMore(main, 0);

        // From here every request gets an HTML page, and each screen's server call must end in
        // Problem in Server.
        reply.set("<html>Internal Server Error</html>");
        main.findViewById(R.id.ImageView_refresh).performClick();
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(main.dialog));
        // Each dialog is closed before the next action; dialogMessage only waits until the dialog
        // is showing, so an unclosed dialog would hand back the previous message.
        AppHarness.close(main.dialog);
        AppHarness.choose(main, R.id.spinner1, 0);
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(main.dialog));
        AppHarness.close(main.dialog);
        AppHarness.choose(main, R.id.spinner_prayer, 0);
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(main.dialog));
        AppHarness.close(main.dialog);
        main.search.setText("advent");
        // Search starts from the editor's search action, as the keyboard's search key would start
        // it.
        main.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(main.dialog));
        assertFalse(main.pDialog.isShowing());

        // The news post reports a failed save in dialog, while the favourite post reports a failed
        // delete in dialog2, each with its own message.
        news.favourite.performClick();
        assertEquals(" Not able to saved as Favourite \nDue to Problem in Server ", AppHarness.dialogMessage(news.dialog));
        favourite.delete_button.performClick();
        assertEquals(" Not able to delete the Favourite \nDue to Problem in Server ", AppHarness.dialogMessage(favourite.dialog2));
        assertFalse(favourite.pDialog.isShowing());

        // The comments screen loads its comments as it opens, so its first message comes from that
        // failed load.
        Comment_Page page = PostTest.comments(news);
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(page.dialog));
        AppHarness.close(page.dialog);
        page.comment.setText("A kind word");
        page.fullname.setText("Mary");
        page.emailaddress.setText("mary@example.org");
        page.submitComment.performClick();
        assertEquals(" Problem in Server ", AppHarness.dialogMessage(page.dialog));
        assertFalse(page.pDialog.isShowing());
        // A failed submit must keep the typed comment, so nothing has to be typed again.
        assertEquals("A kind word", page.comment.getText().toString());
    }

    @Test
    public void postOfACategoryInNeitherListOpensAsNews() throws Exception {
        // Row 0 (category 100) opens as Resources, while row 1, whose category 9 is in neither of
        // the app's lists, falls back to opening as News.
        MainActivity main = startOn(new AtomicReference<>(POSTS));
        AppHarness.waitFor(() -> AppHarness.rows(main) == 2);
        assertEquals("r1 Resources", ListsTest.openedAs(main, 0));
        assertEquals("x1 News", ListsTest.openedAs(main, 1));
    }

    @Test
    public void savingOfflineMakesAMissingFolderAndTakesAnImageSentWithoutAContentLength() throws Exception {
        MainActivity main = startOn(new AtomicReference<>(POSTS));
        AppHarness.waitFor(() -> AppHarness.rows(main) == 2);
        File folder = new File(Environment.getExternalStorageDirectory(), "RenvaTix");
        // The splash made this folder and nothing is in it yet, so delete() succeeds and the save
        // must make the folder again.
        assertTrue(folder.delete());
        ReadMore article = AppHarness.readMore(main, 0);
        article.download.performClick();
        assertEquals(" Saved Successfully ", AppHarness.dialogMessage(article.dialog));
        // The image URL is answered with POSTS as well, so the saved file must hold exactly
        // POSTS.length() bytes, read to the end of the chunked body.
        assertEquals(POSTS.length(), folder.listFiles()[0].length());
    }

    @Test
    public void aDeviceWithoutMobileRadioStartsAndLoadsOverWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null entry for mobile stands for a device with no mobile radio, and the start must not
        // fail on it.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHarness.startApp();
        // Reaching the time-out toast shows that the connection check passed on wifi and a load
        // was tried.
        AppHarness.waitFor(() -> "Sorry Connection Time Out\n Try Again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouritesStoreInsertsListsAndDeletesById() {
        News_Database store = new News_Database(RuntimeEnvironment.getApplication());
        // On an empty store loadFavourites returns 0 and leaves the static list empty.
        assertEquals(0, store.loadFavourites());
        assertEquals(Arrays.asList(), News_Database.favt_data);
        // A value that holds a comma must come back whole, as the list check below shows.
        store.insertFavourite("first, with a comma");
        store.insertFavourite("second");
        assertEquals(2, store.loadFavourites());
        assertEquals(Arrays.asList("first, with a comma", "second"), News_Database.favt_data);
        // Row ids are counted from 1 in insertion order.
        assertEquals(Arrays.asList("1", "2"), News_Database.favt_icd_coulmn_ID);
        assertTrue(News_Database.favt_data_hash.contains("second"));
        // Deleting id 1 removes the first entry; the remaining entry keeps id 2 rather than being
        // numbered again.
        store.deleteEntry(1);
        assertEquals(1, store.loadFavourites());
        assertEquals(Arrays.asList("second"), News_Database.favt_data);
        assertEquals(Arrays.asList("2"), News_Database.favt_icd_coulmn_ID);
    }
}
