/*
 * Gson model of the gravatar block, which holds only the hash.
 */
package com.galrovio.tmdb.models.data.account

import com.google.gson.annotations.SerializedName

data class TmdbGravatar (
	@SerializedName("hash")
	val hash: String? = null
)
