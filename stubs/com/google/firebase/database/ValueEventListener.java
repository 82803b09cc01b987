// Stand-in for the Firebase Realtime Database: what a query hands its data or its error to.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
