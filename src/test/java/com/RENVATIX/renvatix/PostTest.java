package com.RENVATIX.renvatix;

import static com.RENVATIX.renvatix.AppHarness.choose;
import static com.RENVATIX.renvatix.AppHarness.close;
import static com.RENVATIX.renvatix.AppHarness.dialogMessage;
import static com.RENVATIX.renvatix.AppHarness.open;
import static com.RENVATIX.renvatix.AppHarness.post;
import static com.RENVATIX.renvatix.AppHarness.readMore;
import static com.RENVATIX.renvatix.AppHarness.row;
import static com.RENVATIX.renvatix.AppHarness.rows;
import static com.RENVATIX.renvatix.AppHarness.startApp;
import static com.RENVATIX.renvatix.AppHarness.text;
import static com.RENVATIX.renvatix.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The post screen, the comments screen and the saved pages, from the main screen's lists. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * The description carries HTML tags, and the post screen must pass it to its web view
     * unchanged.
     */
    static final String DESCRIPTION = "<p>The whole description of the Vatican post, longer than its row shows.</p>";

    @BeforeClass
    public static void server() throws Exception {
        List<String> posts = new ArrayList<>();
        posts.add(post("n1", "News", "2", "Vatican post", DESCRIPTION));
        posts.add(post("q1", "Resources", "100", "Article post", "An article that nobody comments on."));
        posts.add(post("q2", "Resources", "236", "Question post", "A question that a test comments on."));
        // Eleven favourites of these prayers make a second favourites page of one row in the last
        // test.
        for (int i = 1; i <= 11; i++) {
            posts.add(post("pr" + i, "Prayer", "11", "Angel prayer " + i, "A prayer to the angels, number " + i + "."));
        }
        AppHarness.startServer(posts.toArray(new String[0]));
    }

    @AfterClass
    public static void stop() throws Exception {
        AppHarness.stopServer();
    }

    static MainActivity latest() {
        MainActivity main = startApp();
        // Three rows mean the latest list has arrived.
        waitFor(() -> rows(main) == 3);
        return main;
    }

    @Test
    public void readMoreShowsThePostAndOffersCommentsOnlyForNewsAndResources() {
        MainActivity main = latest();
        ReadMore news = readMore(main, 0);
        assertEquals("Vatican post", news.title_post.getText().toString());
        // The web view receives the whole description with its tags, not the six-character excerpt
        // that a row shows.
        assertEquals(DESCRIPTION, shadowOf(news.webview).getLastLoadDataWithBaseURL().data);
        assertNotNull(news.Image.getDrawable());
        assertEquals(View.VISIBLE, news.view_commetns.getVisibility());
        // The resources post offers comments too; only the prayer below hides the entry, as GONE.
        assertEquals(View.VISIBLE, readMore(main, 1).view_commetns.getVisibility());

        choose(main, R.id.spinner_prayer, 0);
        waitFor(() -> rows(main) == 10);
        ReadMore prayer = readMore(main, 0);
        assertEquals("Angel prayer 1", prayer.title_post.getText().toString());
        assertEquals(View.GONE, prayer.view_commetns.getVisibility());
    }

    @Test
    public void favouriteSavesOnTheServerOncePerDevice() {
        AppHarness.deviceId("device-13");
        ReadMore news = readMore(latest(), 0);
        news.favourite.performClick();
        assertEquals(" Saved as Favourite ", dialogMessage(news.dialog));
        close(news.dialog);
        // A second save from the same device reports it is already saved, so the server keeps one
        // favourite per device and post.
        news.favourite.performClick();
        assertEquals(" Already saved as Favourite ", dialogMessage(news.dialog));
    }

    @Test
    public void deletingAFavouriteRemovesItOnTheServerAndGoesBackToTheMainScreen() throws Exception {
        // The favourite is set straight on the server, so device-14's news favourites hold exactly
        // n1.
        AppHarness.call("key=set_fav&imei=device-14&post_id=n1");
        AppHarness.deviceId("device-14");
        MainActivity main = latest();
        choose(main, R.id.spinner_favourite, 0);
        waitFor(() -> rows(main) == 1);
        ReadMore favourite = readMore(main, 0);
        // A post opened from the favourites list shows its delete controls.
        assertEquals(View.VISIBLE, favourite.delete_layout.getVisibility());
        favourite.delete_button.performClick();
        assertEquals(" Favourite Deleted ", dialogMessage(favourite.dialog2));
        close(favourite.dialog2);
        // Closing the delete message finishes the post screen, and open() below checks that it
        // asked for the main screen.
        assertTrue(favourite.isFinishing());

        MainActivity again = open(MainActivity.class);
        choose(again, R.id.spinner_favourite, 0);
        // With its only favourite gone, the first favourites page is empty and reports No More
        // Data.
        assertEquals(" No More Data Available ", dialogMessage(again.dialog));
        assertEquals(0, rows(again));
    }

    @Test
    public void savingOfflineStoresTheImageAndThePostForSavedPages() {
        MainActivity main = latest();
        choose(main, R.id.Spinner_saved_pages, 0);
        // No page has been saved yet in this test, so Saved Pages starts empty.
        assertEquals(" No Item is Saved ", dialogMessage(main.dialog));
        close(main.dialog);

        ReadMore news = readMore(main, 0);
        news.download.performClick();
        assertEquals(" Saved Successfully ", dialogMessage(news.dialog));
        File[] images = new File(Environment.getExternalStorageDirectory(), "RenvaTix").listFiles();
        assertEquals(1, images.length);
        // startServer copies logo.png as the posts' image, so the saved file must be as long as
        // logo.png.
        assertEquals(new File("src/main/res/drawable/logo.png").length(), images[0].length());

        choose(main, R.id.Spinner_saved_pages, 0);
        assertEquals(1, rows(main));
        ReadMore saved = readMore(main, 0);
        assertEquals("Vatican post", saved.title_post.getText().toString());
        assertEquals(View.VISIBLE, saved.delete_layout.getVisibility());
        // A saved page offers delete but hides the download button, which keeps its space.
        assertEquals(View.INVISIBLE, saved.download.getVisibility());
        // The saved page's image is a bitmap read back from the stored file.
        assertNotNull(((BitmapDrawable) saved.Image.getDrawable()).getBitmap());
    }

    @Test
    public void deletingASavedPageRemovesItFromSavedPages() {
        // The prayer goes straight into the local prayer store, so entry 1 of Saved Pages holds
        // exactly this one row.
        new Databasehandler(RuntimeEnvironment.getApplication())
                .insertPrayer("pr1", "Saved prayer", "A prayer kept on this device.", "2026-12-01", "/nowhere.png");
        MainActivity main = latest();
        choose(main, R.id.Spinner_saved_pages, 1);
        assertEquals(1, rows(main));
        ReadMore saved = readMore(main, 0);
        saved.delete_button.performClick();
        assertEquals(" Deleted Successfully ", dialogMessage(saved.dialog2));
        close(saved.dialog2);

        MainActivity again = open(MainActivity.class);
        choose(again, R.id.Spinner_saved_pages, 1);
        assertEquals(" No Item is Saved ", dialogMessage(again.dialog));
    }

    @Test
    public void shareOffersTheStoreLinkThroughTheChooser() {
        ReadMore news = readMore(latest(), 0);
        news.share.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Share starts a chooser that wraps a text intent; that text must hold the app's store
        // link for this package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.RENVATIX.renvatix"));
    }

    @Test
    public void backFromAPostOpensTheMainScreen() {
        ReadMore news = readMore(latest(), 0);
        news.image_back.performClick();
        // The back image finishes the post screen and asks for the main screen, which open() then
        // checks.
        assertTrue(news.isFinishing());
        open(MainActivity.class);
    }

    static Comment_Page comments(ReadMore post) {
        post.view_commetns.performClick();
        Comment_Page page = open(Comment_Page.class);
        // Waiting for the progress dialog to close means the load's own message, if any, is
        // already showing when the caller reads page.dialog.
        waitFor(() -> !page.pDialog.isShowing());
        return page;
    }

    @Test
    public void commentsListTheirAuthorInCapitalsAndSayWhenThereAreNone() throws Exception {
        // The comment is posted straight to the server with its author in lower case, so the
        // screen must show it upper-cased and dated today.
        AppHarness.call("key=do_comment&post_id=n1&username=mary&email=mary@example.org&comment_content=Lovely+news");
        MainActivity main = latest();
        Comment_Page page = comments(readMore(main, 0));
        assertEquals(1, page.comment_list.getAdapter().getCount());
        View comment = row(page.comment_list, 0);
        assertEquals("MARY", text(comment, R.id.textView_comment_author));
        assertEquals(LocalDate.now().toString(), text(comment, R.id.TextView_comment_date));
        assertEquals("Lovely news", text(comment, R.id.TextView_comment_description));

        Comment_Page none = comments(readMore(main, 1));
        // The second row's post has no comments, so the screen says so in its dialog.
        assertEquals(" No Comment is posted ", dialogMessage(none.dialog));
    }

    @Test
    public void postingACommentNeedsEveryFieldAndThenSendsIt() throws Exception {
        ReadMore article = readMore(latest(), 2);
        Comment_Page page = comments(article);
        // q2 has no comments yet, so the no-comment message from the load is closed first.
        close(page.dialog);
        // Each step fills one more field; the expected messages show the fields checked in order:
        // comment, name, email, then the email's form, where the last address has no @.
        String[][] steps = {
            {"", "", "", "Please fill Comment"},
            {"¡Feliz Navidad! café", "", "", "Please fill your name"},
            {"¡Feliz Navidad! café", "José Núñez", "", "Please fill a email address "},
            {"¡Feliz Navidad! café", "José Núñez", "john.example.org", "Please fill a valid email address "},
        };
        for (String[] step : steps) {
            page.comment.setText(step[0]);
            page.fullname.setText(step[1]);
            page.emailaddress.setText(step[2]);
            page.submitComment.performClick();
            assertEquals(step[3], dialogMessage(page.dialog));
            close(page.dialog);
        }
        // No rejected attempt may reach the server, so q2's comment list is still empty.
        assertTrue(AppHarness.call("key=get_comments&post_id=q2").contains("\"data\":[]"));

        // An address with capitals, digits, a hyphen and a several-part domain must pass the
        // check.
        page.emailaddress.setText("john@St-Mary2.example.co.uk");
        page.submitComment.performClick();
        assertEquals(" Your Comment is awaiting moderation \n Thank you ", dialogMessage(page.dialog));
        // The send ends off the main thread, so the test waits for the cleared comment field
        // before it checks the others.
        waitFor(() -> page.comment.getText().length() == 0);
        assertEquals("", page.fullname.getText().toString());
        assertEquals("", page.emailaddress.getText().toString());

        Comment_Page again = comments(article);
        assertEquals(1, again.comment_list.getAdapter().getCount());
        // Non-ASCII text must come back unchanged, and upper-casing the author must cover accented
        // letters.
        assertEquals("JOSÉ NÚÑEZ", text(row(again.comment_list, 0), R.id.textView_comment_author));
        assertEquals("¡Feliz Navidad! café", text(row(again.comment_list, 0), R.id.TextView_comment_description));
    }

    @Test
    public void favouritePrayersOpenAsFavouritesAfterLoadMore() throws Exception {
        for (int i = 1; i <= 11; i++) {
            AppHarness.call("key=set_fav&imei=device-5&post_id=pr" + i);
        }
        AppHarness.deviceId("device-5");
        MainActivity main = latest();
        choose(main, R.id.spinner_favourite, 1);
        waitFor(() -> rows(main) == 10);
        main.btnLoadMore.performClick();
        waitFor(() -> rows(main) == 11);
        // After Load More the first row must still open as a favourite prayer, with delete shown.
        ReadMore prayer = readMore(main, 0);
        assertEquals(View.VISIBLE, prayer.delete_layout.getVisibility());
        prayer.delete_button.performClick();
        assertEquals(" Favourite Deleted ", dialogMessage(prayer.dialog2));
        // Deleting removes pr1 from device-5's favourites on the server, as a direct get_fav of
        // page 1 confirms.
        assertFalse(AppHarness.call("key=get_fav&page=1&imei=device-5").contains("\"pr1\""));
    }
}
