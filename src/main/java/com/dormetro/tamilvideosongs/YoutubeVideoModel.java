/*
 * Holds one video's id and title, filled through its setters. DataSnapshot.getValue maps the JSON
 * keys videoID and videoTitle onto setVideoID and setVideoTitle and skips keys that have no
 * setter.
 */
package com.dormetro.tamilvideosongs;

/**
 * One video: its YouTube id and its title.
 */
public class YoutubeVideoModel {
    private String videoID;
    private String videoTitle;

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
