// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration (firebase-config is
// not served by the package registries here). Returned by FirebaseRemoteConfig.addOnConfigUpdateListener;
// remove() drops that listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {

    void remove();
}
