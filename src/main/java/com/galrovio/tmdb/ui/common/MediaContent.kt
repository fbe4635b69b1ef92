/*
 * Draws a media section from nullable video and image collections, turning each kind into a
 * persistent list and drawing nothing when all four are empty. The kinds that have content form an
 * ordered list. With two or more, a tab row picks which row is shown under a crossfade; with one,
 * a section header sits above that row. Each row shows a capped prefix (six videos, ten posters,
 * six backdrops or stills), and a MoreButton reports the kind through onMoreMediaClick when the
 * full list is longer. Image taps come back as a position through BackdropsRow or PostersRow,
 * while video cards handle their own taps.
 */
package com.galrovio.tmdb.ui.common

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ImageNotSupported
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galrovio.tmdb.R
import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.ui.common.Image
import com.galrovio.tmdb.models.domain.common.Video
import com.galrovio.tmdb.models.domain.common.Images
import com.galrovio.tmdb.models.domain.common.Videos
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.utils.backdropWidth
import com.galrovio.tmdb.ui.utils.formatDate
import com.galrovio.tmdb.ui.utils.itemHeight
import com.galrovio.tmdb.ui.utils.posterWidth
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Shows images in a horizontally scrolling, snapping row and reports taps by position. The index
 * passed to onClick is the item's position in the list given here, so a caller that passes a
 * prefix of a longer list gets a position that is also valid in the longer list.
 */
@Composable
fun BackdropsRow(
    backdrops: PersistentList<Image>,
    onClick: (Int) -> Unit
) {
    // The same state object drives both the LazyRow and the snap fling behaviour, so snapping
    // lines up with the items this row actually lays out.
    val state = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    ) {
        // itemsIndexed supplies each card's position, which the click lambda captures; an empty
        // list lays out no cards.
        itemsIndexed(backdrops) { index, image ->
            ContentCard(
                modifier = Modifier
                    .height(itemHeight)
                    .width(backdropWidth)
            ) {
                // Backdrops request rememberImageSize(), unlike posters, which use Image's default
                // size.
                Image(
                    url = image.filePath,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            onClick(index)
                        },
                    size = rememberImageSize()
                )
            }
        }
    }
}

/**
 * Null videos or images are treated the same as empty lists. onMoreMediaClick receives the kind
 * whose row was cut short, and onImageClick receives the tapped image's position together with its
 * kind. Video taps go through neither callback, because VideoItem handles them itself.
 */
