package com.c2f.utils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class FirebaseRemoteConfigUtils$fetchAndActivate$1 implements ConfigUpdateListener {
    /**
     * Errors are ignored, so the cached values keep their last state.
     */
    public void onError(FirebaseRemoteConfigException error) {
    }

    public void onUpdate(ConfigUpdate configUpdate) {
        Task<Boolean> activateTask = FirebaseRemoteConfigUtils.INSTANCE.getRemoteConfig().activate();


        activateTask.addOnCompleteListener(FirebaseRemoteConfigUtils$fetchAndActivate$1::onUpdateFinished);
    }

    /**
     * Refreshes the values without inspecting the task.
     */
    private static final void refreshValues(Task<Boolean> task) {
        FirebaseRemoteConfigUtils.INSTANCE.updateValue();
    }

    public static void onUpdateFinished(Task<Boolean> task) {

        refreshValues(task);

    }
}
