/*
 * Wraps a java.util.Locale in app types: a platform locale gives its BCP 47 tag, lists hold them,
 * and a provider supplies them.
 */
package app.intl

import java.util.Locale

class PlatformLocaleImpl(val javaLocale: Locale) {
    val languageTag: String get() = javaLocale.toLanguageTag()
}

class AppLocale(val platformLocale: PlatformLocaleImpl)

class AppLocaleList(val localeList: List<AppLocale>)

/** Supplies the locales text is shown in. */
interface LocaleProvider {
    fun getSupportedLocales(): AppLocaleList
    fun getLocaleForTag(languageTag: String): PlatformLocaleImpl
}
