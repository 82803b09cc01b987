/*
 * Drives LyricFragment inside MainActivity against a JSON file that FirebaseDatabase reads. Each
 * test writes songs under "tamilsongs" and points the firebase.database property at that file
 * before starting the activity. The tests cover filtering to "Tamil Lyric" songs, newest key
 * first, the 50-song limit, tap-to-play and the jump-to-top button. They also check that a removed
 * fragment stops listening. titles and tap are shared with FavoritesTest.
 */
package com.dormetro.tamilvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyricListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetDatabase() {
        // Clearing the property sends later tests back to the default database file, so one test's
        // songs never leak into another.
        System.clearProperty("firebase.database");
    }

    /** Starts the app on songs of the given types: song i has id "id i" and title "Title i". */
    private MainActivity startWith(List<String> types) throws Exception {
        JSONObject songs = new JSONObject();
        for (int i = 0; i < types.size(); i++) {
            // Zero-padded keys sort by index because Query orders matches by key: "k09" comes
            // before "k10", whereas unpadded "k10" would sort before "k2".
            songs.put(String.format("k%02d", i), new JSONObject().put("videoID", "id " + i)
                    .put("videoTitle", "Title " + i).put("videoType", types.get(i)));
        }
        File file = folder.newFile();
        Files.write(file.toPath(), new JSONObject().put("tamilsongs", songs).toString().getBytes());
        // Query reads this property each time a listener is added, so it must be set before the
        // activity starts listening.
        System.setProperty("firebase.database", file.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main thread, such as layout after the data arrives, so that
        // rows exist before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Only child views that are laid out are read, so this returns the visible rows in screen
     * order and not everything in the adapter.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // One pixel inside the row's top-left corner, so findChildViewUnder resolves to this row
        // and not to its neighbour.
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up events are 10 ms apart, well under the long-press timeout, so
        // GestureDetector reads them as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void startShowsTheLyricVideosNewestKeyFirst() throws Exception {
        MainActivity activity = startWith(Arrays.asList("Tamil Lyric", "Tamil Trailer", "Tamil Lyric"));

        // Of types Lyric, Trailer, Lyric only indexes 0 and 2 match, and the newest key comes
        // first: "Title 2", then "Title 0".
        assertEquals(Arrays.asList("Title 2", "Title 0"), titles(activity.findViewById(R.id.lyric_recycler_view)));
    }

    @Test
    public void tapOnARowOpensThePlayerWithThatRowsVideo() throws Exception {
        MainActivity activity = startWith(Arrays.asList("Tamil Lyric", "Tamil Lyric", "Tamil Lyric"));

        tap(activity.findViewById(R.id.lyric_recycler_view), 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        // Newest first, the rows are ids 2, 1, 0, so row 1 is "id 1".
        assertEquals("id 1", started.getStringExtra("video_id"));
    }

    @Test
    public void fabScrollsBackToTheFirstOfTheLast50() throws Exception {
        MainActivity activity = startWith(Collections.nCopies(51, "Tamil Lyric"));
        RecyclerView list = activity.findViewById(R.id.lyric_recycler_view);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Of 51 songs, only the last 50 keys, k01 to k50, are kept, and k00 is dropped.
        assertEquals(50, list.getAdapter().getItemCount());

        list.scrollToPosition(49);
        shadowOf(Looper.getMainLooper()).idle();
        // This proves the list really moved before the button is tested.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        activity.findViewById(R.id.lyric_fab_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        // After the jump, row 0 is the newest key, k50, which holds "Title 50".
        assertEquals("Title 50", titles(list).get(0));
    }

    @Test
    public void aRemovedListStopsFollowingTheDatabase() throws Exception {
        FragmentManager fragments = startWith(Arrays.asList("Tamil Lyric")).getSupportFragmentManager();
        LyricFragment lyrics = (LyricFragment) fragments.findFragmentById(R.id.lyric_fragment);
        fragments.beginTransaction().remove(lyrics).commitNow();

        System.clearProperty("firebase.database");
        // Every listener still added rereads the now-default file. The fragment's list keeping its
        // one item shows that the removed fragment detached its listener.
        FirebaseDatabase.changed();
        assertEquals(1, lyrics.youtubeVideoModelArrayListLyric.size());
    }
}
