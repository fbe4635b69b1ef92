/*
 * Holds composable lambdas that are stored once in an object. Some are list-item lambdas that draw
 * a section header or a 12 dp spacer inside a lazy list item scope. Two are preview lambdas that
 * build a Person with sample movie and TV credits and render PersonDetailsKnownForContent with
 * no-op callbacks. The two private preview functions at the end pass those preview lambdas to a
 * Material3 Surface as its content: one for a well-populated person and one with sparse credits.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCast
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCredits
import com.galrovio.tmdb.models.domain.people.credits.movie.PersonMovieCrew
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCast
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCredits
import com.galrovio.tmdb.models.domain.people.credits.tv_show.PersonTvShowCrew
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.ui.common.SectionHeader

object ComposableSingletonsPersonDetailsKnownForContent {
    // Section title string resource
    @JvmField
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(2131886111))
    }

    /**
     * The LazyItemScope receiver means these item lambdas can only be invoked inside a lazy list
     * item, where they add a fixed 12 dp vertical gap.
     */
    @JvmField
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    @JvmField
    val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Renders the same header as headerItem but is a separate field, so each field holds its own
     * lambda instance.
     */
    @JvmField
    val otherHeaderItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(2131886111))
    }

    @JvmField
    val otherSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    @JvmField
    val otherSecondSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    /**
     * The sample credits hold four default movie cast entries and three movie crew entries, with
     * Writer twice and Other once. They also hold two TV cast entries and one TV crew entry for
     * Writer, so department values repeat both within and across the movie and TV lists.
     */
    @JvmField
    val knownForPersonPreviewLambda: @Composable () -> Unit = {
        val person = Person(
            movieCredits = PersonMovieCredits(
                cast = listOf(
                    PersonMovieCast(),
                    PersonMovieCast(),
                    PersonMovieCast(),
                    PersonMovieCast(),
                ),
                crew = listOf(
                    PersonMovieCrew(
                        department = "Writer"
                    ),
                    PersonMovieCrew(
                        department = "Writer"
                    ),
                    PersonMovieCrew(
                        department = "Other"
                    ),
                )
            ),
            tvCredits = PersonTvShowCredits(
                cast = listOf(
                    PersonTvShowCast(),
                    PersonTvShowCast(),
                ),
                crew = listOf(
                    PersonTvShowCrew(
                        department = "Writer"
                    )
                )
            )
        )
        PersonDetailsKnownForContent(person, {}, {})
    }

    /**
     * Despite the name, only the movie cast is empty. Both crew lists are null and the TV cast
     * holds one default entry, so this preview combines null crews with an empty movie cast.
     */
    @JvmField
    val knownForEmptyPreviewLambda: @Composable () -> Unit = {
        val person = Person(
            movieCredits = PersonMovieCredits(cast = listOf(), crew = null),
            tvCredits = PersonTvShowCredits(
                cast = listOf(PersonTvShowCast()),
                crew = null
            )
        )
        PersonDetailsKnownForContent(person, {}, {})
    }
}

@Preview
@Composable
private fun PersonDetailsKnownForContentEmptyPreview() {
    Surface(content = ComposableSingletonsPersonDetailsKnownForContent.knownForEmptyPreviewLambda)
}

@Preview
@Composable
private fun PersonDetailsKnownForContentPreview() {
    Surface(content = ComposableSingletonsPersonDetailsKnownForContent.knownForPersonPreviewLambda)
}
