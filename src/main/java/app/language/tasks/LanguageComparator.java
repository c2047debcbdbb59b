package app.language.tasks;

import com.c2f.utils.LanguageUtil;

import java.util.Comparator;

/**
 * Orders languages by whether their id equals languageId.
 */
public final class LanguageComparator implements Comparator {
    public final int languageId;

    public LanguageComparator(int languageId) {
        this.languageId = languageId;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The second item's match is passed first, which reverses Boolean.compare's order for the
        // pair.
        return Boolean.compare(((LanguageUtil.Language) obj2).getId() == this.languageId, ((LanguageUtil.Language) obj).getId() == this.languageId);
    }
}
