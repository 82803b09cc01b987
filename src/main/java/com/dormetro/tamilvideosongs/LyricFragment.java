/*
 * Lists up to 50 entries from the Firebase "tamilsongs" node whose videoType is "Tamil Lyric", in
 * reverse query order, and opens the player for a tapped entry. onCreateView only inflates the
 * layout. onActivityCreated then finds the views through the host activity, attaches the tap
 * listener, registers the Firebase listener, loads an interstitial ad and wires a button that
 * scrolls back to the top. Each data change rebuilds the shared list and sets a new adapter. The
 * listener is removed in onDestroyView.
 */
package com.dormetro.tamilvideosongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class LyricFragment extends Fragment {
    private RecyclerView lyricrecyclerView;
    private InterstitialAd mInterstitialAd;
    /**
     * Rebuilt on every data change and read by position in the tap listener, so it always matches
     * the adapter currently set.
     */
    ArrayList<YoutubeVideoModel> youtubeVideoModelArrayListLyric = generateDummyVideoList();
    DatabaseReference lyricref;
    private ValueEventListener lyriclistener;
    private FloatingActionButton lyricfabtop;


    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.lyrics, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, which works here because the fragment's view
        // is already attached by onActivityCreated.
        lyricrecyclerView = getActivity().findViewById(R.id.lyric_recycler_view);
        setUpRecyclerView();
        lyricrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), lyricrecyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                iAd();
                // The tapped position indexes the same list the current adapter was built from,
                // and only the video ID is passed, under "video_id".
                startActivity(new Intent(getActivity(), YoutubePlayerActivity.class).putExtra("video_id", youtubeVideoModelArrayListLyric.get(position).getVideoID()));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // This sets lyricref and lyriclistener, which onDestroyView needs in order to remove the
        // listener.
        LoadLyricTrailers();

        //create and load InterstitialAd, reload it after it is closed
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be reused, so a new one is requested after each
                // close.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //Initialize FAB

        lyricfabtop = getActivity().findViewById(R.id.lyric_fab_top);
        lyricfabtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 holds the first entry after the reverse, which is the last child
                // returned by the query.
                lyricrecyclerView.scrollToPosition(0);

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops later data changes from setting adapters on a RecyclerView
        // that no longer exists.
        lyricref.removeEventListener(lyriclistener);
    }

    private void setUpRecyclerView() {
        this.lyricrecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.lyricrecyclerView.setLayoutManager(layoutManager);
    }

    private void LoadLyricTrailers() {
        lyricref= FirebaseDatabase.getInstance().getReference("tamilsongs");
        // Matches only children whose videoType equals "Tamil Lyric" exactly and keeps the last 50
        // in that order; the listener fires now and on every later change until onDestroyView.
        lyriclistener = lyricref.orderByChild("videoType").equalTo("Tamil Lyric").limitToLast(50).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ds) {

                // onDataChange delivers the full matching set every time, so the list is rebuilt
                // from scratch rather than appended to.
                youtubeVideoModelArrayListLyric.clear();
                for (DataSnapshot artistSnapshot : ds.getChildren()) {
                    // Firebase maps each child onto the model by its field names. Each child needs
                    // both videoID and videoTitle, because toString is called on each of them
                    // below.
                    YoutubeVideoModel youtubeVideoData = artistSnapshot.getValue(YoutubeVideoModel.class);
                    YoutubeVideoModel youtubeVideoModel = new YoutubeVideoModel();
                    youtubeVideoModel.setVideoID(youtubeVideoData.getVideoID().toString());
                    youtubeVideoModel.setVideoTitle(youtubeVideoData.getVideoTitle().toString());
                    youtubeVideoModelArrayListLyric.add(youtubeVideoModel);
                }
                // All matches share the same videoType, so they arrive ordered by key, and
                // reversing lists the greatest key first. For example, keys a, b and c show as c,
                // b, a.
                Collections.reverse(youtubeVideoModelArrayListLyric);
                // Set the lyrics adapter
                YoutubeVideoAdapter lyricsadapter = new YoutubeVideoAdapter(getActivity(), youtubeVideoModelArrayListLyric);
                lyricrecyclerView.setAdapter(lyricsadapter);
                lyricsadapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private ArrayList<YoutubeVideoModel> generateDummyVideoList() {
        ArrayList<YoutubeVideoModel> v = new ArrayList<>();

        return v;
    }

    //Show the InterstitialAd if it has loaded
    private void iAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
