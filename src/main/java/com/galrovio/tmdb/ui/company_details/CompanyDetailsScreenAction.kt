/*
 * Events the company details screen sends to its view model: Init loads a company by id, and
 * OnSortChange re-sorts the list for one media type.
 */
package com.galrovio.tmdb.ui.company_details

import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.SortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder

sealed class CompanyDetailsScreenAction {
    data class Init(val companyId: Int) : CompanyDetailsScreenAction()
    data class OnSortChange(
        val sortOption: SortOption,
        val sortOrder: SortOrder,
        val mediaType: MediaType
    ) : CompanyDetailsScreenAction()
}
