/*
 * Every field is nullable, so a request may carry any subset of description, name, public and
 * sort_by.
 */
package com.galrovio.tmdb.models.data.lists.request

import com.google.gson.annotations.SerializedName

data class UpdateListRequest(
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("public")
    val public: Boolean?,
    @SerializedName("sort_by")
    val sortBy: String?,
)
