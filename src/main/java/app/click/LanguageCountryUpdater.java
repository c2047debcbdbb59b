package app.click;

import base.Unit2;
import collections.CollectionsKt;
import functions.BooleanFunction;
import refs.IntRef;

import com.c2f.utils.LanguageUtil;
import com.c2f.widget.LangLoadingDialog;
import ui.LanguageLabelHolder;

import java.util.List;

/**
 * Tick callback that moves the shown country label through the language list.
 */
public final class LanguageCountryUpdater implements BooleanFunction {

    public final IntRef counter;
    public final List languages;
    public final LanguageLabelHolder label;

    public LanguageCountryUpdater(IntRef intRef, List list, LanguageLabelHolder languageLabelHolder) {
        this.counter = intRef;
        this.languages = list;
        this.label = languageLabelHolder;
    }

    @Override
    public final Object invoke() {
        int i = LangLoadingDialog.DEFAULT_INT;
        IntRef intRef = this.counter;
        int i2 = intRef.value + 1;
        intRef.value = i2;
        // Only switch the shown country every tenth tick
        if (i2 % 10 == 0) {
            List list = this.languages;
            // The index wraps by list size: on tick 30 with 4 languages it shows entry 2. An empty
            // list makes the modulo throw.
            LanguageUtil.Language language = (LanguageUtil.Language) CollectionsKt.getOrNull(i2 % list.size(), list);
            String country = language != null ? language.getCountry() : null;
            this.label.text.setText(country);
        }
        return Unit2.INSTANCE;
    }
}
