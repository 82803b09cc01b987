/*
 * Shows the favorite videos stored in the local database as a vertical list, highest row ID first,
 * and opens the player for a tapped item. onCreate opens the database adapter, sets up the toolbar
 * and RecyclerView, attaches the tap listener, starts loading an interstitial ad, and then fills
 * the list from a cursor. The list field is shared: fillFavorites rebuilds it, and the tap
 * listener reads it by position, so it must match what the adapter shows. The database connection
 * stays open while the activity lives and is closed in onDestroy.
 */
package com.dormetro.tamilvideosongs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

public class FavoritesActivity extends AppCompatActivity {
    private RecyclerView favoritesrecyclerView;
    private TextView favoritetext;
    private InterstitialAd mInterstitialAd;
    private YoutubeFavoriteAdapter favoritesadapter;
    /**
     * Starts empty. fillFavorites clears and refills it, and the tap listener indexes it by
     * adapter position, so its order must stay the same as the adapter's.
     */
    ArrayList <YoutubeVideoModel> youtubeVideoModelArrayListFavorites = generateDummyVideoList();
    private FavoritesDBAdapter fhlp;
    private Cursor favcursor;
    private Toolbar ftoolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites);

        /**
         * Enable database connection to read Favorites from local DB
         */
        fhlp = new FavoritesDBAdapter(this);
        // This must run before fillFavorites, because fetchAllFavorites queries the database that
        // open sets up.
        fhlp.open();

        //Initialize Toolbar
        ftoolbar = findViewById(R.id.ftoolbar);
        setSupportActionBar(ftoolbar);
        this.setTitle(getResources().getString(R.string.favorites_name));

        // Get the recycler view
        favoritesrecyclerView = findViewById(R.id.favorites_recycler_view);
        setUpRecyclerView();


        // Set the empty-list text and the item click listener
        favoritetext = findViewById(R.id.favorite_text);
        // The position reported here indexes the favorites list directly, which works because the
        // adapter is built from that same list.
        favoritesrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, favoritesrecyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The ad appears only if one has finished loading, and the player starts in either
                // case.
                iAd();
                // Only the video ID is passed, under the key "video_id".
                startActivity(new Intent(FavoritesActivity.this, YoutubePlayerActivity.class).putExtra("video_id", youtubeVideoModelArrayListFavorites.get(position).getVideoID()));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        //AdMob create and load InterstitialAd, reload it after it is closed
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a new one is requested as soon as
                // it closes, ready for the next tap.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Fill the list
        fillFavorites();
    }

    private void setUpRecyclerView() {
        this.favoritesrecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        this.favoritesrecyclerView.setLayoutManager(layoutManager);
    }

    private ArrayList <YoutubeVideoModel> generateDummyVideoList() {
        ArrayList <YoutubeVideoModel> v = new ArrayList<>();

        return v;
    }

    /**
     * Fill the Favorites data
     */
    private void fillFavorites() {
        // Clearing first keeps repeated calls from adding the same rows twice.
        youtubeVideoModelArrayListFavorites.clear();
        favcursor = fhlp.fetchAllFavorites();
        // The activity takes charge of the cursor across its lifecycle, so it is not closed here.
        startManagingCursor(favcursor);

        // moveToFirst returns false on an empty result, which skips the loop and leaves the list
        // empty.
        if (favcursor.moveToFirst()){
            do{
                if ((favcursor.isAfterLast()) == false){
                    YoutubeVideoModel youtubeVideoModel = new YoutubeVideoModel();
                    // Indexes 1 and 2 follow the column order in fetchAllFavorites (0 _id, 1 fid,
                    // 2 ftitle), so reordering that projection breaks these reads.
                    youtubeVideoModel.setVideoID(favcursor.getString(1));
                    youtubeVideoModel.setVideoTitle(favcursor.getString(2));
                    youtubeVideoModelArrayListFavorites.add(youtubeVideoModel);
                    favcursor.moveToNext();
                }
            }while((favcursor.isAfterLast()) == false);
        }

        // Rows arrive sorted by _id ascending, and reversing shows the highest _id first. For
        // example, rows with IDs 1, 2 and 3 are listed as 3, 2, 1.
        Collections.reverse(youtubeVideoModelArrayListFavorites);
        // If there aren't any favorites, display friendly text
        int count = youtubeVideoModelArrayListFavorites.size();
        // The message shows only when the list is empty, and every non-zero count hides it.
        if (count==0) {
            favoritetext.setVisibility(View.VISIBLE);
            favoritetext.setText(getResources().getString(R.string.favoritesempty_name));
        }else if (count>2){
            favoritetext.setVisibility(View.GONE);
        }else{
            favoritetext.setVisibility(View.GONE);
        }

        // Set the favorites adapter
        favoritesadapter= new YoutubeFavoriteAdapter(FavoritesActivity.this, youtubeVideoModelArrayListFavorites);
        favoritesrecyclerView.setAdapter(favoritesadapter);
        favoritesadapter.notifyDataSetChanged();
    }

    //Show the InterstitialAd if it has loaded
    private void iAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onDestroy(){
        // The null check only guards close, which would fail if the adapter had never been built.
        if (fhlp != null) {
            fhlp.close();
        }
        super.onDestroy();

    }
    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller whenever the user leaves with the back button.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
