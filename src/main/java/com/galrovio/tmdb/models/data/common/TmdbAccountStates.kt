package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.AccountStates
import com.galrovio.tmdb.models.domain.common.Rated
import com.google.gson.annotations.SerializedName

/**
 * The account's marks on one title; rated is false in the JSON when there is no rating, which
 * TmdbRatedDeserializer reads as null.
 */
data class TmdbAccountStates(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("favorite")
    val favorite: Boolean? = null,
    @SerializedName("rated")
    val rated: TmdbRated? = null,
    @SerializedName("watchlist")
    val watchlist: Boolean? = null
)

/**
 * id is dropped. A null rated stays null, while a TmdbRated holding a null value still gives a
 * Rated holding null.
 */
fun TmdbAccountStates.toAccountStates(): AccountStates = AccountStates(
    favorite = favorite,
    rated = rated?.let { Rated(it.value) },
    watchlist = watchlist
)
