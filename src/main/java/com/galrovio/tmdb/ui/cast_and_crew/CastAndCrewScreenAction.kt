/*
 * Defines the actions the cast-and-crew screen accepts; Init carries the parameters that set it
 * up.
 */
package com.galrovio.tmdb.ui.cast_and_crew

internal sealed class CastAndCrewScreenAction {
    data class Init(val params: CastAndCrewScreenParams) : CastAndCrewScreenAction()
}
