/*
 * Declares the Retrofit endpoint that fetches one company by its id as the raw TmdbCompany model.
 */
package com.galrovio.tmdb.data.company

import com.galrovio.tmdb.models.data.common.TmdbCompany
import retrofit2.http.GET
import retrofit2.http.Path

internal interface CompaniesApi {

    @GET("company/{company_id}")
    suspend fun getCompany(
        @Path("company_id") companyId: Int,
    ): TmdbCompany

}
