package app.startup;

import com.c2f.MainApplication;

import events.Event;
import events.EventListener;

public final class ApplicationStartupListener implements EventListener {

    @Override
    public final void onEvent(Event event) {
        // Reading this static field initializes MainApplication's class if that has not happened
        // yet.
        MainApplication application = MainApplication.instance;
    }
}
