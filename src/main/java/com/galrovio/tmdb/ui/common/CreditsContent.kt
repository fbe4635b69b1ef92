/*
 * Renders a titled horizontal row of cast members, with an optional see-all button under it. The
 * Credits overload picks guest stars or cast and caps the row at MAX_ITEMS_COUNT. It decides on
 * the button from the combined cast and crew count, then passes a persistent list to the list
 * overload. Each item takes its subtitle from castSubtitle and reports clicks as an Int id.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp

import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Cast
import com.galrovio.tmdb.models.domain.common.Credits

import com.galrovio.tmdb.ui.utils.intOrMinusOne

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun CreditsContent(
    title: String,
    list: PersistentList<Cast>,
    showButton: Boolean,
    onPersonClick: (Int) -> Unit,
    onButtonClick: () -> Unit
) {
    ContentCard2(
        title = title,
        modifier = Modifier.padding(8.dp)
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each Cast becomes a PeopleItem; a null name shows as empty text, and the id goes
            // through intOrMinusOne before reaching onPersonClick.
            items(list) { castMember ->
                castMember.let { castMember ->
                    val subtitle = castSubtitle(castMember)
                    PeopleItem(
                        name = castMember.name.orEmpty(),
                        profilePath = castMember.profilePath,
                        description = subtitle,
                        onClick = { onPersonClick.invoke(castMember.id.intOrMinusOne()) }
                    )
                }
            }
        }
        if (showButton) {
            OutlinedButton(
                onClick = onButtonClick,
                border = BorderStroke(
                    width = 2.dp,
                    brush = themeGradient()
                ),
                modifier = Modifier.padding(
                    start = 8.dp,
                    bottom = 8.dp
                ),
                content = creditsSeeAllButtonContent
            )
        }
    }
}

@Composable
fun CreditsContent(
    title: String,
    credits: Credits?,
    onPersonClick: (Int) -> Unit,
    onButtonClick: () -> Unit
) {
    // Guest stars take precedence over the regular cast when present
    val fullList = credits?.guestStars ?: credits?.cast ?: emptyList()
    // An empty list renders nothing, not even the titled card. That includes a non-null but empty
    // guest-star list, which still wins over cast.
    if (fullList.isNotEmpty()) {
        // Crew adds to the count although crew never appears in the row: 8 cast plus 5 crew gives
        // 13, above 10, so the button shows while all 8 cast members are listed; 15 cast are
        // sliced to 10.
        val listSize = fullList.size + (credits?.crew?.size ?: 0)
        // Both values sit in remember keyed on their inputs, so they are recomputed whenever
        // a later credits object brings a different cast or crew.
        val buttonShowing = remember(listSize) { mutableStateOf(listSize > MAX_ITEMS_COUNT) }
        val slicedList = remember(fullList) { fullList.take(MAX_ITEMS_COUNT).toPersistentList() }
        CreditsContent(
            title = title,
            list = slicedList,
            showButton = buttonShowing.value,
            onPersonClick = onPersonClick,
            onButtonClick = onButtonClick
        )
    }
}

/**
 * A non-blank direct character wins, followed by totalEpisodeCount. Otherwise the first role
 * supplies its character and episodeCount. For example, character "Ann" with 12 episodes gives
 * "Ann", a space, then the plural resource for 12. With no usable character the result is empty.
 * It is composable because pluralStringResource needs composition.
 */
@Composable
fun castSubtitle(castMember: Cast): String {
    return buildString {
        if (castMember.character.isNullOrBlank()) {
            // Only the first role is checked, so a blank character there gives an empty subtitle
            // even if later roles have one.
            castMember.roles?.firstOrNull()?.let { role ->
                if (!role.character.isNullOrBlank()) {
                    append(role.character)
                    role.episodeCount?.let {
                        append(" ")
                        append(pluralStringResource(id = R.plurals.person_episode_credits, count = it, it))
                    }
                }
            }
        } else {
            append(castMember.character)
            castMember.totalEpisodeCount?.let {
                append(" ")
                append(pluralStringResource(id = R.plurals.person_episode_credits, count = it, it))
            }
        }
    }
}

/**
 * Caps the visible items and is also the threshold the cast plus crew total must exceed to show
 * the button.
 */
private const val MAX_ITEMS_COUNT = 10
