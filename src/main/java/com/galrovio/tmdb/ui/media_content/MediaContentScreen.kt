/*
 * Shows the videos, posters, backdrops and stills of a movie, show, season or episode, and
 * switches between them with tab buttons in the top bar. MediaContentScreen calls viewModel.init
 * while the state is Idle. On Success it builds the list of non-empty kinds, and that list drives
 * MediaTypeButtons. Content then picks one list composable from a saved selection number. The
 * buttons and Content share one MutableIntState, so the numbers 0 to 3 must mean the same kind in
 * both. Image taps go to MediaContentClickHandler with the tapped position, video taps open an
 * external viewer, and buildImagesParams turns the screen params into ImagesScreenParams.
 */
package com.galrovio.tmdb.ui.media_content

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ImageNotSupported
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.models.domain.common.Video
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.models.presentation.media.MediaType
import com.galrovio.tmdb.ui.common.ContentCard
import com.galrovio.tmdb.ui.common.DetailsTopAppBarWithNavController
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.ui.common.dialogs.ErrorAlertDialog
import com.galrovio.tmdb.ui.common.rememberImageSize
import com.galrovio.tmdb.ui.common.themeGradient
import com.galrovio.tmdb.ui.common.youtubeThumbnailUrl
import com.galrovio.tmdb.ui.image.ImagesScreenParams
import com.galrovio.tmdb.ui.image.Source
import com.galrovio.tmdb.ui.utils.formatDate
import com.galrovio.tmdb.ui.utils.itemWidthLarge
import com.galrovio.tmdb.ui.utils.itemWidthSmall
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Lays out images one per row as full-width 16:9 cards. The padding comes after aspectRatio, so it
 * insets the image inside the 16:9 box rather than changing its ratio. Each tap reports the
 * image's position in the given list, not an id. Content also uses this for stills.
 */
@Composable
fun BackdropsContent(backdrops: PersistentList<Image>, onClick: (Int) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        itemsIndexed(backdrops) { index, image ->
            ContentCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .padding(8.dp),
                content = {
                    Image(
                        image.filePath,
                        size = rememberImageSize(),
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onClick(index) },
                    )
                }
            )
        }
    }
}

/**
 * The grid fits as many columns as leave each one at least itemWidthSmall wide, with 8dp gaps.
 * Each card is fixed at itemWidthSmall by itemWidthLarge, so it keeps that size even when a column
 * comes out wider. A tap reports the poster's position in posters.
 */
@Composable
fun PostersContent(posters: PersistentList<Image>, onClick: (Int) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(itemWidthSmall),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(posters) { index, image ->
            ContentCard(
                modifier = Modifier
                    .width(itemWidthSmall)
                    .height(itemWidthLarge),
                content = {
                    Image(
                        image.filePath,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onClick(index) },
                    )
                }
            )
        }
    }
}

/**
 * Draws one VideoItem per video, with 8dp above the first and below the last. Videos without a key
 * take no space, because VideoItem draws nothing for them.
 */
@Composable
fun VideosContent(videos: PersistentList<Video>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        items(videos) { video ->
            VideoItem(video)
        }
    }
}

/**
 * A selected button gets a half-transparent secondaryContainer fill and onSecondaryContainer text.
 * An unselected one stays transparent with primary text. The gradient border is the same in both
 * states.
 */
@Composable
fun MediaTypeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
        border = BorderStroke(2.dp, themeGradient()),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f) else Color.Transparent,
            contentColor = if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.primary
        )
    ) {
        Text(label)
    }
}

/**
 * Buttons appear in the order of mediaTypes, but each writes a fixed number into selectedIndex
 * whatever its position. For example, with mediaTypes [POSTER, STILL], tapping the second button
 * sets 3, not 1. The 64dp row scrolls sideways when the buttons don't fit.
 */
