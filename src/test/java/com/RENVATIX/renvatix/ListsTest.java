package com.RENVATIX.renvatix;

import static com.RENVATIX.renvatix.AppHarness.choose;
import static com.RENVATIX.renvatix.AppHarness.post;
import static com.RENVATIX.renvatix.AppHarness.row;
import static com.RENVATIX.renvatix.AppHarness.rows;
import static com.RENVATIX.renvatix.AppHarness.startApp;
import static com.RENVATIX.renvatix.AppHarness.text;
import static com.RENVATIX.renvatix.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The lists of the main screen, against the web-services stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @BeforeClass
    public static void server() throws Exception {
        List<String> posts = new ArrayList<>();
        posts.add(post("r1", "Resources", "100", "Article one", "An article about reading the psalms every day, dear reader."));
        posts.add(post("r2", "Resources", "236", "Question one", "A question and its answer about Advent candles."));
        posts.add(post("a1", "News", "4", "Asia news", "News from the Asia-Pacific region about a youth meeting."));
        // Eleven posts of category 2 give a ten-row first page, a second page of exactly one row
        // and an empty third page.
        for (int i = 1; i <= 11; i++) {
            posts.add(post("v" + i, "News", "2", "Vatican " + i, "Vatican news number " + i + " with a long description."));
        }
        // The two prayers are in different categories, so choosing the first prayer entry lists
        // only one of them.
        posts.add(post("p1", "Prayer", "11", "Angel prayer", "Angel of God, my guardian dear, be at my side."));
        posts.add(post("p2", "Prayer", "3", "Jesus prayer", "Most Sacred Heart of Jesus, I trust in you."));
        AppHarness.startServer(posts.toArray(new String[0]));
    }

    @AfterClass
    public static void stop() throws Exception {
        AppHarness.stopServer();
    }

    /** Clicks a row's Read More and returns how it asked ReadMore to open the post. */
    static String openedAs(MainActivity main, int position) {
        row(main.list_post, position).findViewById(R.id.readmore).performClick();
        // getNextStartedActivity takes the intent off the queue, so consecutive openedAs calls
        // each see their own click.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadMore.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("ID") + " " + opened.getStringExtra("Identify");
    }

    @Test
    public void latestPostsAreListedAndOpenByTheirCategory() {
        MainActivity main = startApp();
        // The first load of the latest posts fills one page of ten rows.
        waitFor(() -> rows(main) == 10);
        View first = row(main.list_post, 0);
        assertEquals("Article one", text(first, R.id.textView_post_title));
        // The row shows only the first six characters of the description: "An art".
        assertEquals("An art", text(first, R.id.textView_description));
        assertEquals("2026-12-01", text(first, R.id.textView_date_posted));
        assertEquals(" Comments(0)", text(first, R.id.TextView_comments));
        // The image view must hold a drawable, whether the picture has arrived or the loading
        // image is still shown.
        assertNotNull(((ImageView) first.findViewById(R.id.imageView1)).getDrawable());
        assertEquals("r1 Resources", openedAs(main, 0));
        assertEquals("r2 Resources", openedAs(main, 1));
        assertEquals("a1 News", openedAs(main, 2));
    }

    @Test
    public void refreshAndHomeLoadTheLatestPostsFromPageOne() {
        MainActivity main = startApp();
        waitFor(() -> rows(main) == 10);
        main.btnLoadMore.performClick();
        // One Load More brings the latest list from ten to fourteen rows.
        waitFor(() -> rows(main) == 14);
        main.findViewById(R.id.ImageView_refresh).performClick();
        // Refresh starts again from page one, so the list drops back to ten rows rather than
        // adding to fourteen.
        waitFor(() -> rows(main) == 10);

        choose(main, R.id.spinner1, 1);
        waitFor(() -> rows(main) == 1);
        main.findViewById(R.id.menu_layout).performClick();
        // Home after a category also loads page one of the latest posts, and its Load More reaches
        // fourteen again, so the category's paging is not carried over.
        main.textview_home.performClick();
        waitFor(() -> rows(main) == 10);
        assertEquals("Article one", text(row(main.list_post, 0), R.id.textView_post_title));
        main.btnLoadMore.performClick();
        waitFor(() -> rows(main) == 14);
    }

    @Test
    public void clearingAndRefillingTheListsForTheNextLoadLeavesTheShownListAlone() {
        MainActivity main = startApp();
        waitFor(() -> rows(main) == 10);
        // Every list that a load fills is emptied and given one dummy value, as the next load
        // would do before it fills them.
        for (List<String> list : List.of(main.News_ID, main.News_Images, main.News_Title, main.News_decription,
                main.News_dateposted, main.News_Commetns, main.Main_Page_Categories)) {
            list.clear();
            list.add("x");
        }
        // Laying the list out at a new height makes it build its rows again from its adapter,
        // which must still report ten rows.
        main.list_post.layout(0, 0, main.list_post.getWidth(), main.list_post.getHeight() + 1);
        assertEquals(10, rows(main));
    }

    @Test
    public void newsRegionListsItsPosts() {
        MainActivity main = startApp();
        choose(main, R.id.spinner1, 1);
        // Entry 1 of the first spinner lists only a1, the one category 4 post.
        waitFor(() -> rows(main) == 1);
        View asia = row(main.list_post, 0);
        assertEquals("Asia news", text(asia, R.id.textView_post_title));
        // News rows show their comment count.
        assertEquals(View.VISIBLE, asia.findViewById(R.id.TextView_comments).getVisibility());
        assertEquals("a1 News", openedAs(main, 0));
    }

    @Test
    public void prayerCategoryListsItsPrayers() {
        MainActivity main = startApp();
        choose(main, R.id.spinner_prayer, 0);
        waitFor(() -> rows(main) == 1);
        View angel = row(main.list_post, 0);
        assertEquals("Angel prayer", text(angel, R.id.textView_post_title));
        // Prayer rows keep the comment count's space but hide it (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, angel.findViewById(R.id.TextView_comments).getVisibility());
        assertEquals("p1 Prayer", openedAs(main, 0));
    }

    @Test
    public void resourcesCategoryListsItsPosts() {
        MainActivity main = startApp();
        // Entry 1 of the resources spinner lists only r2, the one category 236 post.
        choose(main, R.id.Spinner_Resources, 1);
        waitFor(() -> rows(main) == 1);
        assertEquals("Question one", text(row(main.list_post, 0), R.id.textView_post_title));
        assertEquals("r2 Resources", openedAs(main, 0));
    }

    @Test
    public void favouritesListThisDevicesFavourites() throws Exception {
        // device-8 gets one favourite each of news, prayer and resource; the favourite of another
        // device must not appear in any of its lists.
        for (String post : new String[] {"a1", "p1", "r2"}) {
            AppHarness.call("key=set_fav&imei=device-8&post_id=" + post);
        }
        AppHarness.call("key=set_fav&imei=another-device&post_id=v1");
        AppHarness.deviceId("device-8");
        MainActivity main = startApp();
        waitFor(() -> rows(main) == 10);
        choose(main, R.id.spinner_favourite, 0);
        waitFor(() -> rows(main) == 1);
        assertEquals("a1 favourite_News", openedAs(main, 0));
        choose(main, R.id.spinner_favourite, 1);
        // The favourites entries are shown through one adapter, and each list has one row, so the
        // row count alone cannot show the new list has arrived; the wait also checks the adapter's
        // Identification.
        waitFor(() -> rows(main) == 1 && main.prayer_lazy_adapter.Identification.equals("favourite_Prayers"));
        assertEquals("p1 favourite_Prayers", openedAs(main, 0));
        choose(main, R.id.spinner_favourite, 2);
        waitFor(() -> rows(main) == 1 && main.prayer_lazy_adapter.Identification.equals("favourite_Resources"));
        assertEquals("r2 favourite_Resources", openedAs(main, 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilAnEmptyPageHidesIt() {
        MainActivity main = startApp();
        choose(main, R.id.spinner1, 0);
        waitFor(() -> rows(main) == 10);
        main.btnLoadMore.performClick();
        // The second page adds exactly the eleventh Vatican post, at position 10.
        waitFor(() -> rows(main) == 11);
        assertEquals("Vatican 11", text(row(main.list_post, 10), R.id.textView_post_title));
        main.btnLoadMore.performClick();
        // The third page is empty, so the app reports no more data and then hides Load More,
        // keeping the eleven rows.
        assertEquals(" No More Data Available ", AppHarness.dialogMessage(main.dialog));
        waitFor(() -> main.btnLoadMore.getVisibility() == View.GONE);
        assertEquals(11, rows(main));
    }

    @Test
    public void searchListsMatchesOfEveryTypeAndABlankSearchOnlyToasts() {
        MainActivity main = startApp();
        waitFor(() -> rows(main) == 10);
        main.search.setText("");
        // A blank search only shows a toast and leaves the ten rows as they are.
        main.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(" No search for Blank data ", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows(main));

        // "DEAR" in capitals matches "dear" in r1 and in p1, so the expected search ignores case
        // and spans post types; the resource is listed before the prayer.
        main.search.setText("DEAR");
        main.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(main) == 2);
        assertEquals("r1 Resources", openedAs(main, 0));
        assertEquals("p1 Prayer", openedAs(main, 1));
    }

    @Test
    public void categoryTheServerDoesNotKnowSaysNoDataAndHidesLoadMore() {
        MainActivity main = startApp();
        waitFor(() -> rows(main) == 10);
        choose(main, R.id.spinner1, 6);
        assertEquals(" No Data Available ", AppHarness.dialogMessage(main.dialog));
        waitFor(() -> main.btnLoadMore.getVisibility() == View.GONE);
        assertEquals(0, rows(main));
    }
}
