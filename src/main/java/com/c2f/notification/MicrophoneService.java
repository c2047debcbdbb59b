package com.c2f.notification;

import app.notification.ForegroundNotificationService;

public final class MicrophoneService extends ForegroundNotificationService {
    @Override
    public final int getServiceType() {
        // Type value for the shared foreground base, distinct from `DataSyncService`.
        return 128;
    }
}
