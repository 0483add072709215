/*
 * Declares the Retrofit endpoints for scores and books: binding a class, choosing or cancelling a
 * score for a class, the book library and book lists, the user's uploaded scores, score details,
 * and searches. Each method returns an RxJava Observable of a response envelope, which makes the
 * request when subscribed. The unversioned "api/" paths return RootBeanOld, and the "api/v2" and
 * "user_zeus" paths return RootBean. ScoreServiceHelp gets an instance through ServiceFactory and
 * unwraps these envelopes.
 */
package com.zalnerio.score.api;

import com.zalnerio.net.v1.bean.RootBean;
import com.zalnerio.net.v1.bean.RootBeanOld;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.model.BookSearchResultBean;
import com.zalnerio.score.model.BooksLibraryBean;
import com.zalnerio.score.model.ComprehensiveSearchResultBean;
import com.zalnerio.score.model.DeleteUploadScoreBean;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.model.ScoreSearchResultBean;
import com.zalnerio.score.model.SearchSuggestionResultBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ScoreApi {


    /**
     * bind_klass_score
     */
    @FormUrlEncoded
    @PUT("api/bind_klass/{klass_id}")
    Observable<RootBeanOld<Object>> bindklass(
            @Path("klass_id") String klassId,
            @Field("homework_id") String homeworkId,
            @Field("bind_type") String bindType
    );

    /**
     * score_choose
     */
    @FormUrlEncoded
    @POST("api/scores/choose")
    Observable<RootBeanOld<Object>> scoreChoose(
            @Field("klass_id") String homeworkId,
            @Field("score_id") String bindType
    );

    /**
     * score_cancel_choose
     */
    @FormUrlEncoded
    @PUT("api/scores/cancel_choose")
    Observable<RootBeanOld<Object>> scoreCancelChoose(
            @Field("klass_id") String homeworkId,
            @Field("score_id") String bindType
    );

    /**
     * delete upload score
     */
    @POST("user_zeus/api/v2/book/del_myself_scores")
    Observable<RootBean<Object>> deleteUpload(
            @Body DeleteUploadScoreBean bean
    );

    /**
     * score_library
     */
    @GET("user_zeus/api/v2/book/index")
    Observable<RootBean<ArrayList<BooksLibraryBean>>> getBooksLibrary(
            @Query("klass_id") String klassId
    );

    /**
     * all book list
     */
    @GET("user_zeus/api/v2/book/book_list")
    Observable<RootBean<ArrayList<BookBean>>> getBookList(
            @Query("page") Integer page
    );

    /**
     * most used book list
     */
    @GET("user_zeus/api/v2/book/most_use_book_list")
    Observable<RootBean<ArrayList<BookBean>>> getMostUsedBooks(
            @Query("page") Integer page
    );

    /**
     * my uploaded scores
     */
    @GET("user_zeus/api/v2/book/myself_scores")
    Observable<RootBean<ArrayList<ScoreDetailBean>>> getUploadList(
            @Query("page") Integer page,
            @Query("klass_id") String klassId
    );

    /**
     * score list
     */
    @GET("api/books/scores/{book_id}")
    Observable<RootBeanOld<ArrayList<ScoreDetailBean>>> getBookDetail(
            @Path("book_id") String bookId,
            @Query("book_id") String book_id2,
            @Query("klass_id") String klassId
    );

    /**
     * score detail
     */
    @GET("api/v2/scores/{scoreId}")
    Observable<RootBean<ScoreDetailBean>> getScoreDetail(
            @Path("scoreId") Integer scoreId,
            @Query("klass_id") String klassId
    );

    /**
     * searchScores
     */
    @GET("api/v2/search/scores")
    Observable<RootBean<ScoreSearchResultBean>> searchScores(
            @Query("keyword") String keyword,
            @Query("page") Integer page,
            @Query("per_page") Integer per_page,
            @Query("book_id") String book_id,
            @Query("klass_id") String klassId
    );

    /**
     * searchBooks
     */
    @GET("api/v2/search/books")
    Observable<RootBean<BookSearchResultBean>> searchBooks(
            @Query("keyword") String keyword,
            @Query("page") Integer page,
            @Query("per_page") Integer per_page
    );

    /**
     * searchSuggestion
     */
    @GET("api/v2/search/suggestion")
    Observable<RootBean<SearchSuggestionResultBean>> searchSuggestion(
            @Query("keyword") String keyword
    );

    /**
     * comprehensiveSearch
     */
    @GET("api/v2/search")
    Observable<RootBean<ComprehensiveSearchResultBean>> comprehensiveSearch(
            @Query("keyword") String keyword,
            @Query("per_page") Integer per_page
    );
}