@Composable
fun MediaContent(
    videos: Videos?,
    images: Images?,
    onMoreMediaClick: (MediaContentType) -> Unit,
    onImageClick: (Int, MediaContentType) -> Unit
) {
    // The lists are keyed on videos and images, so they are rebuilt whenever new data is passed to
    // this composable.
    val videosImmutable = remember(videos) {
        // The Elvis operator turns a null Videos or a null results list into an empty list, so the
        // size checks below never meet null.
        mutableStateOf((videos?.results ?: emptyList()).toPersistentList())
    }
    val posters = remember(images) {
        // Posters, backdrops and stills all come from images, so a new images value rebuilds all
        // three lists together.
        mutableStateOf((images?.posters ?: emptyList()).toPersistentList())
    }
    val backdrops = remember(images) {
        mutableStateOf((images?.backdrops ?: emptyList()).toPersistentList())
    }
    val stills = remember(images) {
        mutableStateOf((images?.stills ?: emptyList()).toPersistentList())
    }
    // Returning here before anything is laid out removes the whole section, card included, when
    // there is nothing to show. Past this point at least one list is non-empty, so category always
    // holds at least one entry.
    if (videosImmutable.value.isEmpty() && posters.value.isEmpty() && backdrops.value.isEmpty() && stills.value.isEmpty()) return
    // The order of the checks fixes the tab order: videos, posters, backdrops, stills. For
    // example, no videos, three posters, five backdrops and no stills give [POSTER, BACKDROP], so
    // tab 0 is posters and tab 1 is backdrops. LOGO is never added to this list, so the LOGO
    // branches below never draw anything for it.
    val category = remember(videos, images) {
        mutableStateOf(
            mutableListOf<MediaContentType>().apply {
                if (videosImmutable.value.isNotEmpty()) add(MediaContentType.VIDEO)
                if (posters.value.isNotEmpty()) add(MediaContentType.POSTER)
                if (backdrops.value.isNotEmpty()) add(MediaContentType.BACKDROP)
                if (stills.value.isNotEmpty()) add(MediaContentType.STILL)
            }.toPersistentList()
        )
    }
    ContentCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 8.dp)
    ) {
        // animateContentSize animates the height change when the shown row changes, for example
        // from posters to videos, whose cards carry title and date lines underneath.
        Column(
            modifier = Modifier
                .animateContentSize()
                .padding(bottom = 8.dp)
        ) {
            val mediaTypes = category.value
            // Tabs are used only when two or more kinds have content; a single kind falls to the
            // header layout in the else branch.
            if (mediaTypes.size > 1) {
                // Holds a position, not a type. It survives recreation through rememberSaveable,
                // while the list it indexes is rebuilt from whatever data comes in then. If that
                // list is shorter, the index is brought back to the first tab.
                var tabIndex by rememberSaveable { mutableIntStateOf(0) }
                if (tabIndex > mediaTypes.lastIndex) tabIndex = 0
                TabRow(
                    selectedTabIndex = tabIndex,
                    containerColor = Color.Transparent
                ) {
                    // Each tab's position in the row is its index in mediaTypes, and tapping the
                    // tab stores that index. The four branches differ only in their label.
                    mediaTypes.forEachIndexed { index, mediaContentType ->
                        when (mediaContentType) {
                            MediaContentType.VIDEO -> Tab(
                                selected = tabIndex == index,
                                onClick = { tabIndex = index },
                                modifier = Modifier.height(40.dp)
                            ) {
                                Text(text = stringResource(R.string.media_content_type_videos))
                            }

                            MediaContentType.POSTER -> Tab(
                                selected = tabIndex == index,
                                onClick = { tabIndex = index },
                                modifier = Modifier.height(40.dp)
                            ) {
                                Text(text = stringResource(R.string.media_content_type_posters))
                            }

                            MediaContentType.BACKDROP -> Tab(
                                selected = tabIndex == index,
                                onClick = { tabIndex = index },
                                modifier = Modifier.height(40.dp)
                            ) {
                                Text(text = stringResource(R.string.media_content_type_backdrops))
                            }

                            MediaContentType.STILL -> Tab(
                                selected = tabIndex == index,
                                onClick = { tabIndex = index },
                                modifier = Modifier.height(40.dp)
                            ) {
                                Text(text = stringResource(R.string.media_content_type_stills))
                            }
                            MediaContentType.LOGO -> Unit
                        }
                    }
                }
                // Crossfade is keyed on the index, so switching tabs fades the old row out and the
                // new one in. During the fade the outgoing content can still be composed with an
                // older index. coerceAtMost clamps that index to the last valid position, so the
                // lookup never runs past the end of a list that has just become shorter.
                Crossfade(targetState = tabIndex, label = "tabs") { index ->
                    when (mediaTypes[index.coerceAtMost(mediaTypes.lastIndex)]) {
                        MediaContentType.VIDEO -> {
                            Column {
                                // Only the first six videos are shown. The button appears only
                                // from seven videos up, so exactly six give a full row and no
                                // button.
                                VideosRow(videos = videosImmutable.value.take(6).toPersistentList())
                                if (videosImmutable.value.size > 6) {
                                    MoreButton(text = stringResource(R.string.all_videos)) {
                                        onMoreMediaClick(MediaContentType.VIDEO)
                                    }
                                }
                            }
                        }

                        MediaContentType.POSTER -> {
                            Column(modifier = Modifier.padding(top = 8.dp)) {
                                // Posters show up to ten per row. Because take keeps the leading
                                // items in order, tapping the third poster passes 2, which is also
                                // the third entry in posters.value.
                                PostersRow(posters = posters.value.take(10).toPersistentList()) {
                                    onImageClick(it, MediaContentType.POSTER)
                                }
                                if (posters.value.size > 10) {
                                    MoreButton(text = stringResource(R.string.all_posters)) {
                                        onMoreMediaClick(MediaContentType.POSTER)
                                    }
                                }
                            }
                        }

                        MediaContentType.BACKDROP -> {
                            Column(modifier = Modifier.padding(top = 8.dp)) {
                                // Backdrops and stills both use a limit of six, so seven or more
                                // items bring up the button.
                                BackdropsRow(backdrops = backdrops.value.take(6).toPersistentList()) {
                                    onImageClick(it, MediaContentType.BACKDROP)
                                }
                                if (backdrops.value.size > 6) {
                                    MoreButton(text = stringResource(R.string.all_backdrops)) {
                                        onMoreMediaClick(MediaContentType.BACKDROP)
                                    }
                                }
                            }
                        }

                        MediaContentType.STILL -> {
                            Column(modifier = Modifier.padding(top = 8.dp)) {
                                // Stills reuse the backdrop row and its sizing; only the kind
                                // passed to the callbacks differs.
                                BackdropsRow(backdrops = stills.value.take(6).toPersistentList()) {
                                    onImageClick(it, MediaContentType.STILL)
                                }
                                if (stills.value.size > 6) {
                                    MoreButton(text = stringResource(R.string.all_stills)) {
                                        onMoreMediaClick(MediaContentType.STILL)
                                    }
                                }
                            }
                        }
                        MediaContentType.LOGO -> Unit
                    }
                }
            } else {
                // mediaTypes holds exactly one entry here, because the early return rules out zero
                // and the if above takes every size above one.
                val mediaType = mediaTypes[0]
                // With a single kind, this header takes the place of the tab row. LOGO would get
                // an empty title, but it never occurs in this list.
                SectionHeader(
                    modifier = Modifier.padding(top = 0.dp, bottom = 8.dp),
                    title = when (mediaType) {
                        MediaContentType.VIDEO -> stringResource(R.string.media_content_type_videos)
                        MediaContentType.POSTER -> stringResource(R.string.media_content_type_posters)
                        MediaContentType.BACKDROP -> stringResource(R.string.media_content_type_backdrops)
                        MediaContentType.STILL -> stringResource(R.string.media_content_type_stills)
                        MediaContentType.LOGO -> ""
                    }
                )
                // This uses the same limits, callbacks and button thresholds as the tab branch.
                // Here the rows sit directly in the outer Column, without the extra top padding
                // that the tab branch adds.
                when (mediaType) {
                    MediaContentType.VIDEO -> {
                        VideosRow(videos = videosImmutable.value.take(6).toPersistentList())
                        if (videosImmutable.value.size > 6) {
                            MoreButton(text = stringResource(R.string.all_videos)) {
                                onMoreMediaClick(MediaContentType.VIDEO)
                            }
                        }
                    }

                    MediaContentType.POSTER -> {
                        PostersRow(posters = posters.value.take(10).toPersistentList()) {
                            onImageClick(it, MediaContentType.POSTER)
                        }
                        if (posters.value.size > 10) {
                            MoreButton(text = stringResource(R.string.all_posters)) {
                                onMoreMediaClick(MediaContentType.POSTER)
                            }
                        }
                    }

                    MediaContentType.BACKDROP -> {
                        BackdropsRow(backdrops = backdrops.value.take(6).toPersistentList()) {
                            onImageClick(it, MediaContentType.BACKDROP)
                        }
                        if (backdrops.value.size > 6) {
                            MoreButton(text = stringResource(R.string.all_backdrops)) {
                                onMoreMediaClick(MediaContentType.BACKDROP)
                            }
                        }
                    }

                    MediaContentType.STILL -> {
                        BackdropsRow(backdrops = stills.value.take(6).toPersistentList()) {
                            onImageClick(it, MediaContentType.STILL)
                        }
                        if (stills.value.size > 6) {
                            MoreButton(text = stringResource(R.string.all_stills)) {
                                onMoreMediaClick(MediaContentType.STILL)
                            }
                        }
                    }
                    MediaContentType.LOGO -> Unit
                }
            }
        }
    }
}

