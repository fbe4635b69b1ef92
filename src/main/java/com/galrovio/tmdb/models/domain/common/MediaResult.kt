/*
 * Declares an empty marker type that Compose treats as immutable.
 */
package com.galrovio.tmdb.models.domain.common

import androidx.compose.runtime.Immutable

@Immutable
interface MediaResult
