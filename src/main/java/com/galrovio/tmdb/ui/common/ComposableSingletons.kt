/*
 * Holds composable lambdas as values of singleton objects, with one object per UI source, so each
 * lambda is created once and then shared by every caller. Most groups pair a content lambda with a
 * preview lambda. The content lambda calls a screen composable with fixed sample data, and the
 * preview lambda wraps that content in a Material Surface. The media group supplies the videos and
 * photos tab titles.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.ContentRating
import com.galrovio.tmdb.models.domain.common.ContentRatings
import com.galrovio.tmdb.models.domain.common.Genre
import com.galrovio.tmdb.models.domain.common.Keyword
import com.galrovio.tmdb.models.domain.common.Keywords
import com.galrovio.tmdb.models.domain.movies.MovieListResult
import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$GridContentKt` {

  // Content of the retry button: refresh icon followed by the label
  val retryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.Refresh, null, Modifier.size(ButtonDefaults.IconSize))
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    Text(stringResource(2131886543))
  }

  /**
   * Renders the error view with an empty trailing lambda, so whatever action that lambda receives
   * does nothing here.
   */
  val errorContent: @Composable () -> Unit = {
    ErrorContent {}
  }

  /**
   * Surface gives the sample the theme's surface background and content colour.
   */
  val errorContentPreview: @Composable () -> Unit = {
    Surface(content = errorContent)
  }
}

object `ComposableSingletons$HeaderContentKt` {

  /**
   * Fixed sample data: two genres with null ids, a null tagline and one US rating with null
   * descriptors. The runtime of 143 and the rating of 8.7 from 357 votes are plain literals.
   */
  val headerContent: @Composable () -> Unit = {
    HeaderContent(
      title = "Movie title",
      tagline = null,
      releaseDate = "2021-01-01",
      genres = persistentListOf(
        Genre(null, "Comedy"),
        Genre(null, "Action"),
      ),
      contentRatings = ContentRatings(
        null,
        results = listOf(
          ContentRating(
            countryCode = "US",
            rating = "TV-MA",
            descriptors = null,
          ),
        ),
      ),
      runtime = 143,
      rating = 8.7,
      ratingCount = 357,
      overview = "Something about movie",
    )
  }

  val headerContentPreview: @Composable () -> Unit = {
    Surface(content = headerContent)
  }
}

object `ComposableSingletons$KeywordsContentKt` {

  /**
   * Five keywords with null ids, plus an empty trailing lambda, so any callback from a keyword
   * does nothing.
   */
  val keywordsContent: @Composable () -> Unit = {
    KeywordsContent(
      keywords = Keywords(
        listOf(
          Keyword(null, "keywords 1"),
          Keyword(null, "keywords 2"),
          Keyword(null, "keywords 3"),
          Keyword(null, "keywords 4"),
          Keyword(null, "keywords 5"),
        ),
      ),
    ) {}
  }

  val keywordsContentPreview: @Composable () -> Unit = {
    Surface(content = keywordsContent)
  }
}

object `ComposableSingletons$ImageKt` {

  val imageContent: @Composable () -> Unit = {
    Image(posterPath = "")
  }

  /**
   * Follows the same Surface wrapping as the other preview lambdas.
   */
  val imageContentPreview: @Composable () -> Unit = {
    Surface(content = imageContent)
  }
}

object `ComposableSingletons$ListItemKt` {

  val firstEmptyContent: @Composable () -> Unit = {}

  val secondEmptyContent: @Composable () -> Unit = {}

  val thirdEmptyContent: @Composable () -> Unit = {}

  /**
   * Builds one sample result with a long title, a release date and an average of 8.5 from 500
   * votes, then renders it inside a Surface.
   */
  val listItemPreview: @Composable () -> Unit = {
    val result = MovieListResult(
      title = "Super movie with two rows of name",
      releaseDate = "2021-05-07",
      voteAverage = 8.5,
      voteCount = 500,
    )
    Surface {
      // The empty trailing lambda leaves the item's action inert in this preview.
      ListItem(result) {}
    }
  }
}

object `ComposableSingletons$MediaContentKt` {

  /**
   * Keeps the title to a single line and cuts it with an ellipsis when it is wider than the tab.
   */
  val videosTabTitle: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.movies_movie_videos),
      fontWeight = FontWeight.n,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }

  /**
   * Uses the same styling as the videos title, with only the string resource changed.
   */
  val photosTabTitle: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.movies_movie_photos),
      fontWeight = FontWeight.n,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }
}
