// Stand-in for the Firebase Realtime Database SDK, not the real SDK: the value listener interface.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /**
     * The FirebaseDatabase stub never calls this, while the SDK calls it when a listener is
     * refused.
     */
    void onCancelled(DatabaseError error);
}
