package dp

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One of the four modules ProductModule loads (with app.di3.appModule, np.appModule and
 * app.di7.viewModelModule). Every definition that the product screens in the build ask for is
 * already in the other three or in the modules loaded at start, so this one holds none.
 */
val appModule: Module = module {
}
