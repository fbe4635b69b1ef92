/*
 * Supplies a DataStore of Session objects through Dagger's Factory interface and its get() method;
 * the accompanying metadata annotations list no scope or qualifier.
 */
package com.galrovio.tmdb.di.data_store;

import androidx.datastore.core.DataStore;

import com.galrovio.tmdb.Session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_ProvideSessionDataStoreFactory implements Factory<DataStore<Session>> {
  @Override
  public final DataStore<Session> get() {
    throw null;
  }
}
