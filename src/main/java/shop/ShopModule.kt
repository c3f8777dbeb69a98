package shop

import org.koin.dsl.module

/** Shop delivery settings; nothing the code asks for yet. */
object ShopModule {
    val shopModule = module {
    }
}
