/*
 * Writes a fixed value chosen by an integer kind into a MutableState<Any>, as a no-argument click
 * handler. Because the state is typed Any, the same class serves Boolean, TimeWindow and Int
 * states. Most kinds write true or false, two kinds flip a Boolean, two select a TimeWindow and
 * four write small integers.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.models.domain.trending.TimeWindow

// Shared click handler; `kind` selects which value is written into the state
class StateSetAction(private val state: MutableState<Any>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Several kinds perform the same write. Any kind outside 0 to 28, for example 40, falls to
        // the else branch and writes false.
        when (kind) {
            0 -> state.value = false
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = false
            5 -> {
                // Toggling casts the current value to Boolean, so kinds 5 and 8 need a state that
                // already holds a Boolean, or the cast throws.
                state.value = !(state.value as Boolean)
            }

            // Kinds 6 and 7 store a TimeWindow, so the state's reader must expect TimeWindow
            // rather than Boolean.
            6 -> state.value = TimeWindow.DAY
            7 -> state.value = TimeWindow.WEEK
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = false
            10 -> {
                // Kinds 10 to 13 store 0 to 3, so kind 10 + n writes n.
                state.value = 0
            }

            11 -> {
                state.value = 1
            }

            12 -> {
                state.value = 2
            }

            13 -> {
                state.value = 3
            }

            14 -> state.value = false
            15 -> state.value = true
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = true
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = true
            23 -> state.value = false
            24 -> state.value = true
            25 -> state.value = true
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
