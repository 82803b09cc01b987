// Stand-in for the Firebase Realtime Database, whose SDK is not served: the tree is read from a
// local JSON file (system property firebase.database, default stubs/database.json).
package com.google.firebase.database;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** Stands for a change on the server: each listener still added reads the file again. */
    public static void changed() {
        // This rereads synchronously on the calling thread, whereas the real SDK pushes server
        // changes by itself.
        for (ValueEventListener listener : new ArrayList<>(Query.LISTENERS.keySet())) {
            Query.LISTENERS.get(listener).addValueEventListener(listener);
        }
    }
}
