package app.language.tasks;

import android.os.Bundle;
import android.view.View;

import app.analytics.EventTracker;

import callbacks.AdCloseListener;

import com.c2f.language.LanguageActivity;

import common.Unit2;

import java.util.LinkedHashMap;

/**
 * Kind 0 records event codes on the activity; any other kind handles a click on the language page.
 */
public final class LanguageClickHandler implements AdCloseListener {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickHandler(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override // callbacks.AdCloseListener
    public final Object accept(Object obj) {
        LanguageActivity languageActivity = this.activity;
        Unit2 unit = Unit2.INSTANCE;
        switch (this.kind) {
            case 0:
                // Expects an Integer; only codes 10 and 14 set a flag, and other codes change
                // nothing.
                switch (((Integer) obj).intValue()) {
                    case 10:
                        languageActivity.event10Received = true;
                        break;
                    case 14:
                        languageActivity.event14Received = true;
                        break;
                    default:
                        int i = LanguageActivity.DEFAULT_FROM;
                        break;
                }
                break;
            default:
                // Expects a View; the click is logged before the language is saved.
                View it = (View) obj;
                int i2 = LanguageActivity.DEFAULT_FROM;
                LinkedHashMap events = EventTracker.events;
                EventTracker.logEvent("langPageClick", new Bundle());
                languageActivity.saveLanguage();
                break;
        }
        return unit;
    }
}
