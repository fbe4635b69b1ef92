/*
 * Maps the Gson account list model onto the domain AccountList.
 */
package com.galrovio.tmdb.models.data.account

import com.galrovio.tmdb.models.domain.account.AccountList

/**
 * Arguments are passed by position, so their order must follow AccountList's constructor
 * parameters exactly.
 */
fun TmdbAccountList.toAccountList() = AccountList(
    accountObjectId,
    adult,
    averageRating,
    backdropPath,
    createdAt,
    description,
    featured,
    id,
    isoCountry,
    isoLanguage,
    name,
    numberOfItems,
    public,
    revenue,
    runtime,
    sortBy,
    updatedAt
)
