package com.galrovio.tmdb.di.base;

import com.galrovio.tmdb.BuildConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseNetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // A fresh interceptor is made on each get(), so a level set here never affects one handed out
    // earlier.
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BODY is the most verbose level, so the request and response lines, headers and full bodies
    // (tokens and session ids too) are all logged: debug builds only.
    interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  public static final class InstanceHolder {
  }
}
