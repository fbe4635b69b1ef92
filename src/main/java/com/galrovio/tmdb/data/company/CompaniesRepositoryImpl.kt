/*
 * Serves companies from an in-memory map keyed by id, calling the network on the IO dispatcher
 * only on a miss.
 */
package com.galrovio.tmdb.data.company

import com.galrovio.tmdb.models.data.common.toCompany
import com.galrovio.tmdb.models.domain.common.Company
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CompaniesRepositoryImpl(
    private val service: CompaniesService,
    private val ioDispatcher: CoroutineDispatcher,
): CompaniesRepository {

    /**
     * Entries are never removed, and a failed request stores nothing, so the next call for that id
     * retries.
     */
    private val companyCache = mutableMapOf<Int, Company>()

    override suspend fun getCompany(companyId: Int): Company {
        return companyCache[companyId]
            ?: withContext(ioDispatcher) {
                // The converted company is cached before it is returned.
                service.api.getCompany(companyId).toCompany().also { companyCache[companyId] = it }
            }
    }
}
