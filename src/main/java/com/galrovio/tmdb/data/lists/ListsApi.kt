/*
 * Declares the Retrofit endpoints for reading, creating, updating, clearing and deleting a list,
 * and for adding or removing its items. The read takes only optional query parameters. Every call
 * that changes a list takes the Authorization header value from its caller, and item changes send
 * an ItemsRequest body.
 */
package com.galrovio.tmdb.data.lists

import com.galrovio.tmdb.models.data.common.TmdbStatusResponse
import com.galrovio.tmdb.models.data.lists.TmdbClearListResponse
import com.galrovio.tmdb.models.data.lists.TmdbCreateListResponse
import com.galrovio.tmdb.models.data.lists.TmdbListItemsResponse
import com.galrovio.tmdb.models.data.lists.TmdbListResponse
import com.galrovio.tmdb.models.data.lists.request.CreateListRequest
import com.galrovio.tmdb.models.data.lists.request.ItemsRequest
import com.galrovio.tmdb.models.data.lists.request.UpdateListRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ListsApi {
    /**
     * Retrofit omits any query parameter whose value is null, so page, language and sort_by can
     * each be left out of the request.
     */
    @GET("list/{list_id}")
    suspend fun getList(
        @Path("list_id") listId: Int,
        @Query("page") page: Int?,
        @Query("language") language: String?,
        @Query("sort_by") sortBy: String?
    ): TmdbListResponse

    /**
     * The caller supplies the complete Authorization header value, so this interface adds no token
     * handling of its own.
     */
    @PUT("list/{list_id}")
    suspend fun updateList(
        @Path("list_id") listId: Int,
        @Header("Authorization") authorisation: String,
        @Body body: UpdateListRequest
    ): TmdbStatusResponse

    @DELETE("list/{list_id}")
    suspend fun deleteList(
        @Path("list_id") listId: Int,
        @Header("Authorization") authorisation: String,
    ): TmdbStatusResponse

    @GET("list/{list_id}/clear")
    suspend fun clearList(
        @Path("list_id") listId: Int,
        @Header("Authorization") authorisation: String,
    ): TmdbClearListResponse

    @POST("list")
    suspend fun createList (
        @Header("Authorization") authorisation: String,
        @Body body: CreateListRequest
    ): TmdbCreateListResponse

    /**
     * Adding and removing items share the same ItemsRequest body and TmdbListItemsResponse result
     * type.
     */
    @POST("list/{list_id}/items")
    suspend fun addItems(
        @Path("list_id") listId: Int,
        @Header("Authorization") authorisation: String,
        @Body items: ItemsRequest
    ): TmdbListItemsResponse

    // DELETE that carries a request body, which @DELETE does not allow
    @HTTP(method = "DELETE", path = "list/{list_id}/items", hasBody = true)
    suspend fun removeItems(
        @Path("list_id") listId: Int,
        @Header("Authorization") authorisation: String,
        @Body items: ItemsRequest
    ): TmdbListItemsResponse
}
