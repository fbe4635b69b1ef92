/*
 * Gson model of the avatar object, which holds an optional gravatar block and an optional tmdb
 * block.
 */
package com.galrovio.tmdb.models.data.account

import com.google.gson.annotations.SerializedName

data class TmdbAvatar(
	@SerializedName("gravatar")
	val gravatar: TmdbGravatar? = null,
	@SerializedName("tmdb")
	val tmdb: TmdbAvatarPath? = null
)
