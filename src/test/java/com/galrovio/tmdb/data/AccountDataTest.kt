/*
 * Exercises the session, account, movie, TV and list repositories against StubTmdb's server, with
 * no app start. Each test runs in runBlocking, signs in through the stub's session handling, then
 * round-trips state: it sets a value, reads it back through the repositories, undoes it and reads
 * again. Paged results are read by flattening the pages a paging source yields. HTTP failures
 * reach the test as retrofit HttpException, whose code is asserted.
 */
package com.galrovio.tmdb.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.galrovio.tmdb.data.account.AccountRepositoryImpl
import com.galrovio.tmdb.data.account.AccountService
import com.galrovio.tmdb.data.account.PagingSourceFactory
import com.galrovio.tmdb.data.lists.ListsPagingSourceFactory
import com.galrovio.tmdb.data.lists.ListsRepositoryImpl
import com.galrovio.tmdb.data.lists.ListsService
import com.galrovio.tmdb.data.movies.MoviesRepositoryImpl
import com.galrovio.tmdb.data.movies.MoviesService
import com.galrovio.tmdb.data.session.SessionService
import com.galrovio.tmdb.data.tv_shows.TvShowsRepositoryImpl
import com.galrovio.tmdb.data.tv_shows.TvShowsService
import com.galrovio.tmdb.models.data.session.request.DeleteSessionRequest
import com.galrovio.tmdb.models.domain.common.AccountStates
import com.galrovio.tmdb.models.domain.common.MediaResult
import com.galrovio.tmdb.models.domain.common.Rated
import com.galrovio.tmdb.models.presentation.lists.CreateListParams
import com.galrovio.tmdb.models.presentation.lists.ListItemMediaType
import com.galrovio.tmdb.models.presentation.lists.UpdateListParams
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.models.presentation.sort.ListsSortOption
import com.galrovio.tmdb.models.presentation.sort.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The v4 log-in, the account's marks and ratings, and its lists, through the repositories. Under
 * Robolectric (without the app's start) because DataStore's file writes and error responses ask
 * android.os.Build (see StubTmdb).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountDataTest {
    @get:Rule
    val stub = StubTmdb()

    /**
     * Lazy so it is built on first use inside a test, after the stub rule has been applied.
     */
    private val account by lazy { AccountRepositoryImpl(AccountService(stub.client), stub.sessionStore, Dispatchers.IO) }

    @Test
    fun logInAfterTheBrowserApprovalThenLogOut() = runBlocking {
        val sessions = stub.sessions
        // login hands back a request token that the stub must approve before an access token can
        // be made.
        val token = sessions.login()
        // not approved yet: TMDB's 401 reaches the caller
        assertEquals(401, (runCatching { sessions.createAccessToken() }.exceptionOrNull() as HttpException).code())
        assertTrue(stub.server.approve(token))
        assertTrue(sessions.createAccessToken())
        assertTrue(sessions.refreshSession())
        // The account id stored in the session store must match the server's account.
        assertEquals(stub.server.accountId(), stub.sessionStore.data.first().accountId)
        assertEquals("stubuser", account.getAccountDetails().username)

        assertTrue(sessions.logout())
        // After logout, refreshSession fails and the stored session id is emptied.
        assertFalse(sessions.refreshSession())
        assertEquals("", stub.sessionStore.data.first().sessionId)

        // a session that the server has already ended still logs out here
        assertTrue(stub.logIn())
        // Ends the session on the server behind the repository's back. logout then reports false,
        // and the false from refreshSession shows no usable session is left.
        SessionService(stub.client).v3Api.deleteSession(body = DeleteSessionRequest(stub.sessionStore.data.first().sessionId))
        assertFalse(sessions.logout())
        assertFalse(sessions.refreshSession())
    }

    @Test
    fun favouriteWatchlistAndRatingRoundTrips() = runBlocking {
        assertTrue(stub.logIn())
        val movies = MoviesRepositoryImpl(MoviesService(stub.client), stub.sessions, Dispatchers.IO)
        val shows = TvShowsRepositoryImpl(TvShowsService(stub.client), stub.sessions, Dispatchers.IO)
        // Setting accountStates makes the title lookups below also return the account's favourite,
        // rating and watchlist marks.
        val states = AppendToResponse().apply { accountStates = true }
        suspend fun movieStates() = movies.getMovieWithAppendedResponse(1003, states).accountStates
        // Builds a paging source over the stored session with type code type and returns every
        // label across its pages.
        suspend fun list(type: Int) = PagingSourceFactory<MediaResult>(account, stub.sessionStore.data.first(), null, null, type)
            .pages().flatten().map { it.label }

        assertEquals(AccountStates(favorite = false, rated = null, watchlist = false), movieStates())
        account.markAsFavorite(MediaType.MOVIE, 1003, true)
        account.addToWatchlist(MediaType.MOVIE, 1003, true)
        movies.rateMovie(1003, 8.5)
        assertEquals(AccountStates(favorite = true, rated = Rated(8.5), watchlist = true), movieStates())
        account.markAsFavorite(MediaType.TV_SHOW, 2001, true)
        account.addToWatchlist(MediaType.TV_SHOW, 2002, true)
        shows.rateTvShow(2003, 7.0)
        // The watchlist mark on show 2002 comes back through the TV repository.
        assertEquals(true, shows.getTvShow(2002, states).accountStates?.watchlist)
        // type codes of PagingSourceFactory
        assertEquals(
            listOf("Kitchen Republic", "The Glass Orbit", "Harbor Lights", "The Glass Orbit", "The Glass Orbit", "Signal & Noise"),
            (0..5).map { list(it).single() }
        )

        // Undoing the rating, favourite and watchlist marks must empty list code 1, which held
        // only The Glass Orbit above.
        movies.deleteRating(1003)
        account.markAsFavorite(MediaType.MOVIE, 1003, false)
        account.addToWatchlist(MediaType.MOVIE, 1003, false)
        assertEquals(AccountStates(favorite = false, rated = null, watchlist = false), movieStates())
        assertEquals(emptyList<String>(), list(1))
    }

    @Test
    fun listIsCreatedFilledEditedClearedAndDeleted() = runBlocking {
        assertTrue(stub.logIn())
        val lists = ListsRepositoryImpl(ListsService(stub.client), stub.sessions)
        // The returned id is nullable and converted to Int; a missing id fails the test here.
        val id = lists.createList(CreateListParams(name = "Weekend", description = "", public = false)).id!!.toInt()
        lists.addItem(id, ListItemMediaType.MOVIE, 1003)
        lists.addItem(id, ListItemMediaType.TV_SHOW, 2002)
        lists.addItem(id, ListItemMediaType.MOVIE, 1001)
        // Removing 1003 must report success and leave two of the three items.
        assertEquals(true, lists.removeItem(id, ListItemMediaType.MOVIE, 1003).success)
        // Sorted by title ascending, so Ember Rising comes before Signal & Noise. items is called
        // again later for a fresh source over the same list.
        val items = ListsPagingSourceFactory(lists, ListsSortOption.TITLE, SortOrder.ASC, id)
        assertEquals(listOf("Ember Rising", "Signal & Noise"), items().pages().flatten().map { it.label })

        lists.updateList(id, UpdateListParams(name = "Long weekend"))
        // The account's lists page must hold exactly one list, now renamed and still with two
        // items.
        val mine = account.getListsPagingSource(stub.server.accountId()).pages().flatten().single()
        assertEquals("Long weekend" to 2, mine.name to mine.numberOfItems)
        // Clearing reports two items deleted, and the list then reports zero results.
        assertEquals(2, lists.clearList(id).itemsDeleted)
        assertEquals(0, lists.getList(id).totalResults)

        assertEquals(true, lists.deleteList(id).success)
        // the deleted list: TMDB's 404 reaches the pager as an error result
        val gone = items().load(LoadParams.Refresh(null, StubTmdb.PAGE_SIZE, false)) as LoadResult.Error
        assertEquals(404, (gone.throwable as HttpException).code())
    }
}
