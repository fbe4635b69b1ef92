/*
 * Supplies sample data for the design-time preview of the person header. A stored composable
 * lambda builds a Person with a fixed name, birth and death dates, birthplace and gender, then
 * renders PersonDetailsHeaderContent. The private preview function passes that lambda to a
 * Material3 Surface as its content.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrovio.tmdb.models.domain.common.ExternalIds
import com.galrovio.tmdb.models.domain.common.Gender
import com.galrovio.tmdb.models.domain.people.person.Person

object ComposableSingletonsPersonDetailsHeaderContent {
    @JvmField
    val headerPreviewLambda: @Composable () -> Unit = {
        val person = Person(
            name = "Johny",
            birthday = "2011-11-01",
            deathday = "2020-10-10",
            homepage = "homepage",
            knownForDepartment = "known for",
            placeOfBirth = "Moscow, Russia",
            externalIds = ExternalIds(),
            gender = Gender.MALE
        )
        PersonDetailsHeaderContent(person = person)
    }
}

@Preview
@Composable
private fun PersonDetailsHeaderContentPreview() {
    Surface(content = ComposableSingletonsPersonDetailsHeaderContent.headerPreviewLambda)
}
