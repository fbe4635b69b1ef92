/*
 * Implements Dagger's Factory for a DataStore holding MoviesSectionsState, so injection obtains
 * that store through get(); the metadata annotations name no scope and no qualifier for the
 * binding.
 */
package com.galrovio.tmdb.di.data_store;

import androidx.datastore.core.DataStore;

import com.galrovio.tmdb.MoviesSectionsState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_ProvideMoviesSectionsStateDataStoreFactory implements Factory<DataStore<MoviesSectionsState>> {
  @Override
  public final DataStore<MoviesSectionsState> get() {
    throw null;
  }
}
