/*
 * Marker with no members; convert dispatches on the concrete type to map list results.
 */
package com.galrovio.tmdb.models.data.common

interface TmdbMediaResult
