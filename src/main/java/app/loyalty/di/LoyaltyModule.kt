package app.loyalty.di

import org.koin.dsl.module

/** Loaded ahead of the others with overriding allowed; nothing the code asks for yet. */
object LoyaltyModule {
    val module = module {
    }
}
