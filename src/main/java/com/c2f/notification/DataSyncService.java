/*
 * A foreground notification service that reports the data-sync foreground service type to its base
 * class.
 */
package com.c2f.notification;

import android.content.pm.ServiceInfo;

import app.notification.ForegroundNotificationService;

public final class DataSyncService extends ForegroundNotificationService {
    @Override
    public final int getServiceType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
    }
}
