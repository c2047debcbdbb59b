/*
 * Builds analytics events for app install, screen views, session start and session end. Each
 * method packs its fields into an Android Bundle and hands the event to AppEventQueue.INSTANCE.add
 * under a fixed event name. The install event is guarded by a boolean flag in the "Event"
 * preferences store, so once that flag is saved, later calls return early. The screen and session
 * methods turn null ids and strings into empty strings, so every key is present in the bundle.
 * They call toString on the session id without a null check, so a SessionInfo with a null id
 * throws NullPointerException.
 */
package com.lambda.common.event.core;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public final class AutomaticAnalyticsLogger {

	public static final AutomaticAnalyticsLogger INSTANCE = new AutomaticAnalyticsLogger();

	private AutomaticAnalyticsLogger() {
	}

	public final void logAppInstallEvent() {
		SPUtils event = SPUtils.getInstance("Event");
		if (event.getBoolean("AppInstall", false)) {
			return;
		}
		SPUtils event2 = SPUtils.getInstance("Event");
		// The flag is saved before the event is queued, so if building or queuing the event fails,
		// later calls still skip it.
		event2.put("AppInstall", true);
		Bundle bundle = new Bundle();
		PackageManager packageManager = Utils.getApp().getPackageManager();
		String packageName = Utils.getApp().getPackageName();
		// The installer package name can be null, and it is stored in the bundle as returned.
		bundle.putString("installer_vendor", packageManager.getInstallerPackageName(packageName));
		AppEventQueue.INSTANCE.add(new AppEvent(null, 0L, 1, "AppInstall", false, bundle, 19, null));
	}

	/**
	 * Sends the current screen together with the screen before it. A missing previous screen
	 * yields empty strings, not absent keys.
	 */
	public final void logScreenView(SessionInfo sessionInfo, ScreenInfo screenInfo) {
		Bundle bundle = new Bundle();
		UUID sessionId = sessionInfo.getSessionId();
		UUID id = screenInfo.getId();
		String name = screenInfo.getName();
		String title = screenInfo.getTitle();
		String uri = screenInfo.getUri();
		UUID preId = screenInfo.getPreId();
		String preName = screenInfo.getPreName();
		String preTitle = screenInfo.getPreTitle();
		long duration = screenInfo.getDuration();
		bundle.putString("session_id", sessionId.toString());
		// A null screen id becomes "", so screen_id is always a string.
		String uuid = id != null ? id.toString() : null;
		if (uuid == null) {
			uuid = "";
		}
		bundle.putString("screen_id", uuid);
		bundle.putString("screen_name", name == null ? "" : name);
		bundle.putString("screen_title", title == null ? "" : title);
		bundle.putString("screen_uri", uri == null ? "" : uri);
		String preUuid = preId != null ? preId.toString() : null;
		if (preUuid == null) {
			preUuid = "";
		}
		bundle.putString("prev_screen_id", preUuid);
		bundle.putString("prev_screen_name", preName == null ? "" : preName);
		bundle.putString("prev_screen_title", preTitle != null ? preTitle : "");
		bundle.putLong("duration_ms", duration);
		AppEventQueue.INSTANCE.add(new AppEvent(null, 0L, 1, "ScreenView", false, bundle, 19, null));
	}

	public final void logSessionEnd(SessionInfo sessionInfo, ScreenInfo screenInfo) {
		Bundle bundle = new Bundle();
		UUID sessionId = sessionInfo.getSessionId();
		UUID id = screenInfo.getId();
		String name = screenInfo.getName();
		String title = screenInfo.getTitle();
		// The duration here comes from the session, not from the screen as it does in
		// logScreenView.
		long duration = sessionInfo.getDuration();
		bundle.putString("session_id", sessionId.toString());
		String uuid = id != null ? id.toString() : null;
		if (uuid == null) {
			uuid = "";
		}
		bundle.putString("screen_id", uuid);
		bundle.putString("screen_name", name == null ? "" : name);
		bundle.putString("screen_title", title == null ? "" : title);
		bundle.putLong("duration_ms", duration);
		AppEventQueue.INSTANCE.add(new AppEvent(null, 0L, 1, "SessionEnd", false, bundle, 19, null));
	}

	public final void logSessionStart(SessionInfo sessionInfo, ScreenInfo screenInfo) {
		Bundle bundle = new Bundle();
		UUID sessionId = sessionInfo.getSessionId();
		UUID id = screenInfo.getId();
		String name = screenInfo.getName();
		String title = screenInfo.getTitle();
		// Records whether this session began by returning from the background rather than by a
		// fresh start.
		boolean isResumeFromBackground = sessionInfo.isResumeFromBackground();
		bundle.putString("session_id", sessionId.toString());
		String uuid = id != null ? id.toString() : null;
		if (uuid == null) {
			uuid = "";
		}
		bundle.putString("screen_id", uuid);
		bundle.putString("screen_name", name == null ? "" : name);
		bundle.putString("screen_title", title == null ? "" : title);
		bundle.putBoolean("is_resume_from_background", isResumeFromBackground);
		AppEventQueue.INSTANCE.add(new AppEvent(null, 0L, 1, "SessionStart", false, bundle, 19, null));
	}
}
