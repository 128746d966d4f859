// Stands in for the legacy Firebase client's com.firebase.client.ValueEventListener.
package com.firebase.client;

/**
 * Receives the whole value at a location: once when added, then after every change at or below it.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(FirebaseError firebaseError);
}
