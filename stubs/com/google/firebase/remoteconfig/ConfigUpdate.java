// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (firebase-config is not served by the
// package registries here). What a real-time update would carry: the keys whose values changed.
// Without a Remote Config server no update is ever made.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {

    public abstract Set<String> getUpdatedKeys();
}
