package dp

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One of the four modules ProductModule loads (with app.di3.appModule, np.appModule and
 * app.di7.viewModelModule); like np.appModule it holds no definitions of its own yet.
 */
val appModule: Module = module {
}
