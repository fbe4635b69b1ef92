/*
 * Wires the app's object graph for Dagger Hilt. SingletonCImpl holds one cached provider for each
 * shared object: the OkHttp client and its interceptors, four DataStore instances, remote config
 * and the repositories. Its SwitchingProvider builds each of these by numeric id on first use.
 * Builders create the narrower components in sequence: ActivityRetainedCBuilder gives
 * ActivityRetainedCImpl, whose ActivityCBuilder gives ActivityCImpl, which hands a
 * ViewModelCBuilder to Hilt's view model factory. Each ViewModelCImpl maps view model class names
 * to its own SwitchingProvider, which builds a new view model per call from the singleton
 * repositories, while the service, view and fragment components carry no bindings.
 */
package com.galrovio.tmdb

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import com.galrovio.tmdb.data.HeaderInterceptor
import com.galrovio.tmdb.data.ResourceManager
import com.galrovio.tmdb.data.account.AccountRepository
import com.galrovio.tmdb.data.account.AccountRepositoryImpl
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.collection.CollectionsRepository
import com.galrovio.tmdb.data.collection.CollectionsRepositoryImpl
import com.galrovio.tmdb.data.collection.CollectionsService
import com.galrovio.tmdb.data.company.CompaniesRepository
import com.galrovio.tmdb.data.company.CompaniesRepositoryImpl
import com.galrovio.tmdb.data.company.CompaniesService
import com.galrovio.tmdb.data.configuration.ConfigurationRepository
import com.galrovio.tmdb.data.configuration.ConfigurationRepositoryImpl
import com.galrovio.tmdb.data.configuration.ConfigurationService
import com.galrovio.tmdb.data.discover.DiscoverRepository
import com.galrovio.tmdb.data.discover.DiscoverRepositoryImpl
import com.galrovio.tmdb.data.discover.DiscoverService
import com.galrovio.tmdb.data.find.FindByIdRepository
import com.galrovio.tmdb.data.find.FindByIdRepositoryImpl
import com.galrovio.tmdb.data.find.FindByIdService
import com.galrovio.tmdb.data.lists.ListsRepository
import com.galrovio.tmdb.data.lists.ListsRepositoryImpl
import com.galrovio.tmdb.data.lists.ListsService
import com.galrovio.tmdb.data.movies.MoviesRepository
import com.galrovio.tmdb.data.movies.MoviesRepositoryImpl
import com.galrovio.tmdb.data.movies.MoviesService
import com.galrovio.tmdb.data.people.PeopleRepository
import com.galrovio.tmdb.data.people.PeopleRepositoryImpl
import com.galrovio.tmdb.data.people.PeopleService
import com.galrovio.tmdb.data.review.ReviewsRepository
import com.galrovio.tmdb.data.review.ReviewsRepositoryImpl
import com.galrovio.tmdb.data.review.ReviewsService
import com.galrovio.tmdb.data.search.SearchRepository
import com.galrovio.tmdb.data.search.SearchRepositoryImpl
import com.galrovio.tmdb.data.search.SearchService
import com.galrovio.tmdb.data.session.SessionRepository
import com.galrovio.tmdb.data.session.SessionRepositoryImpl
import com.galrovio.tmdb.data.session.SessionService
import com.galrovio.tmdb.data.settings.SettingsRepository
import com.galrovio.tmdb.data.settings.SettingsRepositoryImpl
import com.galrovio.tmdb.data.trending.TrendingRepository
import com.galrovio.tmdb.data.trending.TrendingRepositoryImpl
import com.galrovio.tmdb.data.trending.TrendingService
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.data.tv_shows.TvShowsRepositoryImpl
import com.galrovio.tmdb.data.tv_shows.TvShowsService
import com.galrovio.tmdb.di.config.RemoteConfigModule_ProvideRemoteConfigFactory
import com.galrovio.tmdb.di.data_store.MoviesSectionsStateSerializer
import com.galrovio.tmdb.di.data_store.SessionSerializer
import com.galrovio.tmdb.di.data_store.TvShowsSectionsStateSerializer
import com.galrovio.tmdb.ui.account_data.AccountDataScreenViewModel
import com.galrovio.tmdb.ui.account_list_details.AccountListDetailsScreenViewModel
import com.galrovio.tmdb.ui.account_lists.AccountListsScreenViewModel
import com.galrovio.tmdb.ui.activity.main.MainActivity
import com.galrovio.tmdb.ui.activity.main.MainActivityViewModel
import com.galrovio.tmdb.ui.ads.AdsViewModel
import com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenViewModel
import com.galrovio.tmdb.ui.company_details.CompanyDetailsScreenViewModel
import com.galrovio.tmdb.ui.episode_details.EpisodeDetailsScreenViewModel
import com.galrovio.tmdb.ui.image.ImagesScreenViewModel
import com.galrovio.tmdb.ui.keywords.KeywordsScreenViewModel
import com.galrovio.tmdb.ui.login.LogInScreenViewModel
import com.galrovio.tmdb.ui.main.home.HomeScreenViewModel
import com.galrovio.tmdb.ui.main.movies.MoviesScreenViewModel
import com.galrovio.tmdb.ui.main.people.PeopleScreenViewModel
import com.galrovio.tmdb.ui.main.search.SearchScreenViewModel
import com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreenViewModel
import com.galrovio.tmdb.ui.media_content.MediaContentScreenViewModel
import com.galrovio.tmdb.ui.movie_collection.MovieCollectionScreenViewModel
import com.galrovio.tmdb.ui.movie_details.MovieDetailsScreenViewModel
import com.galrovio.tmdb.ui.movies_list.MoviesListScreenViewModel
import com.galrovio.tmdb.ui.person_details.PersonDetailsScreenViewModel
import com.galrovio.tmdb.ui.profile.ProfileScreenViewModel
import com.galrovio.tmdb.ui.review_details.ReviewDetailsScreenViewModel
import com.galrovio.tmdb.ui.reviews_list.ReviewsListScreenViewModel
import com.galrovio.tmdb.ui.search_more.SearchMoreScreenViewModel
import com.galrovio.tmdb.ui.season_details.SeasonDetailsScreenViewModel
import com.galrovio.tmdb.ui.seasons_list.SeasonsListScreenViewModel
import com.galrovio.tmdb.ui.settings.SettingsScreenViewModel
import com.galrovio.tmdb.ui.tv_show_details.TvShowDetailsScreenViewModel
import com.galrovio.tmdb.ui.tv_shows_list.TvShowsListScreenViewModel
import com.google.common.collect.ImmutableMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import files.ContextFileProducer
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

