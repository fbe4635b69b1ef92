/*
 * An empty Hilt module in the singleton component that contributes no bindings.
 */
package com.galrovio.tmdb.di.movies

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MoviesModule
