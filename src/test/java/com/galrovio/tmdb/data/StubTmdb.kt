package com.galrovio.tmdb.data

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.galrovio.tmdb.Session
import com.galrovio.tmdb.data.session.SessionRepositoryImpl
import com.galrovio.tmdb.data.session.SessionService
import com.galrovio.tmdb.di.data_store.SessionSerializer
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import com.galrovio.tmdb.models.domain.tv_shows.TvShowListResult
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import tmdb.TmdbStubServer

/**
 * The stub TMDB server for one test, with the app's settings pointing at it while the test runs
 * (restored after, as other tests of this JVM use their own), and the client and session store
 * built as the app's DI builds them. Pages hold [PAGE_SIZE] items so paging has pages.
 * An error response resumes a coroutine with an exception, and kotlinx.coroutines then loads
 * android.os.Build, which outside Robolectric fails and stays broken for the Robolectric tests
 * after it in this JVM: tests that get error responses run under Robolectric.
 */
class StubTmdb : ExternalResource() {
    /**
     * Set in before(), once the server is up.
     */
    lateinit var server: TmdbStubServer
    /**
     * Holds each property's earlier value, or null when it was unset, so after() can restore or
     * clear it.
     */
    private val saved = HashMap<String, String?>()
    /**
     * A fresh folder per instance; DataStore allows only one active store per file in a process.
     */
    private val folder: File = Files.createTempDirectory("tmdb-data").toFile()

    /**
     * Built lazily, so it exists only after before() has set the properties it depends on.
     */
    val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build() }
    val sessionStore: DataStore<Session> by lazy {
        DataStoreFactory.create(serializer = SessionSerializer, produceFile = { File(folder, "session.pb") })
    }
    val sessions by lazy { SessionRepositoryImpl(SessionService(client), sessionStore, Dispatchers.IO) }

    override fun before() {
        // Port 0 lets the system pick a free port; pages hold PAGE_SIZE items.
        server = TmdbStubServer.start(0, TmdbStubServer.API_TOKEN, PAGE_SIZE)
        // System.setProperty returns the earlier value, which is kept in saved.
        mapOf("tmdb.api.url" to server.baseUrl(), "tmdb.image.url" to server.baseUrl(), "tmdb.token" to TmdbStubServer.API_TOKEN)
            .forEach { (key, value) -> saved[key] = System.setProperty(key, value) }
    }

    override fun after() {
        // The properties are restored before the server stops.
        saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        server.stop()
        folder.deleteRecursively()
    }

    /** Logs in as the stub's user the way the app does: request token, browser approval, exchange. */
    fun logIn() = runBlocking { server.approve(sessions.login()) && sessions.createAccessToken() }

    companion object {
        const val PAGE_SIZE = 4
    }
}

/** Loads every page as the pager does, from the refresh to the page whose next key is null. */
suspend fun <T : Any> PagingSource<Int, T>.pages(): List<List<T>> {
    val pages = mutableListOf<List<T>>()
    var key: Int? = null
    do {
        // The first load is a Refresh with no key; each later load appends using the previous
        // page's nextKey.
        val params: LoadParams<Int> = if (key == null) LoadParams.Refresh(null, StubTmdb.PAGE_SIZE, false)
        else LoadParams.Append(key, StubTmdb.PAGE_SIZE, false)
        val page = when (val result = load(params)) {
            is LoadResult.Page -> result
            else -> throw AssertionError("page ${key ?: 1}: $result")
        }
        pages += page.data
        key = page.nextKey
    } while (key != null && pages.size < 20)
    return pages
}

/** The title a list shows for a movie or a show. */
val MediaResult.label
    get() = when (this) {
        is MovieListResult -> title
        is TvShowListResult -> name
        else -> null
    }