// The providers are untyped; this hands a data store over as the type its consumer expects.
@Suppress("UNCHECKED_CAST")
private fun <R> Provider<*>.getTyped(): R = get() as R

/**
 * Holds every component and builder type as nested classes. The outer class keeps no state of its
 * own. Components reach each other only through the SingletonCImpl and ActivityRetainedCImpl
 * references passed down their constructors, so every child component ends up reading the same
 * singleton instance.
 */
@DaggerGenerated
class DaggerApplication_HiltComponents_SingletonC {
    class Builder

    /**
     * The application-wide component. Each provider field is a SwitchingProvider wrapped in
     * DoubleCheck, so constructing this object builds nothing. The first get on a field builds its
     * object, and every later get on that field returns the same instance. Branches that need a
     * Context read applicationContextModule each time they run.
     */
    class SingletonCImpl(
        val applicationContextModule: ApplicationContextModule,
    ) : Application_HiltComponents.SingletonC() {
        /**
         * Self reference handed to builders and SwitchingProviders. Child components and providers
         * reach singletons only through it, so all of them share this one instance's cached
         * objects.
         */
        val singletonCImpl: SingletonCImpl = this

        /**
         * The id given to each SwitchingProvider picks a branch of its when block and does not
         * follow field order; for example, id 1 is the client declared third. The fields are
         * Provider<Any>, so pairing a field with the wrong id still compiles. It fails only with
         * ClassCastException where a consumer casts the result of get.
         */
        val loggingInterceptorProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 2))

        /**
         * Id 3 takes no dependencies but is still cached, so the shared client and any other
         * reader of this field see one HeaderInterceptor instance.
         */
        val headerInterceptorProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 3))

        /**
         * Id 1 reads the two interceptor providers above the first time it runs. Every service
         * built by the repository branches receives this one cached client, so all of them share
         * its interceptors, connection pool and logging level.
         */
        val okHttpClientProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 1))

        /**
         * Id 4 creates the session DataStore, and the account repository (id 0) and session
         * repository (id 6) both get this same instance. DataStore refuses to work when two
         * instances are active on one file in a process, and the DoubleCheck wrapper keeps this
         * branch to a single run per component.
         */
        val sessionDataStoreProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 4))

        /**
         * Example: the first get here runs id 0. That branch calls okHttpClientProvider.get (id 1,
         * which first builds ids 2 and 3), then sessionDataStoreProvider.get (id 4), then returns
         * the repository. DoubleCheck stores the result, so a second get returns the same object
         * without touching the other providers.
         */
        val accountRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 0))

        /**
         * Movies, TV shows, lists, settings and several view models all take this one
         * SessionRepository object. Any state it holds is therefore seen by all of them.
         */
        val sessionRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 6))

        /**
         * Id 5 asks for the session repository. On a cold start, the first get here therefore also
         * builds ids 1, 2, 3, 4 and 6, in the order the argument expressions are evaluated.
         */
        val moviesRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 5))

        /**
         * Id 7 mirrors id 5 for TV shows. It reuses whatever client and session repository an
         * earlier path has already cached.
         */
        val tvShowsRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 7))

        /**
         * Id 8 builds ResourceManager from the Context held by ApplicationContextModule. Since it
         * is cached, one ResourceManager serves every view model that takes one.
         */
        val resourceManagerProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 8))

        /**
         * Id 9 takes the shared client and the session repository. Unlike most repository
         * branches, it is given no dispatcher argument.
         */
        val listsRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 9))

        /**
         * Id 10 delegates to RemoteConfigModule's provide function, and the cache means that
         * function runs at most once per SingletonCImpl. Among the view models here, only
         * AdsViewModel reads this field.
         */
        val remoteConfigProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 10))

        /**
         * Id 11 is read only by CompanyDetailsScreenViewModel, which also takes the discover
         * repository.
         */
        val companiesRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 11))

        /**
         * The discover repository is the most shared one. The company details, home, keywords,
         * movies list, movies, TV shows list and TV shows view models all read this field.
         */
        val discoverRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 12))

        /**
         * The trending repository is read by the home, movies and TV shows view models.
         */
        val trendingRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 13))

        /**
         * The people repository serves the images, people and person details view models.
         */
        val peopleRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 14))

        /**
         * Id 16 builds a Preferences DataStore. The settings repository branch (id 15) is its only
         * reader and casts it to DataStore<Preferences> there.
         */
        val settingsDataStoreProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 16))

        /**
         * Id 15 needs a Context, this settings store and the session repository. The main activity
         * view model and the settings view model share the result.
         */
        val settingsRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 15))

        /**
         * Id 17 is read only by MovieCollectionScreenViewModel.
         */
        val collectionsRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 17))

        /**
         * Id 18 uses MoviesSectionsStateSerializer, and only MoviesScreenViewModel reads it,
         * through getTyped. Because that cast is unchecked, a mismatched element type would
         * surface only when the view model uses the store.
         */
        val moviesSectionsDataStoreProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 18))

        /**
         * Id 19 is read only by ReviewDetailsScreenViewModel. The reviews list view model reads
         * movies and TV shows repositories instead.
         */
        val reviewsRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 19))

        /**
         * The search repository backs both the search and search-more view models.
         */
        val searchRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 20))

        /**
         * Id 21 is read only by SearchScreenViewModel.
         */
        val findByIdRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 21))

        /**
         * Id 22 is read only by SettingsScreenViewModel.
         */
        val configurationRepositoryProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 22))

        /**
         * Id 23 is the TV shows counterpart of id 18 and is read only by TvShowsScreenViewModel.
         */
        val tvShowsSectionsDataStoreProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 23))

        /**
         * Each call returns a new builder tied to this component. The activity-retained component
         * it builds draws on this instance's cached objects.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonCImpl)
        }

        /**
         * Services get an empty component: the builder ignores the service it is given, and
         * ServiceCImpl has no bindings.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder()

        /**
         * Contributes no values to this flag set.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

        /**
         * No members of Application are injected, so this does nothing.
         */
        override fun injectApplication(application: Application) = Unit

        // Builds the singleton binding selected by its id.
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val id: Int,
        ) : Provider<T> {
            /**
             * Each branch fetches its dependencies through singletonCImpl's cached providers
             * rather than building them itself, so a shared object is created once no matter how
             * many branches ask for it. The result of the whole when is cast to T without a check.
             * An id outside 0 to 23 throws AssertionError carrying the id.
             */
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    // The account repository gets its own AccountService wrapped around the shared
                    // client. Its data store is the session store from id 4, handed over by
                    // getTyped.
                    0 ->
                        AccountRepositoryImpl(
                            accountService =
                                AccountService(
                                    okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient,
                                ),
                            dataStore = singletonCImpl.sessionDataStoreProvider.getTyped(),
                            ioDispatcher = Dispatchers.IO,
                        )

                    1 ->
                        OkHttpClient.Builder()
                            .apply {
                                // Interceptors run in the order they are added. The logging
                                // interceptor sees each request before HeaderInterceptor does and
                                // sees each response after it, so any change HeaderInterceptor
                                // makes to a request is absent from the logged request.
                                addInterceptor(singletonCImpl.loggingInterceptorProvider.get() as HttpLoggingInterceptor)
                                addInterceptor(singletonCImpl.headerInterceptorProvider.get() as HeaderInterceptor)
                            }.build()

                    // Built once, when the client is first built, so BuildConfig.DEBUG decides the
                    // level for the life of this component.
                    2 ->
                        HttpLoggingInterceptor().apply {
                            // BODY logs full request and response bodies, with tokens and session
                            // ids, for every call made through the shared client: debug builds only.
                            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                        }

                    // The same instance is added to the single cached client.
                    3 -> HeaderInterceptor()

                    // Builds the session store with DataStoreFactory from a serializer and a file
                    // producer. DataStore asks the producer for its file lazily, on first access,
                    // not here.
                    4 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        // checkNotNullFromProvides throws NullPointerException on a null context,
                        // so a missing context fails before any store is created.
                        Preconditions.checkNotNullFromProvides(context)
                        val store =
                            DataStoreFactory.create(
                                serializer = SessionSerializer,
                                produceFile = ContextFileProducer(context, 3),
                            )
                        // The same check applied to the created store, which is then returned as
                        // the branch's value.
                        Preconditions.checkNotNullFromProvides(store)
                        store
                    }

                    // The session repository comes from id 6 rather than a new instance, so movies
                    // and the session screens work with the same session object.
                    5 ->
                        MoviesRepositoryImpl(
                            service =
                                MoviesService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            sessionRepository = singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                            ioDispatcher = Dispatchers.IO,
                        )

                    // Builds its own SessionService on the shared client. It takes the session
                    // store from id 4, the same one the account repository holds.
                    6 ->
                        SessionRepositoryImpl(
                            sessionService =
                                SessionService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            dataStore = singletonCImpl.sessionDataStoreProvider.getTyped(),
                            ioDispatcher = Dispatchers.IO,
                        )

                    // Same pattern as id 5, with TvShowsService. Both branches end up sharing the
                    // one session repository.
                    7 ->
                        TvShowsRepositoryImpl(
                            service =
                                TvShowsService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            sessionRepository = singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                            ioDispatcher = Dispatchers.IO,
                        )

                    // The context is checked but not cached in this branch. The DoubleCheck on
                    // resourceManagerProvider is what keeps the branch from running twice.
                    8 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        ResourceManager(context = context)
                    }

                    // Unlike ids 5 and 7, this repository receives the session repository but no
                    // ioDispatcher.
                    9 ->
                        ListsRepositoryImpl(
                            listsService =
                                ListsService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            sessionRepository = singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                        )

                    // Whatever provideRemoteConfig returns is used as is. No null check runs here,
                    // unlike the context branches.
                    10 -> RemoteConfigModule_ProvideRemoteConfigFactory.provideRemoteConfig()

                    // Ids 11 to 14, 17 and 19 to 22 follow one pattern: a new service wrapped
                    // around the shared client, plus Dispatchers.IO, and no session repository.
                    11 ->
                        CompaniesRepositoryImpl(
                            service =
                                CompaniesService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    12 ->
                        DiscoverRepositoryImpl(
                            service =
                                DiscoverService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    13 ->
                        TrendingRepositoryImpl(
                            service =
                                TrendingService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    14 ->
                        PeopleRepositoryImpl(
                            service =
                                PeopleService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    // The context is fetched and checked before the two providers are read. A null
                    // context therefore fails before the settings store or the session repository
                    // is built.
                    15 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        SettingsRepositoryImpl(
                            context = context,
                            preferencesDataStore = singletonCImpl.settingsDataStoreProvider.get() as DataStore<Preferences>,
                            sessionRepository = singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                            ioDispatcher = Dispatchers.IO,
                        )
                    }

                    // Built like the other stores but without a serializer argument, because
                    // PreferenceDataStoreFactory supplies its own handling of Preferences.
                    16 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val store =
                            PreferenceDataStoreFactory.create(
                                produceFile = ContextFileProducer(context, 2),
                            )
                        // If this null check fails, nothing is cached, so a later get on
                        // settingsDataStoreProvider tries the branch again.
                        Preconditions.checkNotNullFromProvides(store)
                        store
                    }

                    17 ->
                        CollectionsRepositoryImpl(
                            collectionsService =
                                CollectionsService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    // The movies sections store, built like id 4 but with
                    // MoviesSectionsStateSerializer.
                    18 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val store =
                            DataStoreFactory.create(
                                serializer = MoviesSectionsStateSerializer,
                                produceFile = ContextFileProducer(context, 1),
                            )
                        Preconditions.checkNotNullFromProvides(store)
                        store
                    }

                    19 ->
                        ReviewsRepositoryImpl(
                            service =
                                ReviewsService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    20 ->
                        SearchRepositoryImpl(
                            searchService =
                                SearchService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    21 ->
                        FindByIdRepositoryImpl(
                            service =
                                FindByIdService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    22 ->
                        ConfigurationRepositoryImpl(
                            service =
                                ConfigurationService(okHttpClient = singletonCImpl.okHttpClientProvider.get() as OkHttpClient),
                            ioDispatcher = Dispatchers.IO,
                        )

                    // The TV shows sections store, built like id 18 but with
                    // TvShowsSectionsStateSerializer.
                    23 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val store =
                            DataStoreFactory.create(
                                serializer = TvShowsSectionsStateSerializer,
                                produceFile = ContextFileProducer(context, 0),
                            )
                        Preconditions.checkNotNullFromProvides(store)
                        store
                    }

                    else -> throw AssertionError(id)
                } as T
            }
        }
    }

    /**
     * Service component with no bindings, so nothing is injected into services.
     */
    class ServiceCImpl : Application_HiltComponents.ServiceC()

    /**
     * Holds only the lifecycle provider and a link to the singleton component. It passes both the
     * singleton link and itself to every activity builder it creates.
     */
    class ActivityRetainedCImpl(
        val singletonCImpl: SingletonCImpl,
    ) : Application_HiltComponents.ActivityRetainedC() {
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        /**
         * DoubleCheck keeps the first RetainedLifecycleImpl. Every call to
         * getActivityRetainedLifecycle on one ActivityRetainedCImpl returns that same lifecycle,
         * while each ActivityRetainedCImpl gets its own.
         */
        val lifecycleProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider<Any>())

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return lifecycleProvider.get() as ActivityRetainedLifecycle
        }

        /**
         * Activity components built from this instance share it, and therefore share its lifecycle
         * object and the singleton graph.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        /**
         * id is fixed at 0, so the check below never throws and get always returns a new
         * RetainedLifecycleImpl. The caching happens in the DoubleCheck wrapper on
         * lifecycleProvider.
         */
        class SwitchingProvider<T> : Provider<T> {
            val id: Int = 0

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) {
                    throw AssertionError(id)
                }
                return RetainedLifecycleImpl() as T
            }
        }
    }

    /**
     * ViewModelCBuilder.build creates one of these per view model request. Its providers are plain
     * SwitchingProviders with no DoubleCheck, so each get constructs a new view model. Every
     * repository it passes in, however, is a singleton cached in singletonCImpl.
     */
    class ViewModelCImpl(
        singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
    ) : Application_HiltComponents.ViewModelC() {
        /**
         * Ids 0 to 29 follow the alphabetical order of the view models' simple names, and each one
         * must match the branch that builds the declared type. The cast to T is unchecked, so a
         * wrong id fails with ClassCastException only where a caller uses the result as a specific
         * type.
         */
        val accountDataScreenViewModelProvider: Provider<AccountDataScreenViewModel> =
            SwitchingProvider(singletonCImpl, 0)

        val accountListDetailsScreenViewModelProvider:
            Provider<AccountListDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 1)

        val accountListsScreenViewModelProvider:
            Provider<AccountListsScreenViewModel> = SwitchingProvider(singletonCImpl, 2)

        val adsViewModelProvider: Provider<AdsViewModel> =
            SwitchingProvider(singletonCImpl, 3)

        val castAndCrewScreenViewModelProvider:
            Provider<CastAndCrewScreenViewModel> = SwitchingProvider(singletonCImpl, 4)

        val companyDetailsScreenViewModelProvider:
            Provider<CompanyDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 5)

        val episodeDetailsScreenViewModelProvider:
            Provider<EpisodeDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 6)

        val homeScreenViewModelProvider: Provider<HomeScreenViewModel> =
            SwitchingProvider(singletonCImpl, 7)

        val imagesScreenViewModelProvider: Provider<ImagesScreenViewModel> =
            SwitchingProvider(singletonCImpl, 8)

        val keywordsScreenViewModelProvider: Provider<KeywordsScreenViewModel> =
            SwitchingProvider(singletonCImpl, 9)

        val logInScreenViewModelProvider: Provider<LogInScreenViewModel> =
            SwitchingProvider(singletonCImpl, 10)

        val mainActivityViewModelProvider: Provider<MainActivityViewModel> =
            SwitchingProvider(singletonCImpl, 11)

        val mediaContentScreenViewModelProvider:
            Provider<MediaContentScreenViewModel> = SwitchingProvider(singletonCImpl, 12)

        val movieCollectionScreenViewModelProvider:
            Provider<MovieCollectionScreenViewModel> = SwitchingProvider(singletonCImpl, 13)

        val movieDetailsScreenViewModelProvider:
            Provider<MovieDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 14)

        val moviesListScreenViewModelProvider:
            Provider<MoviesListScreenViewModel> = SwitchingProvider(singletonCImpl, 15)

        val moviesScreenViewModelProvider: Provider<MoviesScreenViewModel> =
            SwitchingProvider(singletonCImpl, 16)

        val peopleScreenViewModelProvider: Provider<PeopleScreenViewModel> =
            SwitchingProvider(singletonCImpl, 17)

        val personDetailsScreenViewModelProvider:
            Provider<PersonDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 18)

        val profileScreenViewModelProvider: Provider<ProfileScreenViewModel> =
            SwitchingProvider(singletonCImpl, 19)

        val reviewDetailsScreenViewModelProvider:
            Provider<ReviewDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 20)

        val reviewsListScreenViewModelProvider:
            Provider<ReviewsListScreenViewModel> = SwitchingProvider(singletonCImpl, 21)

        val searchMoreScreenViewModelProvider:
            Provider<SearchMoreScreenViewModel> = SwitchingProvider(singletonCImpl, 22)

        val searchScreenViewModelProvider: Provider<SearchScreenViewModel> =
            SwitchingProvider(singletonCImpl, 23)

        val seasonDetailsScreenViewModelProvider:
            Provider<SeasonDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 24)

        val seasonsListScreenViewModelProvider:
            Provider<SeasonsListScreenViewModel> = SwitchingProvider(singletonCImpl, 25)

        val settingsScreenViewModelProvider: Provider<SettingsScreenViewModel> =
            SwitchingProvider(singletonCImpl, 26)

        val tvShowDetailsScreenViewModelProvider:
            Provider<TvShowDetailsScreenViewModel> = SwitchingProvider(singletonCImpl, 27)

        val tvShowsListScreenViewModelProvider:
            Provider<TvShowsListScreenViewModel> = SwitchingProvider(singletonCImpl, 28)

        val tvShowsScreenViewModelProvider: Provider<TvShowsScreenViewModel> =
            SwitchingProvider(singletonCImpl, 29)

        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            // Keys are fully qualified class names held as strings. LazyClassKeyMap answers a
            // lookup by Class using that class's name, so building this map does not require
            // loading the view model classes.
            val builder = ImmutableMap.builder<String, Any>()
            // Example: a request for MoviesScreenViewModel finds its name in this map and gets
            // moviesScreenViewModelProvider. Calling get on it runs id 16, which reads the
            // discover, trending and movies-sections singletons and builds each one only if it is
            // not cached yet.
            builder.put("com.galrovio.tmdb.ui.account_data.AccountDataScreenViewModel", accountDataScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.account_list_details.AccountListDetailsScreenViewModel", accountListDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.account_lists.AccountListsScreenViewModel", accountListsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.ads.AdsViewModel", adsViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenViewModel", castAndCrewScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.company_details.CompanyDetailsScreenViewModel", companyDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.episode_details.EpisodeDetailsScreenViewModel", episodeDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.main.home.HomeScreenViewModel", homeScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.image.ImagesScreenViewModel", imagesScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.keywords.KeywordsScreenViewModel", keywordsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.login.LogInScreenViewModel", logInScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.activity.main.MainActivityViewModel", mainActivityViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.media_content.MediaContentScreenViewModel", mediaContentScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.movie_collection.MovieCollectionScreenViewModel", movieCollectionScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.movie_details.MovieDetailsScreenViewModel", movieDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.movies_list.MoviesListScreenViewModel", moviesListScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.main.movies.MoviesScreenViewModel", moviesScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.main.people.PeopleScreenViewModel", peopleScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.person_details.PersonDetailsScreenViewModel", personDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.profile.ProfileScreenViewModel", profileScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.review_details.ReviewDetailsScreenViewModel", reviewDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.reviews_list.ReviewsListScreenViewModel", reviewsListScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.search_more.SearchMoreScreenViewModel", searchMoreScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.main.search.SearchScreenViewModel", searchScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.season_details.SeasonDetailsScreenViewModel", seasonDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.seasons_list.SeasonsListScreenViewModel", seasonsListScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.settings.SettingsScreenViewModel", settingsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.tv_show_details.TvShowDetailsScreenViewModel", tvShowDetailsScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.tv_shows_list.TvShowsListScreenViewModel", tvShowsListScreenViewModelProvider)
            builder.put("com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreenViewModel", tvShowsScreenViewModelProvider)
            // buildOrThrow throws IllegalArgumentException if the same name is put twice, so
            // adding a view model means adding exactly one line here.
            val map = builder.buildOrThrow()
            // The cast only relabels the map's types. Each value is one of the providers above,
            // and every one of them yields a ViewModel subclass.
            return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
        }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
            // Empty, so no view model is resolved through the assisted map. All thirty are found
            // through getHiltViewModelMap.
            return ImmutableMap.of<Class<*>, Any>()
        }

        // Builds the view model selected by its id.
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val id: Int,
        ) : Provider<T> {
            /**
             * Reads singletons through singletonCImpl at call time, so the first view model that
             * needs a repository pays for building it and its dependencies. An id outside 0 to 29
             * throws AssertionError with the id.
             */
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    // The four singletons are fetched in argument order. If building one of them
                    // throws, the ones fetched before it stay cached.
                    0 ->
                        AccountDataScreenViewModel(
                            accountRepository =
                                singletonCImpl.accountRepositoryProvider.get() as AccountRepository,
                            moviesRepository =
                                singletonCImpl.moviesRepositoryProvider.get() as MoviesRepository,
                            tvShowsRepository =
                                singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository,
                            resourceManager =
                                singletonCImpl.resourceManagerProvider.get() as ResourceManager,
                        ) as T

                    // Needs only the lists and resource singletons. The lists repository brings in
                    // the client and the session repository if they are not built yet.
                    1 ->
                        AccountListDetailsScreenViewModel(
                            listsRepository =
                                singletonCImpl.listsRepositoryProvider.get() as ListsRepository,
                            resourceManager =
                                singletonCImpl.resourceManagerProvider.get() as ResourceManager,
                        ) as T

                    // Combines the account, lists and session repositories. Account and session
                    // both hold the session store from id 4.
                    2 ->
                        AccountListsScreenViewModel(
                            accountRepository =
                                singletonCImpl.accountRepositoryProvider.get() as AccountRepository,
                            listsRepository =
                                singletonCImpl.listsRepositoryProvider.get() as ListsRepository,
                            sessionRepository =
                                singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                            resourceManager =
                                singletonCImpl.resourceManagerProvider.get() as ResourceManager,
                        ) as T

                    // Its only dependency is the remote config object from id 10.
                    3 ->
                        AdsViewModel(remoteConfig =
                            singletonCImpl.remoteConfigProvider.get() as FirebaseRemoteConfig
                        ) as T

                    // Same two repositories as ids 12 and 21. Each of the three branches builds a
                    // separate view model around the shared instances.
                    4 ->
                        CastAndCrewScreenViewModel(
                            moviesRepository =
                                singletonCImpl.moviesRepositoryProvider.get() as MoviesRepository,
                            tvShowsRepository =
                                singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository,
                        ) as T

                    // Reads the companies and discover singletons, neither of which needs the
                    // session repository.
                    5 ->
                        CompanyDetailsScreenViewModel(
                            companiesRepository =
                                singletonCImpl.companiesRepositoryProvider.get() as CompaniesRepository,
                            discoverRepository =
                                singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository,
                        ) as T

                    // Episode details, season details and seasons list (ids 6, 24, 25) all take
                    // only the TV shows repository.
                    6 ->
                        EpisodeDetailsScreenViewModel(tvShowsRepository =
                            singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository
                        ) as T

                    // Reads trending and discover, which are both session-free services on the
                    // shared client.
                    7 ->
                        HomeScreenViewModel(
                            trendingRepository =
                                singletonCImpl.trendingRepositoryProvider.get() as TrendingRepository,
                            discoverRepository =
                                singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository,
                        ) as T

                    // The three repositories are fetched before the context, so a null context
                    // fails only after they are built and cached.
                    8 -> {
                        val moviesRepository = singletonCImpl.moviesRepositoryProvider.get() as MoviesRepository
                        val tvShowsRepository = singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository
                        val peopleRepository = singletonCImpl.peopleRepositoryProvider.get() as PeopleRepository
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        // Receives the application Context from ApplicationContextModule, the same
                        // source ResourceManager uses.
                        ImagesScreenViewModel(
                            moviesRepository = moviesRepository,
                            tvShowsRepository = tvShowsRepository,
                            peopleRepository = peopleRepository,
                            context = context,
                        ) as T
                    }

                    // Keywords and movies list (ids 9 and 15) each take only the discover
                    // repository.
                    9 ->
                        KeywordsScreenViewModel(discoverRepository =
                            singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository
                        ) as T

                    // Its first build on a cold start creates the client, the interceptors, the
                    // session store and the session repository.
                    10 ->
                        LogInScreenViewModel(sessionRepository =
                            singletonCImpl.sessionRepositoryProvider.get() as SessionRepository
                        ) as T

                    // Takes only the settings repository, whose first build also creates the
                    // preferences store and the session repository.
                    11 ->
                        MainActivityViewModel(settingsRepository =
                            singletonCImpl.settingsRepositoryProvider.get() as SettingsRepository
                        ) as T

                    // Arguments are named, so their order here matters only for which singleton
                    // gets built first.
                    12 ->
                        MediaContentScreenViewModel(
                            moviesRepository =
                                singletonCImpl.moviesRepositoryProvider.get() as MoviesRepository,
                            tvShowsRepository =
                                singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository,
                        ) as T

                    // Takes only the collections repository from id 17.
                    13 ->
                        MovieCollectionScreenViewModel(collectionsRepository =
                            singletonCImpl.collectionsRepositoryProvider.get() as CollectionsRepository
                        ) as T

                    // Mirrors id 27 with movies in place of TV shows. Since arguments are named,
                    // the different order in the two branches only changes which singleton is
                    // built first.
                    14 ->
                        MovieDetailsScreenViewModel(
                            moviesRepository =
                                singletonCImpl.moviesRepositoryProvider.get() as MoviesRepository,
                            accountRepository =
                                singletonCImpl.accountRepositoryProvider.get() as AccountRepository,
                            listsRepository =
                                singletonCImpl.listsRepositoryProvider.get() as ListsRepository,
                            sessionRepository =
                                singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                            resourceManager =
                                singletonCImpl.resourceManagerProvider.get() as ResourceManager,
                        ) as T

                    15 ->
                        MoviesListScreenViewModel(discoverRepository =
                            singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository
                        ) as T

                    // Discover and trending are fetched into locals before the data store, so on a
                    // cold start they are built first. getTyped then hands the store over without
                    // a checked cast.
                    16 -> {
                        val discoverRepository =
                            singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository
                        val trendingRepository =
                            singletonCImpl.trendingRepositoryProvider.get() as TrendingRepository
                        MoviesScreenViewModel(
                            moviesSectionsStateDataStore =
                                singletonCImpl.moviesSectionsDataStoreProvider.getTyped(),
                            discoverRepository = discoverRepository,
                            trendingRepository = trendingRepository,
                        ) as T
                    }

                    // People and person details (ids 17 and 18) share the one people repository
                    // instance.
                    17 ->
                        PeopleScreenViewModel(repository =
                            singletonCImpl.peopleRepositoryProvider.get() as PeopleRepository
                        ) as T

                    18 ->
                        PersonDetailsScreenViewModel(peopleRepository =
                            singletonCImpl.peopleRepositoryProvider.get() as PeopleRepository
                        ) as T

                    // Takes session and account, which both depend on the session store from id 4.
                    19 ->
                        ProfileScreenViewModel(
                            sessionRepository =
                                singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                            accountRepository =
                                singletonCImpl.accountRepositoryProvider.get() as AccountRepository,
                        ) as T

                    // Takes only the reviews repository from id 19.
                    20 ->
                        ReviewDetailsScreenViewModel(reviewsRepository =
                            singletonCImpl.reviewsRepositoryProvider.get() as ReviewsRepository
                        ) as T

                    // Uses the movies and TV shows repositories, not the reviews repository.
                    21 ->
                        ReviewsListScreenViewModel(
                            moviesRepository =
                                singletonCImpl.moviesRepositoryProvider.get() as MoviesRepository,
                            tvShowsRepository =
                                singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository,
                        ) as T

                    // Search-more and search (ids 22 and 23) share the one search repository.
                    22 ->
                        SearchMoreScreenViewModel(searchRepository =
                            singletonCImpl.searchRepositoryProvider.get() as SearchRepository
                        ) as T

                    23 ->
                        SearchScreenViewModel(
                            searchRepository =
                                singletonCImpl.searchRepositoryProvider.get() as SearchRepository,
                            findByIdRepository =
                                singletonCImpl.findByIdRepositoryProvider.get() as FindByIdRepository,
                        ) as T

                    24 ->
                        SeasonDetailsScreenViewModel(tvShowsRepository =
                            singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository
                        ) as T

                    25 ->
                        SeasonsListScreenViewModel(tvShowsRepository =
                            singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository
                        ) as T

                    // Configuration (id 22) is a session-free service, while settings (id 15) also
                    // pulls in the preferences store and the session repository.
                    26 ->
                        SettingsScreenViewModel(
                            configurationRepository =
                                singletonCImpl.configurationRepositoryProvider.get() as ConfigurationRepository,
                            settingsRepository =
                                singletonCImpl.settingsRepositoryProvider.get() as SettingsRepository,
                        ) as T

                    // Takes five singletons. On a cold start, the TV shows repository is built
                    // first and brings in the session repository before it.
                    27 ->
                        TvShowDetailsScreenViewModel(
                            tvShowsRepository =
                                singletonCImpl.tvShowsRepositoryProvider.get() as TvShowsRepository,
                            accountRepository =
                                singletonCImpl.accountRepositoryProvider.get() as AccountRepository,
                            resourceManager =
                                singletonCImpl.resourceManagerProvider.get() as ResourceManager,
                            listsRepository =
                                singletonCImpl.listsRepositoryProvider.get() as ListsRepository,
                            sessionRepository =
                                singletonCImpl.sessionRepositoryProvider.get() as SessionRepository,
                        ) as T

                    // Passes the discover repository under the parameter name repository, as id 28
                    // in the map requires.
                    28 ->
                        TvShowsListScreenViewModel(repository =
                            singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository
                        ) as T

                    // Trending is fetched first, then the TV shows sections store and discover, in
                    // argument order.
                    29 -> {
                        val trendingRepository =
                            singletonCImpl.trendingRepositoryProvider.get() as TrendingRepository
                        TvShowsScreenViewModel(
                            tvShowsSectionsStateDataStore =
                                singletonCImpl.tvShowsSectionsDataStoreProvider.getTyped(),
                            discoverRepository =
                                singletonCImpl.discoverRepositoryProvider.get() as DiscoverRepository,
                            trendingRepository = trendingRepository,
                        ) as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }

        @IdentifierNameString
        class LazyClassKeyProvider {
            companion object {
                const val KEEP_FIELD = 0
            }
        }
    }

    /**
     * One per activity. It holds both parent components and passes them to every ViewModelCBuilder
     * it makes, so view models built for this activity draw only on singletons.
     */
    class ActivityCImpl(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : Application_HiltComponents.ActivityC() {
        /**
         * Hilt's view model factory uses the key map to decide which classes it handles and the
         * builder to create a ViewModelComponent per request. Both are created anew on each call.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val map = getViewModelKeys()
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map, builder)
        }

        /**
         * MainActivity has no injected members here, so this does nothing.
         */
        override fun injectMainActivity(mainActivity: MainActivity) = Unit

        /**
         * Fragment and view components are empty. FragmentCImpl's factory call is the one that
         * throws.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder()

        override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()

        /**
         * Must list the same names as getHiltViewModelMap. A name present here but missing there
         * has no provider to build it, and a class missing here is not treated as a Hilt view
         * model.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            val builder = ImmutableMap.builder<String, Boolean>()
            // Every entry maps to this same true value, so presence in the map is what carries the
            // meaning.
            val value = true
            builder.put("com.galrovio.tmdb.ui.account_data.AccountDataScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.account_list_details.AccountListDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.account_lists.AccountListsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.ads.AdsViewModel", value)
            builder.put("com.galrovio.tmdb.ui.cast_and_crew.CastAndCrewScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.company_details.CompanyDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.episode_details.EpisodeDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.main.home.HomeScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.image.ImagesScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.keywords.KeywordsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.login.LogInScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.activity.main.MainActivityViewModel", value)
            builder.put("com.galrovio.tmdb.ui.media_content.MediaContentScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.movie_collection.MovieCollectionScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.movie_details.MovieDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.movies_list.MoviesListScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.main.movies.MoviesScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.main.people.PeopleScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.person_details.PersonDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.profile.ProfileScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.review_details.ReviewDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.reviews_list.ReviewsListScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.search_more.SearchMoreScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.main.search.SearchScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.season_details.SeasonDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.seasons_list.SeasonsListScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.settings.SettingsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.tv_show_details.TvShowDetailsScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.tv_shows_list.TvShowsListScreenViewModel", value)
            builder.put("com.galrovio.tmdb.ui.main.tv_shows.TvShowsScreenViewModel", value)
            // Like the map in ViewModelCImpl, buildOrThrow rejects a name that is put twice.
            val map = builder.buildOrThrow()
            return LazyClassKeyMap.of(map)
        }

        /**
         * Returns a fresh builder on every call, tied to this activity's parent components.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
            return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        @IdentifierNameString
        class LazyClassKeyProvider {
            companion object {
                const val KEEP_FIELD = 0
            }
        }
    }

    /**
     * No bindings; views get nothing injected.
     */
    class ViewCImpl : Application_HiltComponents.ViewC()

    /**
     * Fragment component with no bindings.
     */
    class FragmentCImpl : Application_HiltComponents.FragmentC() {
        /**
         * Any fragment asking for Hilt's view model factory gets UnsupportedOperationException.
         * View models are reachable only through ActivityCImpl.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            throw UnsupportedOperationException("no fragment in this app")

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            ViewWithFragmentCBuilder()
    }

    class ViewWithFragmentCImpl : Application_HiltComponents.ViewWithFragmentC()

    /**
     * Ignores the service it is given. build returns a new empty component each time.
     */
    class ServiceCBuilder : Application_HiltComponents.ServiceC.Builder {
        override fun service(service: Service?): ServiceComponentBuilder = this

        override fun build(): ServiceComponent = ServiceCImpl()
    }

    /**
     * Collects the two inputs Hilt supplies for each view model. Both setters return this so the
     * calls can be chained.
     */
    class ViewModelCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : Application_HiltComponents.ViewModelC.Builder {
        /**
         * Starts as null, so build fails unless savedStateHandle was called with a non-null value.
         */
        var savedStateHandle: SavedStateHandle? = null

        /**
         * Starts as null and is checked the same way as savedStateHandle.
         */
        var viewModelLifecycle: ViewModelLifecycle? = null

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        override fun savedStateHandle(savedStateHandle: SavedStateHandle?): ViewModelComponentBuilder {
            this.savedStateHandle = savedStateHandle
            return this
        }

        /**
         * build throws IllegalStateException naming whichever value is missing, checking the
         * handle first. The new ViewModelCImpl receives only the two parent components.
         */
        override fun build(): ViewModelComponent {
            checkNotNull(savedStateHandle) { "SavedStateHandle must be set" }
            checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" }
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
        }
    }

    /**
     * Ignores the view; each build returns a new empty component.
     */
    class ViewCBuilder : Application_HiltComponents.ViewC.Builder {
        override fun view(view: View?): ViewComponentBuilder = this

        override fun build(): ViewComponent = ViewCImpl()
    }

    /**
     * Same shape as ViewCBuilder, for views inside fragments.
     */
    class ViewWithFragmentCBuilder : Application_HiltComponents.ViewWithFragmentC.Builder {
        override fun view(view: View?): ViewWithFragmentComponentBuilder = this

        override fun build(): ViewWithFragmentComponent = ViewWithFragmentCImpl()
    }

    /**
     * Ignores the fragment; each build gives a FragmentCImpl, whose view model factory call
     * throws.
     */
    class FragmentCBuilder : Application_HiltComponents.FragmentC.Builder {
        override fun fragment(fragment: Fragment?): FragmentComponentBuilder = this

        override fun build(): FragmentComponent = FragmentCImpl()
    }

    /**
     * Made by ActivityRetainedCImpl.activityComponentBuilder. activity must be called with a
     * non-null activity before build.
     */
    class ActivityCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : Application_HiltComponents.ActivityC.Builder {
        var activity: Activity? = null

        override fun activity(activity: Activity?): ActivityComponentBuilder {
            // activity!! throws NullPointerException for a null argument before anything is
            // stored. build's own null check therefore fires only when activity was never called.
            activity!!::class.java
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent {
            // Throws IllegalStateException with this message if no activity was set. The activity
            // itself is not passed on to ActivityCImpl.
            checkNotNull(activity) { "Activity must be set" }
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
        }
    }

    /**
     * Made by SingletonCImpl.retainedComponentBuilder. The holder must be set, but it is not
     * passed to the component that build creates.
     */
    class ActivityRetainedCBuilder(
        val singletonCImpl: SingletonCImpl,
    ) : Application_HiltComponents.ActivityRetainedC.Builder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(
            savedStateHandleHolder: SavedStateHandleHolder?,
        ): ActivityRetainedComponentBuilder {
            // Stores the holder as given, including null. The check happens only in build.
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        override fun build(): ActivityRetainedComponent {
            // Throws IllegalStateException with this message if savedStateHandleHolder was never
            // set or was set to null.
            checkNotNull(savedStateHandleHolder) { "SavedStateHandleHolder must be set" }
            return ActivityRetainedCImpl(singletonCImpl)
        }
    }
}
