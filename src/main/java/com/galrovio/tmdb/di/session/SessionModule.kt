package com.galrovio.tmdb.di.session

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it adds nothing to the dependency graph.
 */
@Module
@InstallIn
class SessionModule
