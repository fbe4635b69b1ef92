/*
 * Runs the stored callback; mode 0 skips a null callback, and any other mode throws on one.
 */
package com.galrovio.tmdb.ui.common

class CallbackAction(
    private val mode: Int,
    private val callback: (() -> Unit)?,
) {
    operator fun invoke() {
        when (mode) {
            0 -> callback?.invoke()
            else -> callback!!.invoke()
        }
    }
}
