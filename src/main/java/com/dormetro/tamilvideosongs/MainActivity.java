/*
 * Sets up the launcher screen from activity_main and its options menu from R.menu.main. Choosing
 * the favorites item starts FavoritesActivity for a result under FAVORITES_REQUEST. Every other
 * item falls through to the default handling.
 */
package com.dormetro.tamilvideosongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher: shows LyricFragment's list, and its menu opens the favorites.
 */
public class MainActivity extends AppCompatActivity {
    private static final int FAVORITES_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            startActivityForResult(new Intent(this, FavoritesActivity.class), FAVORITES_REQUEST);
            // Returning true marks the item as handled here, so no other handler sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
