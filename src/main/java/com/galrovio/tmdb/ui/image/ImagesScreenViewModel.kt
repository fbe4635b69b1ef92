/*
 * Backs a screen that lists the images of a movie, TV show, person, episode or season and saves
 * one of them to shared storage. The Init action fetches details from one of three repositories,
 * chosen by the source in its params. It then picks a single image list and publishes Loading,
 * then Success or Error, through a Compose state. The UI reports each picture it finishes loading
 * through OnImageLoaded, which fills a cache. SaveImage reads only from that cache, so a picture
 * must have been displayed before it can be saved. One-off snackbar messages travel through a
 * channel, and analytics events mark the start, success and failure of both the fetch and the
 * save.
 */
package com.galrovio.tmdb.ui.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.request.ImageResult
import com.galrovio.tmdb.R
import com.galrovio.tmdb.data.AppendToResponse
import com.galrovio.tmdb.data.movies.MoviesRepository
import com.galrovio.tmdb.data.people.PeopleRepository
import com.galrovio.tmdb.data.tv_shows.TvShowsRepository
import com.galrovio.tmdb.models.domain.common.Image
import com.galrovio.tmdb.models.domain.common.Images
import com.galrovio.tmdb.models.presentation.media.MediaContentType
import com.galrovio.tmdb.ui.episode_details.createEpisodeDetailsAppendToResponse
import com.galrovio.tmdb.ui.movie_details.buildAppendToResponse
import com.galrovio.tmdb.ui.season_details.createAppendToResponse
import com.galrovio.tmdb.ui.tv_show_details.buildAppendToResponse as buildTvShowAppendToResponse
import com.galrovio.tmdb.ui.utils.reportMetricaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the three repositories and the application Context, which is used only for the
 * content resolver and string resources.
 */
