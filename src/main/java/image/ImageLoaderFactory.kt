/*
 * Builds the result of a() from a new p6.h.a_2 builder made with the context. The builder gets a
 * lazily created Coil MemoryCache capped at 25 percent of available memory, a lazily invoked
 * PoolFactory and a lazily built s6.a_2.a_3 result rooted at context.cacheDir. It also gets a
 * component list whose first decoder depends on the SDK level.
 */
package image

import android.content.Context
import android.os.Build
import coil.memory.MemoryCache

class ImageLoaderFactory(

    private val context: Context,

    private val builder: (p6.h.a_2) -> Unit = NoOpBuilderAction
) : p6.i_2 {

    override fun a(): p6.j_2 {

        val imageLoaderBuilder = p6.h.a_2(context)
        imageLoaderBuilder.c = lazy {
            MemoryCache.Builder(context)
                .maxSizePercent(0.25)
                .build()
        }
        imageLoaderBuilder.b = a7.c_2.a(imageLoaderBuilder.b, null, 32639)
        val transitionFactory = e7.a_2.a_3(100, 2)
        imageLoaderBuilder.b = a7.c_2.a(imageLoaderBuilder.b, transitionFactory, 32751)
        imageLoaderBuilder.e = lazy(PoolFactory)
        imageLoaderBuilder.d = lazy {
            val diskCacheBuilder = s6.a_2.a_3()
            diskCacheBuilder.a = jc0.e0_2.a_2.b(j80.f_2.l1(context.cacheDir))
            diskCacheBuilder.c = 0.02
            diskCacheBuilder.a()
        }

        // The first decoder depends on the platform version
        val componentsBuilder = p6.b_2.a_2()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.e.add(r6.q_2.a_2())
        } else {
            componentsBuilder.e.add(r6.o_2.a_2())
        }
        componentsBuilder.e.add(r6.z_2.a_2())
        imageLoaderBuilder.g = componentsBuilder.c()

        // Runs after every default is assigned, so whatever the action sets replaces them; the
        // default NoOpBuilderAction leaves the builder unchanged.
        builder(imageLoaderBuilder)
        return imageLoaderBuilder.a()
    }
}
