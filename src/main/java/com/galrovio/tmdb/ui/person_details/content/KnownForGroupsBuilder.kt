/*
 * Appends a person's grouped known-for credit rows to a lazy list: cast groups first, then crew
 * groups each under its own header, with spacer items between and after them. The integer kind
 * picks TV show rows (0) or movie rows (any other value). Each map key becomes the label passed to
 * every cast row, or the header text for a crew group. Rows are added as item counts and resolved
 * by index in private LazyItemScope helpers, which cast the untyped lists back to their credit
 * types. Spacer and header content come from shared singleton composable values.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew

/** [kind] 0 lays out the TV show groups, any other value the movie groups. */
class KnownForGroupsBuilder(
    private val kind: Int,
    private val castGroup: Map<String, List<Any>>,
    private val crewGroup: Map<String, List<Any>>,
    private val onClick: (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Cast groups get no per-group header. Their key is passed to every cast row
                // instead, and one spacer comes before all cast rows.
                if (castGroup.isNotEmpty()) {
                    scope.item { knownForSpacerLambda1() }
                    castGroup.forEach { (key, series) ->
                        scope.items(series.size) { index -> knownForTvShowCastItem(series, key, onClick, index) }
                    }
                }
                if (crewGroup.isNotEmpty()) {
                    // Each crew group adds a header item and then one item per credit. For
                    // example, groups "Directing" with 2 credits and "Writing" with 1 add 1+2+1+1
                    // = 5 items, and the spacer below adds a sixth.
                    crewGroup.forEach { (key, series) ->
                        scope.item { knownForTvShowCrewHeader(key) }
                        scope.items(series.size) { index -> knownForTvShowCrewItem(series, onClick, index) }
                    }
                    scope.item { knownForSpacerLambda3() }
                }
                // This spacer is added even when both maps are empty, so the TV branch always adds
                // at least one item.
                scope.item { knownForSpacerLambda4() }
            }
            else -> {
                if (castGroup.isNotEmpty()) {
                    scope.item { knownForSectionHeaderLambda() }
                    castGroup.forEach { (key, value) ->
                        scope.items(value.size) { index -> knownForMovieCastItem(value, key, onClick, index) }
                    }
                }
                // Unlike in the TV branch, this spacer between cast and crew is added even when
                // one or both groups are empty.
                scope.item { knownForSpacerLambda2() }
                if (crewGroup.isNotEmpty()) {
                    crewGroup.forEach { (key, value) ->
                        scope.item { knownForMovieCrewHeader(key) }
                        scope.items(value.size) { index -> knownForMovieCrewItem(value, onClick, index) }
                    }
                }
                // In the movie branch secondSpacerItem always closes the list, while in the TV
                // branch it only follows non-empty crew.
                scope.item { knownForSpacerLambda3() }
            }
        }
    }
}

/**
 * Each spacer and header item reuses these shared singleton composable values instead of creating
 * a new lambda every time the list is built.
 */
private val knownForSectionHeaderLambda = ComposableSingletonsPersonDetailsKnownForContent.headerItem
private val knownForSpacerLambda1 = ComposableSingletonsPersonDetailsKnownForContent.otherSpacerItem
private val knownForSpacerLambda2 = ComposableSingletonsPersonDetailsKnownForContent.spacerItem
private val knownForSpacerLambda3 = ComposableSingletonsPersonDetailsKnownForContent.secondSpacerItem
private val knownForSpacerLambda4 = ComposableSingletonsPersonDetailsKnownForContent.otherSecondSpacerItem

/**
 * Builds the row content for the whole group and invokes it with this item scope and index. The
 * index stays below the group's size because items(series.size) supplies it.
 */
@Composable
private fun LazyItemScope.knownForTvShowCastItem(items: List<Any>, key: String, onClick: (Any) -> Unit, index: Int) =
    TvShowCastItems(items as List<PersonTvShowCast>, key, onClick)(this, index)

@Composable
private fun LazyItemScope.knownForTvShowCrewHeader(key: String) = TvShowsColumnHeader(key)

@Composable
private fun LazyItemScope.knownForTvShowCrewItem(items: List<Any>, onClick: (Any) -> Unit, index: Int) =
    TvShowCrewItems(items as List<PersonTvShowCrew>, onClick)(this, index)

/**
 * Inside with, invoke is called with this LazyItemScope as its explicit receiver, so
 * CastItemContent's invoke must be callable on a LazyItemScope.
 */
@Composable
private fun LazyItemScope.knownForMovieCastItem(items: List<Any>, key: String, onClick: (Any) -> Unit, index: Int) =
    with(CastItemContent(items as List<PersonMovieCast>, key, onClick)) { this@knownForMovieCastItem.invoke(index) }

@Composable
private fun LazyItemScope.knownForMovieCrewHeader(key: String) =
    with(SectionTitleItem(key)) { this@knownForMovieCrewHeader.invoke() }

@Composable
private fun LazyItemScope.knownForMovieCrewItem(items: List<Any>, onClick: (Any) -> Unit, index: Int) =
    with(CrewItemContent(items as List<PersonMovieCrew>, onClick)) { this@knownForMovieCrewItem.invoke(index) }
