// Stand-in for the Firebase Realtime Database: a location in the JSON tree that Query reads.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }
}
