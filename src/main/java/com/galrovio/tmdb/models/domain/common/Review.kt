/*
 * Holds one review with author details, content, timestamps and media links, all nullable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
data class Review(
    val author: String?,
    val authorDetails: AuthorDetails?,
    val content: String?,
    val createdAt: String?,
    val id: String?,
    val mediaId: Int?,
    val mediaTitle: String?,
    val mediaType: String?,
    val updatedAt: String?,
    val url: String?,
) {
    /**
     * Short constructor keeps author, details and content, stamps a fixed createdAt string and
     * sets every other field to null.
     */
    constructor(author: String?, detail: AuthorDetails?, content: String?) : this(
        author = author,
        authorDetails = detail,
        content = content,
        createdAt = "2021-12-15T15:35:00.071Z",
        id = null,
        mediaId = null,
        mediaTitle = null,
        mediaType = null,
        updatedAt = null,
        url = null,
    )
}
