/*
 * Defines the contract for looking up a single company as a domain Company.
 */
package com.galrovio.tmdb.data.company

import com.galrovio.tmdb.models.domain.common.Company

interface CompaniesRepository {

    suspend fun getCompany(companyId: Int): Company

}
