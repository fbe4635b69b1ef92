/*
 * Gson model of the tmdb avatar block, which holds only avatar_path.
 */
package com.galrovio.tmdb.models.data.account

import com.google.gson.annotations.SerializedName

data class TmdbAvatarPath (
	@SerializedName("avatar_path")
	val avatarPath: String? = null
)
