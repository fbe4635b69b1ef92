/*
 * Declares a Dagger Factory typed to the ResourceManager type from the data layer; its scope and
 * qualifier metadata annotations carry no arguments, so neither is listed.
 */
package com.galrovio.tmdb.di.base;

import com.galrovio.tmdb.data.ResourceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceManagerModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
  @Override
  public ResourceManager get() {
    throw null;
  }
}
