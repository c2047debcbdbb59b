/*
 * Lists the selectable app languages, picks the current one and applies it to a context's
 * resources. The chosen entry is stored by its numeric id under the "keyLanguageId" key.
 * getCurLanguageId uses the system language's entry as the fallback, and initLastSelectLanguage
 * maps that id back to a language code and rewrites the resource configuration. The list is built
 * once, lazily, and every getter hands out that same mutable instance.
 */
package com.c2f.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.util.DisplayMetrics
import com.findmyphone.antitheft.R
import java.util.Locale

object LanguageUtil {

    data class Language(
        val id: Int,
        val country: String,
        val language: String,
        val pic: Int
    )

    //需要展示在可选的语言列表中的国家语言列表
    private val locals by lazy { createLocalList() }

    /**
     * Ids run from 1 to 26 in list order, so an id also marks an entry's original position. The
     * language field holds an ISO language code with no region.
     */
    fun createLocalList() =
        ArrayList<Language>().apply {
            add(Language(1, "English", Locale.ENGLISH.language, R.drawable.language_en))
            add(Language(2, "العربية", "ar", R.drawable.language_ar))
            add(Language(3, "Česky", "cs", R.drawable.language_cs))
            add(Language(4, "Dansk", "da", R.drawable.language_da))
            add(Language(5, "Deutsch", "de", R.drawable.language_de))
            add(Language(6, "Ελληνικά", "el", R.drawable.language_el))
            add(Language(7, "Español", "es", R.drawable.language_es))
            add(Language(8, "Suomi", "fi", R.drawable.language_fi))
            add(Language(9, "Français", "fr", R.drawable.language_fr))
            add(Language(10, "Magyar", "hu", R.drawable.language_hu))
            add(Language(11, "bahasa indonesia", "id", R.drawable.language_id))
            add(Language(12, "Italiano", "it", R.drawable.language_it))
            add(Language(13, "日本語", "ja", R.drawable.language_ja))
            add(Language(14, "한국어", "ko", R.drawable.language_ko))
            add(Language(15, "Bahasa Melayu", "ms", R.drawable.language_ms))
            add(Language(16, "Nederlands", "nl", R.drawable.language_nl))
            add(Language(17, "Norsk", "no", R.drawable.language_no))
            add(Language(18, "Polski", "pl", R.drawable.language_pl))
            add(Language(19, "Português", "pt", R.drawable.language_pt))
            add(Language(20, "Română", "ro", R.drawable.language_ro))
            add(Language(21, "Русский", "ru", R.drawable.language_ru))
            add(Language(22, "Svenska", "sv", R.drawable.language_sv))
            add(Language(23, "ไทย", "th", R.drawable.language_th))
            add(Language(24, "Türkçe", "tr", R.drawable.language_tr))
            add(Language(25, "Tiếng Việt", "vi", R.drawable.language_vi))
            add(Language(26, "简体中文", Locale.CHINESE.language, R.drawable.language_cn))
        }

    /**
     * 设置应用语言
     */
    private fun setAppLanguage(context: Context, locale: Locale) {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        // Both the primary locale and the locale list are set to the single chosen locale.
        // updateConfiguration then changes the passed context's own Resources in place.
        configuration.setLocale(locale)

        configuration.setLocales(
            LocaleList(
                locale
            )
        )
        context.createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, metrics)
    }


    /**
     * 设置当前语言
     */
    fun initLastSelectLanguage(context: Context) {
        val current =
            locals.firstOrNull { it.id == getCurLanguageId() }

        current?.let {
            setAppLanguage(
                context = context,
                locale = Locale(it.language)
            )
        }
    }

    /**
     * 设置当前语言为首位
     * 使正在使用的国家显示到首位
     */
    fun getDefaultLocalList(): List<Language> {
        val currentLocal = Locale.getDefault().language
        var index = 0
        // If no entry matches the system language, index stays 0 (English). If several match, the
        // last one wins.
        getLocalList().forEachIndexed { i, language ->
            if (language.language == currentLocal) {
                index = i
            }
        }

        return getLocalList().apply {
            // This reorders the shared cached list itself, so later callers of getLocalList see
            // the moved entry first. With a French system locale, the entry at index 8 moves to
            // index 0. An index of 0 leaves the order unchanged.
            val removeAt = removeAt(index)
            add(0, removeAt)
        }
    }

    fun upDataLanguageId(id: Int) {
        "keyLanguageId".putMMKVInt(id)
    }


    /**
     * 返回本地语言排序
     */
    fun getLocalList(): ArrayList<Language> {
        return locals
    }

    /**
     * 获取默认语言Id
     */
    fun getCurLanguageId(): Int {
        val name = Locale.getDefault().language
        var index = 0
        getLocalList().forEachIndexed { i, language ->
            if (language.language == name) {
                index = i
            }
        }
        // The system-language entry's id is only the default. For example, on a French device with
        // nothing stored, this returns 9, and a stored id always takes precedence.
        return "keyLanguageId".getMMKVInt(
            getLocalList()[index].id
        )
    }
}
