// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListener (firebase-config is not served by
// the package registries here). The callback that FirebaseRemoteConfig.addOnConfigUpdateListener keeps.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
