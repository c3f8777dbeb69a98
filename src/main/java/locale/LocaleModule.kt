package locale

import org.koin.dsl.module

/** Locale and formatting; nothing the code asks for yet. */
object LocaleModule {
    val localeModule = module {
    }
}
