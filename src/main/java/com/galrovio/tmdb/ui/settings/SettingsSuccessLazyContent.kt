/*
 * Builds the settings screen's lazy list rows; as a function of LazyListScope, an instance can be
 * passed directly as list content. Rows come in a fixed order (header, country, language, image
 * quality), and all of them report user input through the one onAction callback.
 */
package com.galrovio.tmdb.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import com.galrovio.tmdb.models.domain.common.ConfigurationCountry
import com.galrovio.tmdb.models.domain.common.Language
import com.galrovio.tmdb.models.presentation.ImageQuality
import kotlinx.collections.immutable.PersistentMap

// LazyColumn content of the settings screen; each section is shown only when its current value is known.
class SettingsSuccessLazyContent(
    private val currentCountry: ConfigurationCountry?,
    private val currentLanguage: Language?,
    private val imageQuality: ImageQuality?,
    private val onAction: (action: SettingsScreenAction) -> Unit,
    private val countries: PersistentMap<Char, List<ConfigurationCountry>>,
    private val languages: PersistentMap<Char, List<Language>>,
) : (LazyListScope) -> Unit {

    /**
     * The header item is added unconditionally, so the list holds one row even when all three
     * values are null.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { SettingsHeaderContent(onAction) }

        // Inside the item lambda, it is the non-null country captured by also, so the row never
        // receives null.
        currentCountry?.also {
            scope.item {
                CountryContent(
                    currentCountry = it,
                    onAction = onAction,
                    countries = countries
                )
            }
        }

        currentLanguage?.also {
            scope.item {
                LanguageContent(
                    currentLanguage = it,
                    onAction = onAction,
                    languages = languages
                )
            }
        }

        imageQuality?.also {
            scope.item {
                ImageQualityContent(
                    imageQuality = it,
                    onAction = onAction
                )
            }
        }

    }
}
