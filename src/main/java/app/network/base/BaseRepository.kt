package app.network.base

import app.cart.AddToCartResult
import app.chat3.PinTitleCoroutine
import app.discount2.Converter2
import app.errors.wrapHttpError
import payment.mapper.CardItemMapper
import com.fendavel.shop.data.payment.model.CardItemDataModel
import com.fendavel.shop.data.payment.network.model.response.CardItemResponse

/**
 * Extend this class to create a repository.
 */
abstract class BaseRepository {

  /**
   * Runs before any subclass initializer, once for each repository instance.
   */
  init {
    PinTitleCoroutine.prepare()
  }

  fun createAddToCartResult(): AddToCartResult = AddToCartResult(20)

  /**
   * Runs [block] and converts its response with [converter]; any exception becomes a failure.
   */
  suspend fun <I : Any, O : Any> getResultCatch(
    converter: Converter2<I, O>,
    block: suspend () -> I,
  ): Result<O> {
    // Exceptions thrown by the converter are caught too; throwables that are not Exception
    // subclasses still propagate.
    return try {
      val response = block.invoke()
      Result.success(converter.convert(response))
    } catch (error: Exception) {
      Result.failure(error.wrapHttpError())
    }
  }

  /**
   * Same as above, but the block's value is returned unconverted.
   */
  suspend fun <I : Any> getResultCatch(
    block: suspend () -> I,
  ): Result<I> {
    return try {
      val response = block.invoke()
      Result.success(response)
    } catch (error: Exception) {
      Result.failure(error.wrapHttpError())
    }
  }

  /**
   * Runs [block] and maps each card of its list with [mapper]; any exception becomes a failure.
   */
  internal suspend fun getResultListCatch(
    mapper : CardItemMapper,
    block: suspend () -> List<CardItemResponse>,
  ): Result<List<CardItemDataModel>> {
    return try {
      val response = block.invoke()
      Result.success(mapper.mapList(response))
    } catch (error: Exception) {
      Result.failure(error.wrapHttpError())
    }
  }

}
