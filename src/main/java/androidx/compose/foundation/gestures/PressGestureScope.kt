/*
 * Press-gesture scope that is also a Density and declares two suspending callbacks.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun B1()

    suspend fun r0()
}
