// Stands in for the legacy Firebase client's com.firebase.client.ChildEventListener.
package com.firebase.client;

/**
 * Receives changes of the direct children of a location. The String argument is the key of the
 * child that comes before this one in key order, or null for the first child.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey);

    void onCancelled(FirebaseError firebaseError);
}
