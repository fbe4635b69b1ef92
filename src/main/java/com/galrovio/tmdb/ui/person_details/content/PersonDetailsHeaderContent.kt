/*
 * Renders the top of a person details screen: a shared image header that holds the person's name,
 * external links and label/value rows for department, gender, birthday, deathday and place of
 * birth. Each optional row is emitted only when its field is non-null and non-blank, and the
 * gender row only for MALE or FEMALE. Birthday and deathday strings are parsed as yyyy-MM-dd to
 * derive an age in whole years. If parsing fails, the raw string is shown instead.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.ui.common.ExternalLinks
import com.galrovio.tmdb.ui.common.HeaderContent
import com.galrovio.tmdb.ui.common.TitleDescriptionRow
import com.galrovio.tmdb.ui.utils.formatDate
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@Composable
fun PersonDetailsHeaderContent(
    modifier: Modifier = Modifier,
    person: Person,
) {
    // The profile path is passed as the header image, and the trailing lambda supplies the text
    // column beside it.
    HeaderContent(
        modifier = modifier,
        imageUrl = person.profilePath
    ) {
        Text(
            text = person.name.orEmpty(),
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    bottom = 8.dp
                ),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold
        )
        ExternalLinks(
            ids = person.externalIds,
            link = person.homepage
        )
        // Blank department strings are dropped so no empty row appears, and the kept value is
        // trimmed for display.
        person.knownForDepartment?.takeIf(String::isNotBlank)?.let {
            TitleDescriptionRow(
                title = stringResource(id = R.string.label_department),
                description = it.trim()
            )
        }
        // Any gender value other than MALE or FEMALE maps to null, which skips the row entirely.
        person.gender?.let { gender ->
            when (gender) {
                Gender.MALE -> stringResource(id = R.string.label_gender_male)
                Gender.FEMALE -> stringResource(id = R.string.label_gender_female)
                else -> null
            }?.let { genderStr ->
                TitleDescriptionRow(
                    title = stringResource(id = R.string.label_gender),
                    description = genderStr.trim()
                )
            }
        }
        // Read before the birthday row, because that row shows the current age only while no
        // deathday is set.
        val deathday = person.deathday
        person.birthday?.takeIf(String::isNotBlank)?.let { birthday ->
            val resources = LocalContext.current.resources
            TitleDescriptionRow(
                title = stringResource(id = R.string.label_birthday),
                description = remember {
                    // remember caches the built text, so LocalDate.now() is read when the row
                    // first composes, not on each recomposition.
                    try {
                        val currentDate = LocalDate.now()
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        val birthDate = LocalDate.parse(birthday, formatter)
                        // YEARS counts only complete years: a birth date of 1990-06-15 gives 33 on
                        // 2024-06-14 and 34 on 2024-06-15.
                        val age = ChronoUnit.YEARS.between(birthDate, currentDate).toInt()
                        // The age is passed twice, once to pick the plural form and once as the
                        // format argument.
                        val yearString = resources.getQuantityString(
                            R.plurals.age_year_plurals,
                            age,
                            age
                        )
                        // The current age is only shown for living persons
                        if(deathday.isNullOrBlank()) {
                            formatDate(birthday) + "\n" + yearString
                        } else {
                            formatDate(birthday)
                        }
                    } catch (ex: Exception) {
                        // Text that does not match yyyy-MM-dd throws during parsing, so the
                        // unformatted birthday is shown without an age.
                        birthday
                    }
                }
            )
        }
        deathday?.takeIf(String::isNotBlank)?.let { deathday ->
            val resources = LocalContext.current.resources
            TitleDescriptionRow(
                title = stringResource(id = R.string.label_deathday),
                description = remember{
                    try {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        // A null or malformed birthday makes this parse throw, and the catch then
                        // shows the bare deathday with no age.
                        val birthDate = LocalDate.parse(person.birthday, formatter)
                        val deathDate = LocalDate.parse(deathday, formatter)
                        // This is the age at death, for example 1930-05-10 to 2000-05-09 gives 69.
                        val age = ChronoUnit.YEARS.between(birthDate, deathDate).toInt()
                        val yearString = resources.getQuantityString(
                            R.plurals.age_year_plurals,
                            age,
                            age
                        )
                        formatDate(deathday) + "\n" + yearString
                    } catch (ex: Exception) {
                        deathday
                    }
                }
            )
        }
        // Place of birth follows the same rule as department: non-blank only, shown trimmed.
        person.placeOfBirth?.takeIf(String::isNotBlank)?.let {
            TitleDescriptionRow(
                title = stringResource(id = R.string.label_place_of_birth),
                description = it.trim()
            )
        }
    }
}
