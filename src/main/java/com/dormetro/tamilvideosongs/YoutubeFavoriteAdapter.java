/*
 * Binds favorite videos to rows exactly as YoutubeVideoAdapter does and adds no behaviour of its
 * own.
 */
package com.dormetro.tamilvideosongs;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the saved favorites, one row per title, as YoutubeVideoAdapter does.
 */
public class YoutubeFavoriteAdapter extends YoutubeVideoAdapter {

    public YoutubeFavoriteAdapter(Context context, ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList) {
        super(context, youtubeVideoModelArrayList);
    }
}