@HiltViewModel
class ImagesScreenViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val tvShowsRepository: TvShowsRepository,
    private val peopleRepository: PeopleRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Starts as Idle and changes only inside the Init branch; stateView exposes the same object as
     * read-only State.
     */
    private val state: MutableState<ImagesScreenState> = mutableStateOf(ImagesScreenState.Idle)
    val stateView: State<ImagesScreenState> = state

    /**
     * A default Channel has no buffer, so each send suspends until the UI collects it, and
     * receiveAsFlow hands each effect to just one collector.
     */
    private val effectChannel = Channel<ImagesScreenEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Entries are never removed while the ViewModel lives; a second OnImageLoaded for an equal
     * Image key replaces the earlier result.
     */
    private val loadedImages = mutableMapOf<Image, ImageResult>()

    fun onAction(action: ImagesScreenAction) {
        when (action) {
            is ImagesScreenAction.Init -> {
                // Each Init launches its own coroutine, so repeated Init actions can run at once,
                // and whichever finishes last sets the final state.
                viewModelScope.launch {
                    val params = action.params
                    try {
                        state.value = ImagesScreenState.Loading

                        reportMetricaEvent(
                            "ImagesScreen Loading",
                            params.analyticsParams()
                        )

                        // Evaluates to a nullable List<Image>; the when covers every Source value,
                        // so it needs no else branch.
                        val images = when (params.source) {
                            Source.MOVIE -> {
                                val response = moviesRepository.getMovieWithAppendedResponse(
                                    movieId = params.id,
                                    appendToResponse = buildAppendToResponse()
                                )
                                imagesOf(response.images, params.mediaContentType)
                            }
                            Source.TV_SHOW -> {
                                val response = tvShowsRepository.getTvShow(
                                    tvShowId = params.id,
                                    appendToResponse = buildTvShowAppendToResponse()
                                )
                                imagesOf(response.images, params.mediaContentType)
                            }
                            Source.PERSON -> {
                                // The person path ignores mediaContentType and always shows the
                                // profiles list, skipping imagesOf.
                                val appendToResponse = AppendToResponse().apply {
                                    externalIds = true
                                    images = true
                                    movieCredits = true
                                    tvCredits = true
                                    translations = true
                                }
                                val response = peopleRepository.getPerson(
                                    personId = params.id,
                                    appendToResponse = appendToResponse
                                )
                                // A missing profiles section throws NullPointerException, which
                                // the catch below turns into the Error state.
                                response.profiles!!.profiles
                            }
                            Source.EPISODE -> {
                                val response = tvShowsRepository.getEpisode(
                                    tvShowId = params.id,
                                    seasonNumber = params.seasonNumber!!,
                                    episodeNumber = params.episodeNumber!!,
                                    appendToResponse = createEpisodeDetailsAppendToResponse()
                                )
                                imagesOf(response.images, params.mediaContentType)
                            }
                            Source.SEASON -> {
                                val response = tvShowsRepository.getSeason(
                                    tvShowId = params.id,
                                    seasonNumber = params.seasonNumber!!,
                                    appendToResponse = createAppendToResponse()
                                )
                                imagesOf(response.images, params.mediaContentType)
                            }
                        }

                        // A null list throws here and leads to Error, while an empty list still
                        // produces Success.
                        state.value = ImagesScreenState.Success(
                            images = images!!.toPersistentList()
                        )

                        reportMetricaEvent(
                            "ImagesScreen Success",
                            params.analyticsParams()
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent(
                            "ImagesScreen Error",
                            params.analyticsParams()
                        )
                        AppMetrica.reportError("ImagesScreen", null, e)

                        // By this point the error event and the exception itself have both been
                        // reported.
                        state.value = ImagesScreenState.Error
                    }
                }
            }
            is ImagesScreenAction.SaveImage -> {
                viewModelScope.launch {
                    try {
                        val image = action.image

                        reportMetricaEvent(
                            "ImagesScreen SaveImage Loading",
                            null
                        )

                        // If the image was never reported as loaded, or its drawable is null, the
                        // coroutine ends quietly: there is no snackbar and no success or error
                        // event after the loading event.
                        val bitmap =
                            loadedImages[image]?.drawable?.toBitmap() ?: return@launch

                        val resolver = context.contentResolver

                        val collection =
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                        val contentValues = ContentValues()
                        // Drops everything up to the first slash, so a filePath of "/abc.jpg"
                        // gives the name "abc.jpg"; a null filePath stores a null name.
                        contentValues.put(
                            MediaStore.Images.Media.DISPLAY_NAME,
                            image.filePath?.substringAfter("/")
                        )
                        // On API 29 and above, RELATIVE_PATH places the file under DCIM, and
                        // IS_PENDING = 1 keeps it hidden from other apps until the flag is cleared
                        // after writing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_DCIM
                            )
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                        }

                        // A null Uri or a null stream also ends the save silently.
                        val imageUri = resolver.insert(collection, contentValues)
                            ?: return@launch
                        val stream = resolver.openOutputStream(imageUri)
                            ?: return@launch
                        // Writes JPEG at quality 100 whatever format the source image had.
                        stream.use { output ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        }
                        stream.flush()
                        stream.close()
                        // Clearing the values means the update below changes only IS_PENDING and
                        // does not rewrite the name or path.
                        contentValues.clear()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            resolver.update(imageUri, contentValues, null, null)
                        }

                        // The path shown is DCIM joined to the raw filePath, so "/abc.jpg" shows
                        // as "DCIM/abc.jpg"; it is built the same way on every API level.
                        val snackbarMessage = context.getString(
                            R.string.image_screen_saved,
                            Environment.DIRECTORY_DCIM + image.filePath
                        )
                        // Suspends until the UI collects the effect, so the success event is sent
                        // only after delivery.
                        effectChannel.send(ImagesScreenEffect.ShowSnackbar(snackbarMessage))

                        reportMetricaEvent(
                            "ImagesScreen SaveImage Success",
                            null
                        )
                    } catch (e: Exception) {
                        reportMetricaEvent(
                            "ImagesScreen SaveImage Error",
                            null
                        )
                        AppMetrica.reportError("ImagesScreen", null, e)

                        val snackbarMessage = context.getString(R.string.error)
                        effectChannel.send(ImagesScreenEffect.ShowSnackbar(snackbarMessage))
                    }
                }
            }
            is ImagesScreenAction.OnImageLoaded -> {
                // This is the only way the save cache is filled, so the UI must send it for each
                // image it renders.
                loadedImages[action.image] = action.result
            }
        }
    }

    /**
     * Selects the list for LOGO, BACKDROP, POSTER or STILL; any other content type throws
     * IllegalStateException, and null images throws NullPointerException, and Init turns both into
     * Error.
     */
    private fun imagesOf(images: Images?, contentType: MediaContentType): List<Image>? =
        when (contentType) {
            MediaContentType.LOGO -> images!!.logos
            MediaContentType.BACKDROP -> images!!.backdrops
            MediaContentType.POSTER -> images!!.posters
            MediaContentType.STILL -> images!!.stills
            else -> throw IllegalStateException()
        }

    /**
     * Builds the same two-key map for the loading, success and error events of Init, so those
     * three events carry matching properties.
     */
    private fun ImagesScreenParams.analyticsParams() = mapOf(
        "MediaContentType" to mediaContentType,
        "Source" to source
    )
}