@Composable
fun MediaTypeButtons(
    mediaTypes: PersistentList<MediaContentType>,
    selectedIndex: MutableState<Int>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        mediaTypes.forEach { type ->
            when (type) {
                MediaContentType.VIDEO ->
                    MediaTypeButton(
                        label = stringResource(id = R.string.title_videos),
                        selected = selectedIndex.value == 0,
                        onClick = { selectedIndex.value = 0 })

                MediaContentType.POSTER ->
                    MediaTypeButton(
                        label = stringResource(id = R.string.title_posters),
                        selected = selectedIndex.value == 1,
                        onClick = { selectedIndex.value = 1 })

                MediaContentType.BACKDROP ->
                    MediaTypeButton(
                        label = stringResource(id = R.string.title_backdrops),
                        selected = selectedIndex.value == 2,
                        onClick = { selectedIndex.value = 2 })

                MediaContentType.STILL ->
                    MediaTypeButton(
                        label = stringResource(id = R.string.title_stills),
                        selected = selectedIndex.value == 3,
                        onClick = { selectedIndex.value = 3 })

                // Logos have no list on this screen, so they never get a button.
                MediaContentType.LOGO -> Unit
            }
        }
    }
}


@Composable
fun VideoItem(video: Video) {
    // A video without a key renders nothing at all, not even its name or date, since the thumbnail
    // URL and the watch link are both built from the key.
    video.key?.let { youTubeVideoKey ->
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ContentCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .padding(horizontal = 8.dp),
                content = {
                    val loading = remember { mutableStateOf(false) }
                    val loaded = remember { mutableStateOf(false) }
                    val error = remember { mutableStateOf(false) }

                    // The thumbnail opens the video only once it has loaded
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(enabled = loaded.value) {
                                // The video opens in whatever app handles a YouTube watch link,
                                // built from the same key as the thumbnail. If no app can handle
                                // it, the tap does nothing.
                                try {
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://www.youtube.com/watch?v=$youTubeVideoKey")
                                        )
                                    )
                                } catch (_: ActivityNotFoundException) {
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The shimmer placeholder covers the image only while loading is true.
                        // onSuccess and onError both set it back to false, so the shimmer does not
                        // outlast the request whichever way it ends.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(youtubeThumbnailUrl(youTubeVideoKey))
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .placeholder(
                                    visible = loading.value,
                                    highlight = PlaceholderHighlight.shimmer()
                                ),
                            onLoading = { loading.value = true },
                            onSuccess = {
                                loading.value = false
                                loaded.value = true
                            },
                            onError = {
                                loading.value = false
                                error.value = true
                            },
                            contentScale = ContentScale.Crop,
                        )

                        // The overlay is chosen in a fixed order. Loaded shows a play badge, error
                        // shows the unavailable icon and text, and anything else shows a spinner.
                        // That includes the moment before onLoading first fires. The spinner is
                        // drawn after the image, so it sits over the shimmer.
                        if (loaded.value) {
                            Icon(
                                Icons.Rounded.PlayArrow,
                                null,
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(MaterialTheme.shapes.extraLarge)
                                    .background(themeGradient())
                            )
                        } else if (error.value) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    Icons.Outlined.ImageNotSupported,
                                    null,
                                    modifier = Modifier.size(64.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Text(stringResource(id = R.string.video_unavailable))
                            }
                        } else {
                            CircularProgressIndicator()
                        }
                    }
                }
            )

            // Name and date are each skipped when null or empty, so a video with neither shows
            // only its thumbnail. The name is cut to two lines with an ellipsis.
            video.name?.takeIf { it.isNotEmpty() }?.let { name ->
                Text(
                    text = name,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 4.dp,
                        end = 12.dp
                    ),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The empty check means formatDate is only ever called with a non-empty publishedAt
            // string.
            video.publishedAt?.takeIf { it.isNotEmpty() }?.let { date ->
                Text(
                    text = formatDate(date),
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 4.dp,
                        end = 12.dp
                    ),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The id passed here is the tapped image's position in its list, not a media id; the media itself
 * is named by params.id with the season and episode numbers.
 */
fun buildImagesParams(
    id: Int,
    params: MediaContentScreenParams,
    type: MediaContentType
): ImagesScreenParams {
    // The when is used as an expression, so it must cover every MediaType to compile. Adding a
    // media type therefore forces a Source choice here. For example, a season's params give
    // Source.SEASON, with its seasonNumber passed on below.
    val source = when (params.mediaType) {
        MediaType.MOVIE -> Source.MOVIE
        MediaType.TV_SHOW -> Source.TV_SHOW
        MediaType.TV_SHOW_SEASON -> Source.SEASON
        MediaType.TV_SHOW_EPISODE -> Source.EPISODE
    }
    // The arguments are positional, so they must follow ImagesScreenParams' constructor order.
    // Where two of its parameters share a type, such as the tapped position and the media id, the
    // compiler would not catch a swap.
    return ImagesScreenParams(
        id,
        type,
        source,
        params.id,
        params.seasonNumber,
        params.episodeNumber
    )
}

/**
 * Crossfade animates from one list to another whenever the selection number changes. A number
 * outside 0 to 3 matches no branch and shows nothing. Stills reuse BackdropsContent, so they get
 * the same full-width 16:9 cards as backdrops.
 */
@Composable
fun Content(
    state: MutableIntState,
    success: MediaContentScreenState.Success,
    params: MediaContentScreenParams,
    navController: NavController
) {
    Crossfade(targetState = state.intValue, label = "selection") { selection ->
        when (selection) {
            0 -> VideosContent(success.videos)

            // The tapped index is handed on as the start position of the image params, so the
            // viewer starts at that position in the list.
            1 -> PostersContent(success.posters, MediaContentClickHandler(params, navController, 0))

            2 -> BackdropsContent(success.backdrops, MediaContentClickHandler(params, navController, 1))

            3 -> BackdropsContent(success.stills, MediaContentClickHandler(params, navController, 2))
        }
    }
}

@Composable
fun MediaContentScreen(
    navController: NavController,
    viewModel: MediaContentScreenViewModel = hiltViewModel(),
    params: MediaContentScreenParams
) {
    // The when below picks its branch from whatever uiState.value holds on this composition pass.
    val screenState = viewModel.uiState.value
    // This list is remembered but not saved. After the activity is recreated it starts empty, and
    // the top bar shows no buttons until the Success effect runs again. selectedIndex is saveable,
    // so it keeps its value across that.
    var mediaTypes: MutableState<PersistentList<MediaContentType>> = remember {
        mutableStateOf(persistentListOf())
    }
    // The selected tab is stored as a fixed index, not a position in mediaTypes: 0 is videos, 1
    // posters, 2 backdrops, 3 stills. Content and MediaTypeButtons both map these same numbers, so
    // a change to one must be made in the other; they follow MediaContentType's order, so the
    // screen opens on the kind whose "more" was pressed.
    var selectedIndex = rememberSaveable() { mutableIntStateOf(params.mediaContentType.ordinal) }
    // The tab buttons appear only when at least two kinds have content. With one kind or none, the
    // top bar's title slot stays empty.
    Scaffold(
        topBar = {
            DetailsTopAppBarWithNavController(navController, title = {
                if (mediaTypes.value.size > 1)
                    MediaTypeButtons(mediaTypes.value, selectedIndex)
            })
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {

            // Each state maps to exactly one branch. Only Success composes Content, so the lists
            // are never read before they exist.
            when (screenState) {
                MediaContentScreenState.Idle ->
                    LaunchedEffect(Unit) {
                        viewModel.init(params)
                    }

                // While loading, only the progress bar is drawn, and mediaTypes keeps whatever it
                // held before.
                MediaContentScreenState.Loading ->
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())

                is MediaContentScreenState.Success -> {

                    // Only the non-empty media kinds get a tab
                    LaunchedEffect(Unit) {
                        // Kinds are added in the fixed order videos, posters, backdrops, stills,
                        // and that order becomes the button order in the top bar.
                        mediaTypes.value = buildList {
                            if (screenState.videos.isNotEmpty()) {
                                add(MediaContentType.VIDEO)
                            }

                            if (screenState.posters.isNotEmpty()) {
                                add(MediaContentType.POSTER)
                            }
                            if (screenState.backdrops.isNotEmpty()) {
                                add(MediaContentType.BACKDROP)
                            }
                            if (screenState.stills.isNotEmpty()) {
                                add(MediaContentType.STILL)
                            }

                        }.toPersistentList()
                    }

                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Content reads the same selectedIndex that the buttons write, so a button
                        // tap switches the shown list with no further wiring.
                        Content(selectedIndex, screenState, params, navController)
                    }
                }

                // The callback given to the error dialog pops this screen off the back stack, so
                // dismissing the error leaves the screen instead of retrying.
                MediaContentScreenState.Error ->
                    ErrorAlertDialog { navController.popBackStack() }
            }
        }
    }
}
