/*
 * Changes one shared state holder when called, for example from a click. Most kinds set a Boolean
 * to true or false, kind 5 flips a sort order, and kind 25 negates a Boolean. Kind 26 leaves the
 * state unchanged and returns a new index state.
 */
package com.galrovio.tmdb.ui.account_list_details.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import kotlin.random.Random

/** Updates a single state holder; [kind] selects the update. */
class DialogStateAction(
    val state: MutableState<Any?>,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val nextInt: Int
        when (this.kind) {
            0 -> this.state.value = true
            1 -> this.state.value = false
            2 -> this.state.value = false
            3 -> this.state.value = false
            4 -> this.state.value = false
            5 -> {
                val sortOrder = SortOrder.ASC
                val mutableState = this.state
                // Anything other than ASC, including DESC or null, becomes ASC, so repeated calls
                // alternate ASC to DESC and back.
                mutableState.value = if (mutableState.value == sortOrder) SortOrder.DESC else sortOrder
            }
            6 -> this.state.value = true
            7 -> this.state.value = false
            8 -> this.state.value = false
            9 -> this.state.value = false
            10 -> this.state.value = false
            11 -> this.state.value = true
            12 -> this.state.value = true
            13 -> this.state.value = true
            14 -> this.state.value = false
            15 -> this.state.value = false
            16 -> {
                // The metric event is reported before the state is set to true.
                reportMetricaEvent("AccountListsScreen CreateList Click", null)
                this.state.value = true
            }
            17 -> this.state.value = true
            18 -> this.state.value = true
            19 -> this.state.value = true
            20 -> this.state.value = true
            21 -> this.state.value = true
            22 -> this.state.value = false
            23 -> this.state.value = false
            24 -> this.state.value = false
            // Fails on a null value, since the value is cast to a non-null Boolean.
            25 -> this.state.value = !(this.state.value as Boolean)
            26 -> {
                // Random index of the review to show first
                val mutableState2 = this.state
                // The state must hold a list. A single item gives index 0; otherwise the index
                // falls in 0 until size, for example 0, 1 or 2 for three items. An empty list
                // makes Random.nextInt throw.
                nextInt = if ((mutableState2.value as List<*>).size == 1) {
                    0
                } else {
                    Random.nextInt((mutableState2.value as List<*>).size)
                }
                // Unlike every other kind, this returns the new state instead of Unit.
                return mutableIntStateOf(nextInt)
            }
            27 -> this.state.value = true
            28 -> this.state.value = false
            else -> this.state.value = false
        }
        return Unit
    }
}
