/*
 * Carries one flag that tells whether a lists change was a deletion.
 */
package com.galrovio.tmdb.ui.account_lists

data class UpdateListData(val isDelete: Boolean)
