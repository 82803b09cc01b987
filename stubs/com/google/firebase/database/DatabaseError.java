// Stand-in for the Firebase Realtime Database: why a read was cancelled.
package com.google.firebase.database;

/**
 * This stub is empty, whereas the real DatabaseError carries a code and a message.
 */
public class DatabaseError {
}
