/*
 * Checks the favorites feature end to end. FavoritesActivity should list saved rows newest first,
 * or show an empty-state text when there are none. Tapping a row should open the player, and
 * pressing back should answer RESULT_OK. The test also checks the FavoritesDBAdapter queries
 * directly and that the main menu opens the favorites screen.
 */
package com.dormetro.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * JUnit builds a new test instance for each method, so each test opens its own adapter on the
     * app's songs.db; the rows it inserts are what the activity then reads.
     */
    private final FavoritesDBAdapter favorites = new FavoritesDBAdapter(RuntimeEnvironment.getApplication()).open();

    @Test
    public void listsFavoritesNewestFirstOpensTheTappedOneAndAnswersOkOnBack() {
        favorites.insertFavorite("a", "Song a");
        favorites.insertFavorite("b", "Song b");
        favorites.insertFavorite("c", "Song c");
        // The rows are inserted before setup so that they are already in the table when the
        // activity first loads its list.
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.favorites_recycler_view);
        // Rows inserted in the order a, b, c must show as c, b, a, newest first.
        assertEquals(Arrays.asList("Song c", "Song b", "Song a"), LyricListTest.titles(list));
        assertEquals(View.GONE, activity.findViewById(R.id.favorite_text).getVisibility());

        LyricListTest.tap(list, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 of the newest-first list is "Song b", so the tap should pass fid "b" as the
        // video_id extra.
        assertEquals("b", started.getStringExtra("video_id"));

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withNoFavoritesTheEmptyTextShows() {
        TextView text = Robolectric.buildActivity(FavoritesActivity.class).setup().get().findViewById(R.id.favorite_text);

        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("No favorites saved yet", text.getText());
    }

    @Test
    public void adapterFindsDeletesAndFetchesFavorites() {
        long rowId = favorites.insertFavorite("vid1", "Song one");
        favorites.insertFavorite("vid2", "Song two");

        // These cursors are read without moveToFirst, so the test requires the fetch methods to
        // return cursors already placed on the first match; column 2 is ftitle and column 1 is
        // fid.
        assertEquals("Song one", favorites.fetchIDFavorites("vid1").getString(2));
        assertEquals(1, favorites.fetchIDFavorite("vid2").getCount());
        Cursor row = favorites.fetchFavorite(rowId);
        assertEquals("vid1", row.getString(1));

        // Deleting by fid reports whether a row went away, so an fid that was never saved gives
        // false.
        assertTrue(favorites.deleteFavorite("vid1"));
        assertEquals(0, favorites.fetchIDFavorite("vid1").getCount());
        assertFalse(favorites.deleteFavorite("never-saved"));
        // Of the two rows inserted, only vid2 should be left.
        assertEquals(1, favorites.fetchAllFavorites().getCount());
    }

    @Test
    public void menuItemOpensFavorites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // clickMenuItem returns the handler's result, which is true for the favorites item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.favorites));
        assertEquals(FavoritesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