/**
 * An outlined button whose border is painted with the brush from themeGradient. It forwards the
 * click unchanged and is placed under each row that was cut short.
 */
@Composable
fun MoreButton(
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(top = 8.dp, start = 8.dp),
        border = BorderStroke(width = 2.dp, brush = themeGradient())
    ) {
        Text(text = text)
    }
}

/**
 * Has the same layout, snapping and position-based taps as BackdropsRow, but its cards use
 * posterWidth instead of backdropWidth.
 */
@Composable
fun PostersRow(
    posters: PersistentList<Image>,
    onClick: (Int) -> Unit
) {
    val state = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    ) {
        itemsIndexed(posters) { index, image ->
            ContentCard(
                modifier = Modifier
                    .height(itemHeight)
                    .width(posterWidth)
            ) {
                Image(
                    url = image.filePath,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            onClick(index)
                        }
                )
            }
        }
    }
}

/**
 * Shows one video as a thumbnail card, with an optional title and date below it. A video with a
 * null key draws nothing at all, so VideosRow can show fewer cards than it has entries. The card's
 * tap opens the video only after the thumbnail has loaded.
 */
@Composable
fun VideoItem(video: Video) {
    val videoKey = video.key ?: return
    // The context is needed both to build the image request and by OpenLinkAction when the card is
    // tapped.
    val context = LocalContext.current
    Column(modifier = Modifier.width(backdropWidth)) {
        // These three flags track the thumbnail load. All start false, so the spinner shows and
        // the placeholder stays off until Coil reports progress. status becomes true only on
        // success, and isError becomes true only on failure.
        var isLoading by remember { mutableStateOf(false) }
        var status by remember { mutableStateOf(false) }
        var isError by remember { mutableStateOf(false) }
        ContentCard(
            modifier = Modifier
                .height(itemHeight)
                .width(backdropWidth)
        ) {
            Box(
                modifier = Modifier.clickable(enabled = status) {
                    // OpenLinkAction is built from the video key and returns a function, which the
                    // trailing call invokes immediately on each enabled tap.
                    OpenLinkAction(2, videoKey, context)()
                },
                contentAlignment = Alignment.Center
            ) {
                // The request URL comes from youtubeThumbnailUrl for the key, with crossfade
                // enabled. The shimmer placeholder is drawn only while isLoading is true, which
                // lasts from onLoading until onSuccess or onError.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(youtubeThumbnailUrl(videoKey))
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer()),
                    onLoading = { isLoading = true },
                    onSuccess = {
                        isLoading = false
                        status = true
                    },
                    onError = {
                        isLoading = false
                        isError = true
                    },
                    contentScale = ContentScale.Crop
                )
                // The order of the cases matters. A loaded thumbnail shows the play icon and a
                // failed one shows the error column. Anything else, including the time before
                // loading starts, shows the progress spinner.
                when {
                    status -> {
                        Icon(
                            modifier = Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(50))
                                .background(themeGradient()),
                            imageVector = Icons.Rounded.PlayArrow,
                            contentDescription = null
                        )
                    }

                    isError -> {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                modifier = Modifier.size(64.dp),
                                imageVector = Icons.Outlined.ImageNotSupported,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Text(text = stringResource(R.string.unable_load_video))
                        }
                    }

                    else -> {
                        CircularProgressIndicator()
                    }
                }
            }
        }
        // minLines = 2 reserves two lines even for a short title, so cards with one-line and
        // two-line titles keep the same height. A null or empty name leaves the text out entirely.
        if (!video.name.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 4.dp,
                    end = 4.dp
                ),
                text = video.name,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The date appears only when publishedAt is present and non-empty. It is passed through
        // formatDate and shown on one line, with an ellipsis if it does not fit.
        if (!video.publishedAt.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp),
                text = formatDate(video.publishedAt),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                minLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Lays out VideoItem cards in a plain horizontal row without snapping, unlike the image rows. Its
 * vertical padding adds 8.dp above and below the row.
 */
@Composable
fun VideosRow(videos: PersistentList<Video>) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each entry goes straight to VideoItem, so entries without a key take up no space in the
        // row.
        items(videos) {
            VideoItem(video = it)
        }
    }
}
