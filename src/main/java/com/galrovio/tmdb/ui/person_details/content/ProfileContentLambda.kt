/*
 * Captures a person and an image click handler and, when Compose invokes it, calls
 * PersonDetailsProfilesContent with them so the profile images section can recompose on its own.
 */
package com.galrovio.tmdb.ui.person_details.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrovio.tmdb.models.domain.people.person.Person
import com.galrovio.tmdb.ui.image.ImageInteractionHandler
import kotlin.jvm.functions.Function2

internal class ProfileContentLambda(
    private val person: Person,
    private val onClick: ImageInteractionHandler,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Both kind branches are the same call, with the captured flags' lowest bit set and passed
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 ->
                PersonDetailsProfilesContent(
                    person = person,
                    onClick = onClick,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            else ->
                PersonDetailsProfilesContent(
                    person = person,
                    onClick = onClick,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
        }
    }
}
