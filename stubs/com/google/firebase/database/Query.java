// Stand-in for the Firebase Realtime Database: answers from the JSON file that FirebaseDatabase names.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    /** The listeners still added, with their queries, for FirebaseDatabase.changed(). */
    static final Map<ValueEventListener, Query> LISTENERS = new LinkedHashMap<>();
    private final String path;
    private String orderBy;
    private String equalTo;
    private int limit = Integer.MAX_VALUE;

    Query(String path) {
        this.path = path;
    }

    public Query orderByChild(String child) {
        orderBy = child;
        return this;
    }

    public Query equalTo(String value) {
        equalTo = value;
        return this;
    }

    public Query limitToLast(int count) {
        limit = count;
        return this;
    }

    /** Calls onDataChange with the matches now and at each change, or onCancelled if the file can't be read. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // This stub calls back before returning, whereas the real SDK delivers results later on
        // the main thread.
        LISTENERS.put(listener, this);
        // This stub sorts matches by key alone, so limitToLast keeps the last keys; the real query
        // orders by the orderByChild value first.
        TreeMap<String, Object> matches = new TreeMap<>();
        try {
            JSONObject node = new JSONObject(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("firebase.database", "stubs/database.json"))), "UTF-8"));
            for (String name : path.split("/")) {
                node = node.has(name) ? node.getJSONObject(name) : new JSONObject();
            }
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject child = node.optJSONObject(key);
                if (equalTo == null || (child != null && equalTo.equals(child.opt(orderBy)))) {
                    matches.put(key, node.get(key));
                }
            }
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError());
            return listener;
        }
        while (matches.size() > limit) {
            matches.pollFirstEntry();
        }
        listener.onDataChange(new DataSnapshot(new JSONObject(matches)));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }
}
