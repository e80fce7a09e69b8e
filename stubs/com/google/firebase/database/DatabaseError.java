// Stand-in for the Firebase Realtime Database SDK, not the real SDK: an error with its message.
package com.google.firebase.database;

/**
 * Holds only a message; the SDK's error also has a code and details.
 */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
