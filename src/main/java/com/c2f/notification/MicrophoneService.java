/*
 * A foreground notification service that reports the microphone foreground service type to its
 * base class.
 */
package com.c2f.notification;

import android.content.pm.ServiceInfo;

import app.notification.ForegroundNotificationService;

public final class MicrophoneService extends ForegroundNotificationService {
    @Override
    public final int getServiceType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
    }
}
