/*
 * Tick callback for a language loading dialog. Each call bumps a shared counter, and every tenth
 * call shows a country from the language list in the binding's text view.
 */
package app.click;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import com.c2f.utils.LanguageUtil;
import com.c2f.widget.LangLoadingDialog;
import com.findmyphone.antitheft.databinding.LangLoadingBinding;

import java.util.List;

public final class LanguageCountryUpdater implements Function0 {

    /**
     * Held in a Ref.IntRef, so the count persists across calls and the caller can read it.
     */
    public final Ref.IntRef counter;
    public final List languages;
    public final LangLoadingBinding label;

    public LanguageCountryUpdater(Ref.IntRef intRef, List list, LangLoadingBinding languageLabelHolder) {
        this.counter = intRef;
        this.languages = list;
        this.label = languageLabelHolder;
    }

    @Override
    public final Object invoke() {
        Ref.IntRef intRef = this.counter;
        int i2 = intRef.element + 1;
        intRef.element = i2;
        // Only switch the shown country every tenth tick
        if (i2 % 10 == 0) {
            List list = this.languages;
            // The index wraps with the counter: tick 30 with 4 languages picks index 2.
            LanguageUtil.Language language = (LanguageUtil.Language) CollectionsKt.getOrNull(list, i2 % list.size());
            String country = language != null ? language.getCountry() : null;
            this.label.tv.setText(country);
        }
        return Unit.INSTANCE;
    }
}
