/*
 * Fills the screen with a WebView that loads YouTube's embed page for the video_id extra.
 * JavaScript is switched on because the embedded player runs on it.
 */
package com.dormetro.tamilvideosongs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the video named by the extra "video_id" in YouTube's embedded player.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
    }
}
