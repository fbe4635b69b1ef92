package com.galrovio.tmdb.di.tv_shows

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it adds nothing to the dependency graph.
 */
@Module
@InstallIn
class TvShowsModule
