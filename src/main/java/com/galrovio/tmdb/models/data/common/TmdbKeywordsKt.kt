/*
 * Maps parsed keywords to domain Keyword values.
 */
package com.galrovio.tmdb.models.data.common

import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Keywords

fun TmdbKeyword.toKeyword(): Keyword {
    return Keyword(
        id = id,
        name = name
    )
}

fun TmdbKeywords.toKeywords(): Keywords {
    // A non-null keywords list wins even when empty; results is used only when keywords is null.
    return Keywords(
        keywords = (keywords ?: results)?.map { it.toKeyword() }
    )
}
