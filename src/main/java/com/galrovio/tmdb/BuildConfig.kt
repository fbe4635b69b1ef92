package com.galrovio.tmdb

/**
 * Build settings. The TMDB hosts and the API token are read from system properties on each
 * access, so a test can point the app at another server before the services are built.
 */
object BuildConfig {
    const val VERSION_NAME = "1.0.9"

    /** False: this is a release build, so nothing debug-only (such as HTTP body logging) runs. */
    const val DEBUG = false

    /** Root of TMDB's API; the services add "3/" or "4/". */
    val TMDB_API_URL: String
        get() = System.getProperty("tmdb.api.url", "https://api.themoviedb.org/")

    /** Root of TMDB's image host; image paths are "t/p/{size}/{file}" under it. */
    val TMDB_IMAGE_URL: String
        get() = System.getProperty("tmdb.image.url", "https://image.tmdb.org/")

    /** API read access token sent as bearer where a request carries no Authorization header. */
    val TMDB_TOKEN: String
        get() = System.getProperty("tmdb.token", "")
}
