/*
 * Lists the external id sources a TMDB find lookup accepts. Each source carries the key sent with
 * the request, a label string and an icon drawable.
 */
package com.galrovio.tmdb.ui.main.search.content.find

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galrovio.tmdb.R

/**
 * External sources TMDB can find by; key is the external_source value of the find request.
 */
enum class FindByIdSource(val key: String, @StringRes val text: Int, @DrawableRes val image: Int) {
    /**
     * entries and values() return the sources in declaration order, so IMDB is first and YOUTUBE
     * last.
     */
    IMDB("imdb_id", R.string.find_by_id_source_imdb, R.drawable.ic_imdb),
    TVDB("tvdb_id", R.string.find_by_id_source_tvdb, R.drawable.ic_tvdb),
    FACEBOOK("facebook_id", R.string.find_by_id_source_facebook, R.drawable.ic_facebook),
    INSTAGRAM("instagram_id", R.string.find_by_id_source_instagram, R.drawable.ic_instagram),
    TIKTOK("tiktok_id", R.string.find_by_id_source_tiktok, R.drawable.ic_tik_tok),
    TWITTER("twitter_id", R.string.find_by_id_source_twitter, R.drawable.ic_twitter),
    WIKIDATA("wikidata_id", R.string.find_by_id_source_wikidata, R.drawable.ic_wikidata),
    YOUTUBE("youtube_id", R.string.find_by_id_source_youtube, R.drawable.ic_youtube),
}
