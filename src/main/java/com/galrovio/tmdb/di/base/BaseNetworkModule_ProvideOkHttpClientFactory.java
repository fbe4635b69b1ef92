/*
 * Declares a Dagger Factory typed to OkHttp's OkHttpClient; its scope and qualifier metadata
 * annotations carry no arguments, so neither a scope nor a qualifier is listed.
 */
package com.galrovio.tmdb.di.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    throw null;
  }
}
