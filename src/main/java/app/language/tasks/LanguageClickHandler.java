/*
 * Serves LanguageActivity as a one-argument Kotlin callback whose kind decides how the argument is
 * read. Kind 0 takes an Integer code and sets an activity flag; any other kind takes a clicked
 * View, logs langPageClick and saves the language. Unit is returned either way.
 */
package app.language.tasks;

import android.os.Bundle;
import android.view.View;

import app.analytics.EventTracker;

import kotlin.jvm.functions.Function1;

import com.c2f.language.LanguageActivity;

import kotlin.Unit;

import java.util.LinkedHashMap;

public final class LanguageClickHandler implements Function1<Object, Unit> {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickHandler(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        LanguageActivity languageActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Code 10 sets languageSaved and 14 sets shouldAutoSave; other codes change
                // nothing, and a non-Integer argument throws ClassCastException.
                switch (((Integer) obj).intValue()) {
                    case 10:
                        languageActivity.languageSaved = true;
                        break;
                    case 14:
                        languageActivity.shouldAutoSave = true;
                        break;
                    default:
                        int i = LanguageActivity.DEFAULT_FROM;
                        break;
                }
                break;
            default:
                View it = (View) obj;
                int i2 = LanguageActivity.DEFAULT_FROM;
                EventTracker.logEvent("langPageClick", new Bundle());
                languageActivity.saveLanguage();
                break;
        }
        return unit;
    }
}
