/*
 * A no-argument callback that sets the wrapped int state to 1 when kind is 1, and to 0 otherwise.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.runtime.MutableIntState

class IntStateSetLambda(
    private val state: MutableIntState,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> state.intValue = 0
            1 -> state.intValue = 1
            else -> state.intValue = 0
        }
    }
}
