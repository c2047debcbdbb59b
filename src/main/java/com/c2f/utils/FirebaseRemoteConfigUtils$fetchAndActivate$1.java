package com.c2f.utils;

import listener.TaskCompleteListener;

import oa.b_2;
import oa.c_2;
import oa.g_2;

import w7.j_2;

public final class FirebaseRemoteConfigUtils$fetchAndActivate$1 implements c_2 {
    /**
     * Errors are ignored, so the cached values keep their last state.
     */
    public void onError(g_2 error) {
    }

    public void onUpdate(b_2 configUpdate) {
        j_2 activateTask = FirebaseRemoteConfigUtils.INSTANCE.getRemoteConfig().a();
        TaskCompleteListener completeListener = new TaskCompleteListener(1);


        activateTask.l(completeListener);
    }

    /**
     * Refreshes the values without inspecting the task.
     */
    private static final void refreshValues(j_2 task) {
        FirebaseRemoteConfigUtils.INSTANCE.updateValue();
    }

    public static void onUpdateFinished(j_2 task) {

        refreshValues(task);

    }
}
