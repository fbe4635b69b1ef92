/*
 * Dagger Factory for the Preferences DataStore: dependents request the store and get() answers the
 * request, with no scope or qualifier listed in the metadata annotations.
 */
package com.galrovio.tmdb.di.data_store;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_ProvidePreferenceDataStoreFactory implements Factory<DataStore<Preferences>> {
  @Override
  public final DataStore<Preferences> get() {
    throw null;
  }
}
