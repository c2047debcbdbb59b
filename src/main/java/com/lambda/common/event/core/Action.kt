package com.lambda.common.event.core

import com.lambda.common.http.Callback

/**
 * Uploads one batch of events. AppEventQueue has a built-in one (POST api/v1/event); one set with
 * Event.setAction replaces it. The callback gets true when the server accepted the batch; onFailed
 * with anything but a ServerException puts the batch back on disk.
 */
interface Action {
    fun upload(appEvents: List<AppEvent>, callback: Callback<Boolean>)
}
