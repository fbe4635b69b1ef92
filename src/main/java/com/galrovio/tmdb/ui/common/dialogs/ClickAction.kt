/*
 * Turns one of two dialog outcomes into a plain no-argument function, so it can be passed as a
 * click handler. The private constructor stores a kind tag and an untyped payload. Each public
 * constructor fixes the pairing: kind 0 with an AccountList, or kind 1 with a MutableIntState.
 * invoke casts the payload back according to the kind.
 */
package com.galrovio.tmdb.ui.common.dialogs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galrovio.tmdb.models.domain.account.AccountList
import com.galrovio.tmdb.ui.utils.intOrMinusOne

// kind 0: list picked in the add-to-list dialog, kind 1: rating accepted
class ClickAction private constructor(
    private val kind: Int,
    private val callback: (Int) -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val `object`: Any
) : () -> Unit {
    constructor(
        dialogState: MutableState<Boolean>,
        onListClick: (Int) -> Unit,
        list: AccountList
    ) : this(0, onListClick, dialogState, list)

    constructor(
        onAccept: (Int) -> Unit,
        rating: MutableIntState,
        dialogState: MutableState<Boolean>
    ) : this(1, onAccept, dialogState, rating)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The list branch hides the dialog first, then passes the list id, after
                // conversion by intOrMinusOne, to the callback.
                dialogState.value = false
                callback.invoke(
                    (`object` as AccountList).id.intOrMinusOne()
                )
            }

            else -> {
                // The rating branch reverses that order: it reads the current star value, hands it
                // to the callback, and hides the dialog only afterwards.
                callback.invoke(
                    (`object` as MutableIntState).intValue
                )
                dialogState.value = false
            }
        }
    }
}
