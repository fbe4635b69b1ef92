/*
 * Supplies HeaderInterceptor through Dagger's Factory contract: each get() call builds a fresh
 * interceptor with its no-argument constructor, so this class caches or shares no instance between
 * calls.
 */
package com.galrovio.tmdb.di.base;

import com.galrovio.tmdb.data.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseNetworkModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  @Override
  public HeaderInterceptor get() {
    return new HeaderInterceptor();
  }

  public static final class InstanceHolder {
  }
}
