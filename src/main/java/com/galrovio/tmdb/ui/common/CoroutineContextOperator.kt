/*
 * Bundles five two-argument operations over coroutine context values behind one function object,
 * chosen by kind; most take an accumulator first and a context element second, the shape of a fold
 * step.
 */
package com.galrovio.tmdb.ui.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

class CoroutineContextOperator(
  private val kind: Int,
) : (Any?, Any?) -> Any {

  override fun invoke(a: Any?, b: Any?): Any {
    // Each branch casts its arguments, so values that do not fit the chosen kind throw
    // ClassCastException.
    when (kind) {
      0 -> {
        a as Int
        b as Int
        return Unit
      }
      // Becomes true once any element seen is a CopyableThreadContextElement and then stays true.
      1 -> {
        a as Boolean
        b as CoroutineContext.Element
        return a || b is CopyableThreadContextElement<*>
      }
      2 -> {
        a as CoroutineContext
        b as CoroutineContext.Element
        return if (b is CopyableThreadContextElement<*>) a + b.copyForChild() else a + b
      }
      3 -> return a == b
      else -> {
        // Counts elements: stepping through two elements from an accumulator of 0 gives 1, then 2.
        a as Int
        b as CoroutineContext.Element
        return a + 1
      }
    }
  }
}
