/*
 * Wraps each ScoreApi call in a static method that gets the service from ServiceFactory.INSTANCE,
 * moves the request onto the io scheduler and applies GlobalErrorUtil's shared transformer. It
 * then unwraps the envelope in flatMap: data methods emit the payload when getStatus() or getRet()
 * is true, and otherwise an error with fixed text. The three choose and bind methods emit true, or
 * an error that carries the envelope's own error text. deleteUploadList returns the raw envelope
 * and does not check it. No state is shared, and each call builds a new Observable that makes its
 * request only when subscribed; the thread that results arrive on is left to the caller.
 */
package com.zalnerio.score.api;

import com.zalnerio.net.error.GlobalErrorUtil;
import com.zalnerio.net.v1.ServiceFactory;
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
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Every method follows the same envelope-check pattern and differs only in endpoint, wrapper type
 * and failure text. Where subscribeOn sits relative to compose does not change the thread:
 * subscribeOn moves the subscription, and so the request, to Schedulers.io() from any place in the
 * chain.
 */
public class ScoreServiceHelp {
    /**
     * 获取所有的书
     */
    public static Observable<ArrayList<BookBean>> getBooksList(Integer per_page, Integer page, Integer category_id) {
        // Only page is forwarded to the request. If page is null, Retrofit drops it from the query
        // string.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .getBookList(page)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ArrayList<BookBean>>, ObservableSource<ArrayList<BookBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<BookBean>> apply(RootBean<ArrayList<BookBean>> bean) throws Exception {
                        // A null envelope and a false status take the same error branch, so a
                        // subscriber cannot tell the two apart from the message.
                        if (bean != null && bean.getStatus()) {
                            ArrayList<BookBean> data = bean.getData();
                            // A missing data field becomes a new empty list, so on success the
                            // subscriber gets a non-null list. For example, status true with no
                            // data emits []. Passing null to Observable.just would throw instead.
                            return Observable.just(data == null ? new ArrayList<BookBean>() : data);
                        } else {
                            // The error is a plain Throwable with fixed text; no server message or
                            // status from the envelope is carried into it.
                            return Observable.error(new Throwable("getBooksList failure"));
                        }
                    }
                });
    }

    /**
     * 教材列表中最常使用的书
     */
    public static Observable<ArrayList<BookBean>> getMostUsedBooks(Integer per_page, Integer page, Integer category_id) {
        // Same flow as getBooksList, against the most-used endpoint; only page is forwarded.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .getMostUsedBooks(page)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ArrayList<BookBean>>, ObservableSource<ArrayList<BookBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<BookBean>> apply(RootBean<ArrayList<BookBean>> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            ArrayList<BookBean> data = bean.getData();
                            // A null data field becomes an empty list here as well, so success
                            // always emits a list.
                            return Observable.just(data == null ? new ArrayList<BookBean>() : data);
                        } else {
                            return Observable.error(new Throwable("getMostUsedBooks failure"));
                        }
                    }
                });
    }

    /**
     * get_myself_scores
     */
    public static Observable<ArrayList<ScoreDetailBean>> getUploadList(Integer page, String klassId) {
        // page and klassId both become query parameters, and either one is dropped when it is
        // null.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .getUploadList(page, klassId)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ArrayList<ScoreDetailBean>>, ObservableSource<ArrayList<ScoreDetailBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<ScoreDetailBean>> apply(RootBean<ArrayList<ScoreDetailBean>> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            ArrayList<ScoreDetailBean> data = bean.getData();
                            // A null data field becomes an empty list, so an empty upload page
                            // emits [] and not an error.
                            return Observable.just(data == null ? new ArrayList<ScoreDetailBean>() : data);
                        } else {
                            return Observable.error(new Throwable("getScoresList failure"));
                        }
                    }
                });
    }

    /**
     * 获取某本书的列表
     */
    public static Observable<ArrayList<ScoreDetailBean>> getBookDetail(String bookId, String klassId) {
        // The same bookId fills both the {book_id} path segment and the book_id query parameter.
        // For example, "12" requests api/books/scores/12?book_id=12.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .getBookDetail(bookId, bookId, klassId)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBeanOld<ArrayList<ScoreDetailBean>>, ObservableSource<ArrayList<ScoreDetailBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<ScoreDetailBean>> apply(RootBeanOld<ArrayList<ScoreDetailBean>> bean) throws Exception {
                        // This endpoint answers with RootBeanOld, so success is decided by
                        // getRet() and not by getStatus().
                        if (bean != null && bean.getRet()) {
                            ArrayList<ScoreDetailBean> data = bean.getData();
                            return Observable.just(data == null ? new ArrayList<ScoreDetailBean>() : data);
                        } else {
                            return Observable.error(new Throwable("getBooksList failure"));
                        }
                    }
                });
    }
    /**
     * 获取乐谱详情
     */
    public static Observable<ScoreDetailBean> getScoreDetail(final Integer scoreId, String klassId) {
        // scoreId is substituted into the path, and klassId is sent as a query parameter.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .getScoreDetail(scoreId,klassId)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<ScoreDetailBean>, ObservableSource<ScoreDetailBean>>() {
                    @Override
                    public ObservableSource<ScoreDetailBean> apply(RootBean<ScoreDetailBean> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            ScoreDetailBean data = bean.getData();
                            // Nothing is substituted for a null data field. RxJava 2's
                            // Observable.just throws NullPointerException on null, and flatMap
                            // passes that to the subscriber as onError.
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Throwable("getScoreDetail failure"));
                        }
                    }
                });
    }

    /**
     * 搜索乐谱
     */
    public static Observable<ScoreSearchResultBean> searchScores(String keyword, int page, int per_page, String book_id, String klassId) {
        // page and per_page are primitive ints boxed into Integer, so they are always sent.
        // book_id and klassId are dropped when null.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .searchScores(keyword, page, per_page, book_id, klassId)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<ScoreSearchResultBean>, ObservableSource<ScoreSearchResultBean>>() {
                    @Override
                    public ObservableSource<ScoreSearchResultBean> apply(RootBean<ScoreSearchResultBean> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            ScoreSearchResultBean data = bean.getData();
                            // A null payload becomes an error through Observable.just's null
                            // check, the same way as in getScoreDetail.
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Throwable("searchScores failure"));
                        }
                    }
                });
    }

    /**
     * 搜索书籍
     */
    public static Observable<BookSearchResultBean> searchBooks(String keyword, int page, int per_page) {
        // Keyword and paging only; there is no book or class filter on book search.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .searchBooks(keyword, page, per_page)
                .compose(GlobalErrorUtil.handleGlobalError())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RootBean<BookSearchResultBean>, ObservableSource<BookSearchResultBean>>() {
                    @Override
                    public ObservableSource<BookSearchResultBean> apply(RootBean<BookSearchResultBean> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            BookSearchResultBean data = bean.getData();
                            // A true status with a null payload becomes an error through
                            // Observable.just's null check.
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Throwable("searchScores failure"));
                        }
                    }
                });
    }


    /**
     * 搜索推荐
     */
    public static Observable<SearchSuggestionResultBean> searchSuggestion(String keyword) {
        // Only the keyword is sent; a null keyword is dropped from the query.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .searchSuggestion(keyword)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<SearchSuggestionResultBean>, ObservableSource<SearchSuggestionResultBean>>() {
                    @Override
                    public ObservableSource<SearchSuggestionResultBean> apply(RootBean<SearchSuggestionResultBean> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            SearchSuggestionResultBean data = bean.getData();
                            // The suggestion payload is emitted as is, and a null payload ends as
                            // an error.
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Throwable("searchSuggestion failure"));
                        }
                    }
                });
    }

    /**
     * 综合搜索
     */
    public static Observable<ComprehensiveSearchResultBean> comprehensiveSearch(String keyword, int per_page) {
        // There is no page parameter, so only the first per_page results of each kind can be
        // fetched through this method.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .comprehensiveSearch(keyword, per_page)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<ComprehensiveSearchResultBean>, ObservableSource<ComprehensiveSearchResultBean>>() {
                    @Override
                    public ObservableSource<ComprehensiveSearchResultBean> apply(RootBean<ComprehensiveSearchResultBean> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            ComprehensiveSearchResultBean data = bean.getData();
                            // A null payload ends as an error, as in the other single-object
                            // methods.
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Throwable("searchScores failure"));
                        }
                    }
                });
    }

    /**
     * books_library_list
     */
    public static Observable<ArrayList<BooksLibraryBean>> getBooksLibrary(String klassId) {
        // klassId is the only query parameter and is dropped when null.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .getBooksLibrary(klassId)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBean<ArrayList<BooksLibraryBean>>, ObservableSource<ArrayList<BooksLibraryBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<BooksLibraryBean>> apply(RootBean<ArrayList<BooksLibraryBean>> bean) throws Exception {
                        if (bean != null && bean.getStatus()) {
                            ArrayList<BooksLibraryBean> data = bean.getData();
                            // The list is emitted without an empty-list default, unlike
                            // getBooksList. A null data field therefore ends as an error and not
                            // as [].
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Throwable("getBooksLibrary failure"));
                        }
                    }
                });
    }

    /**
     * delete_uploadList
     */
    public static Observable<RootBean<Object>> deleteUploadList(ArrayList<Integer> list) {
        // A null list throws NullPointerException right here when size() is called, synchronously
        // and before any Observable exists, so the caller sees it as a thrown exception and not as
        // onError.
        ScoreApi service = ServiceFactory.INSTANCE.getService(ScoreApi.class);
        // The array has the list's length, so an empty list gives a zero-length array.
        Integer[] ids = new Integer[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i);
        }
        // The bean is built from the original list and sent as the request body through Retrofit's
        // converter.
        DeleteUploadScoreBean data = new DeleteUploadScoreBean(list);
        // The envelope goes to the caller without a status check, so a server-side failure arrives
        // as a normal emission that the caller must inspect.
        return service.deleteUpload(data).subscribeOn(Schedulers.io()).compose(GlobalErrorUtil.<RootBean<Object>>handleGlobalError());
    }

    /**
     * 关联klass_source
     */
    public static Observable<Boolean> scoreChoose(String klassId, String id) {
        // Sends klass_id and score_id as a POST form body.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .scoreChoose(klassId, id)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBeanOld<Object>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(RootBeanOld<Object> bean) throws Exception {
                        // Success emits one true; the envelope's data is ignored.
                        if (bean != null && bean.getRet()) {
                            return Observable.just(true);
                        } else {
                            // Unlike the data methods, this error keeps the server's error text,
                            // and uses "unknown error" only when the envelope itself is null.
                            return Observable.error(new Throwable(bean != null ? bean.getError() : "unknown error"));
                        }
                    }
                });
    }
    /**
     * 取消klass_source关联
     */
    public static Observable<Boolean> scoreCancelChoose(String klassId, String id) {
        // Same form fields as scoreChoose, but sent with PUT to the cancel endpoint.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .scoreCancelChoose(klassId, id)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBeanOld<Object>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(RootBeanOld<Object> bean) throws Exception {
                        // A true getRet() emits true, and the envelope's data is ignored.
                        if (bean != null && bean.getRet()) {
                            return Observable.just(true);
                        } else {
                            // The error keeps the server's error text, or "unknown error" for a
                            // null envelope.
                            return Observable.error(new Throwable(bean != null ? bean.getError() : "unknown error"));
                        }
                    }
                });
    }

    /**
     * bind_klass_score
     */
    public static Observable<Boolean> bindklass(String klassId, String homeworkId, String bindType) {
        // klassId fills the {klass_id} path segment, and homework_id and bind_type go into the
        // form body.
        return ServiceFactory.INSTANCE.getService(ScoreApi.class)
                .bindklass(klassId, homeworkId, bindType)
                .subscribeOn(Schedulers.io())
                .compose(GlobalErrorUtil.handleGlobalError())
                .flatMap(new Function<RootBeanOld<Object>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(RootBeanOld<Object> bean) throws Exception {
                        // Success is decided by getRet(), since the bind endpoint answers with
                        // RootBeanOld.
                        if (bean != null && bean.getRet()) {
                            return Observable.just(true);
                        } else {
                            // A failure keeps the server's error text, or "unknown error" when the
                            // envelope is null.
                            return Observable.error(new Throwable(bean != null ? bean.getError() : "unknown error"));
                        }
                    }
                });
    }
}
