/*
 * Wraps one "show all" update as a coroutine body that can be started in a CoroutineScope. invoke
 * calls create to get a fresh instance that carries the same view model, category id and flag,
 * then runs invokeSuspend on it straight away. invokeSuspend copies the current filter-options
 * map, sets this category's flag, and assigns the new map back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productcategory.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.fendavel.shop.feature.product.category.view.presentation.ProductSubCategoryViewModel\$setShowAll\$1", f = "ProductSubCategoryViewModel.kt", l = [], m = "invokeSuspend")
class SetShowAllCoroutine(
    private val viewModel: ProductSubCategoryViewModel,
    private val categoryId: Int,
    private val showAll: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The value argument is ignored. Each launch gets its own instance built from the three
     * captured fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetShowAllCoroutine(viewModel, categoryId, showAll, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Because the body has no suspension point, this returns Unit at once rather than a suspended
     * marker.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SetShowAllCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // The map is copied rather than changed in place, so the value is replaced with a
        // different map object. An existing key is overwritten: with {3=false}, categoryId 3 and
        // showAll true, the result is {3=true}.
        val map = viewModel.filterOptionsLiveData.value.toMutableMap()
        map[categoryId] = showAll
        viewModel.filterOptionsLiveData.value = map
        return Unit
    }
}
