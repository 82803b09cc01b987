/*
 * Backs a RecyclerView with a list of YoutubeVideoModel, one row per entry. Each row is a
 * video_row layout whose root is itself a TextView set to that video's title. The adapter keeps
 * the caller's list reference, so the owner's later changes to the list appear once it notifies
 * the adapter.
 */
package com.dormetro.tamilvideosongs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one row per video, with its title.
 */
public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList;

    public YoutubeVideoAdapter(Context context, ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList) {
        this.context = context;
        this.youtubeVideoModelArrayList = youtubeVideoModelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so that the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.videoTitle.setText(youtubeVideoModelArrayList.get(position).getVideoTitle());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return youtubeVideoModelArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView videoTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // This cast holds only while video_row's root view is a TextView; wrapping the row in
            // another layout would throw ClassCastException here.
            videoTitle = (TextView) itemView;
        }
    }
}
