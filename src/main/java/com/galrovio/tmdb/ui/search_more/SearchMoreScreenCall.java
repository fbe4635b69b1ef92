/*
 * Deferred paging-source builder for the search-more screen. It captures a view model, a query
 * string and a category code. Each invoke asks the view model's repository for the paging source
 * of that category and passes the query on unchanged.
 */
package com.galrovio.tmdb.ui.search_more;

import kotlin.jvm.functions.Function0;

public final class SearchMoreScreenCall implements Function0<Object> {
   private final String query;

   // Selects which repository paging source is built for the query: the SearchType ordinal
   private final int category;

   private final SearchMoreScreenViewModel viewModel;

   public SearchMoreScreenCall(SearchMoreScreenViewModel viewModel, String query, int category) {
      super();
      this.category = category;
      this.viewModel = viewModel;
      this.query = query;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Codes 0 to 5 select companies, collections, keywords, movies, TV shows and people in that
      // order. Any other value, such as 7 or -1, also falls to the default branch and yields the
      // people source.
      switch (this.category) {
         case 0:
            result = this.viewModel.getRepository().companiesPagingSource(this.query);
            break;
         case 1:
            result = this.viewModel.getRepository().collectionsPagingSource(this.query);
            break;
         case 2:
            result = this.viewModel.getRepository().keywordsPagingSource(this.query);
            break;
         case 3:
            result = this.viewModel.getRepository().moviesPagingSource(this.query);
            break;
         case 4:
            result = this.viewModel.getRepository().tvShowsPagingSource(this.query);
            break;
         default:
            result = this.viewModel.getRepository().peoplePagingSource(this.query);
      }

      return result;
   }
}
