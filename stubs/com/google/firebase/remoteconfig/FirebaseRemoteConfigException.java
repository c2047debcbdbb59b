// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config is not
// served by the package registries here). The error type of ConfigUpdateListener.onError.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {

    private static final long serialVersionUID = 1L;

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
