package com.google.firebase.iid;

// Stand-in for InstanceIdResult (com.google.firebase.iid, firebase-iid), as far as this app uses
// it: the token carried by FirebaseInstanceId.getInstanceId().

public interface InstanceIdResult {
    String getToken();
}
