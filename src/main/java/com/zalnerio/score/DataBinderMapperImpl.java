/*
 * Connects ten layout resources of this module to their binding classes, so that a view inflated
 * from one of those layouts gets the matching binding object. A request comes in with an R.layout
 * id. It is turned into a small local constant, the root view's tag is checked against the
 * expected "layout/<name>_0" string, and only then is the binding built. The reverse lookup from a
 * tag string to an R.layout id comes from a separate holder table. Layouts this module does not
 * know are answered with null or 0, and collectDependencies lists the mappers of four other
 * modules. Adding a layout means updating all three places in step: the lookup table, the switch
 * and the tag table.
 */
package com.zalnerio.score;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.score.databinding.ScoreActivityBookDetailBindingImpl;
import com.zalnerio.score.databinding.ScoreActivityBooksLibraryBindingImpl;
import com.zalnerio.score.databinding.ScoreActivityScoreDetailBindingImpl;
import com.zalnerio.score.databinding.ScoreActivitySearchBookScoreBindingImpl;
import com.zalnerio.score.databinding.ScoreFragmentAllbooksBindingImpl;
import com.zalnerio.score.databinding.ScoreFragmentBookResultBindingImpl;
import com.zalnerio.score.databinding.ScoreFragmentCommonUsedBooksBindingImpl;
import com.zalnerio.score.databinding.ScoreFragmentComprehensiveResultBindingImpl;
import com.zalnerio.score.databinding.ScoreFragmentHistoryBooksBindingImpl;
import com.zalnerio.score.databinding.ScoreFragmentScoreResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once, so a single instance can serve
 * every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 on purpose, because SparseIntArray.get returns 0 for a missing key and 0
   * must keep meaning "not one of ours".
   */
  private static final int LAYOUT_SCOREACTIVITYBOOKDETAIL = 1;

  private static final int LAYOUT_SCOREACTIVITYBOOKSLIBRARY = 2;

  private static final int LAYOUT_SCOREACTIVITYSCOREDETAIL = 3;

  private static final int LAYOUT_SCOREACTIVITYSEARCHBOOKSCORE = 4;

  private static final int LAYOUT_SCOREFRAGMENTALLBOOKS = 5;

  private static final int LAYOUT_SCOREFRAGMENTBOOKRESULT = 6;

  private static final int LAYOUT_SCOREFRAGMENTCOMMONUSEDBOOKS = 7;

  private static final int LAYOUT_SCOREFRAGMENTCOMPREHENSIVERESULT = 8;

  private static final int LAYOUT_SCOREFRAGMENTHISTORYBOOKS = 9;

  private static final int LAYOUT_SCOREFRAGMENTSCORERESULT = 10;

  /**
   * Maps R.layout ids, which are large and sparse, to the dense local ids 1 to 10 so the switch
   * below can use them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_activity_book_detail, LAYOUT_SCOREACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_activity_books_library, LAYOUT_SCOREACTIVITYBOOKSLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_activity_score_detail, LAYOUT_SCOREACTIVITYSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_activity_search_book_score, LAYOUT_SCOREACTIVITYSEARCHBOOKSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment_allbooks, LAYOUT_SCOREFRAGMENTALLBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment_book_result, LAYOUT_SCOREFRAGMENTBOOKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment_common_used_books, LAYOUT_SCOREFRAGMENTCOMMONUSEDBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment_comprehensive_result, LAYOUT_SCOREFRAGMENTCOMPREHENSIVERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment_history_books, LAYOUT_SCOREFRAGMENTHISTORYBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_fragment_score_result, LAYOUT_SCOREFRAGMENTSCORERESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.score_fragment_allbooks maps to 5, and an id from another module maps
    // to the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Anything at or below 0 falls through to return null without touching the view, so foreign
    // layouts never reach the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required for known layouts; a view from one of these layouts without it is a
      // hard error rather than a null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag, so a view whose tag names a different layout is
      // rejected even if that layout is also known here.
      switch(localizedLayoutId) {
        case  LAYOUT_SCOREACTIVITYBOOKDETAIL: {
          if ("layout/score_activity_book_detail_0".equals(tag)) {
            return new ScoreActivityBookDetailBindingImpl(component, view);
          }
          // A tag that is present but wrong raises IllegalArgumentException, which is distinct
          // from the RuntimeException used for a missing tag.
          throw new IllegalArgumentException("The tag for score_activity_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREACTIVITYBOOKSLIBRARY: {
          if ("layout/score_activity_books_library_0".equals(tag)) {
            return new ScoreActivityBooksLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_activity_books_library is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREACTIVITYSCOREDETAIL: {
          if ("layout/score_activity_score_detail_0".equals(tag)) {
            return new ScoreActivityScoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_activity_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREACTIVITYSEARCHBOOKSCORE: {
          if ("layout/score_activity_search_book_score_0".equals(tag)) {
            return new ScoreActivitySearchBookScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_activity_search_book_score is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREFRAGMENTALLBOOKS: {
          if ("layout/score_fragment_allbooks_0".equals(tag)) {
            return new ScoreFragmentAllbooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_fragment_allbooks is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREFRAGMENTBOOKRESULT: {
          if ("layout/score_fragment_book_result_0".equals(tag)) {
            return new ScoreFragmentBookResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_fragment_book_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREFRAGMENTCOMMONUSEDBOOKS: {
          if ("layout/score_fragment_common_used_books_0".equals(tag)) {
            return new ScoreFragmentCommonUsedBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_fragment_common_used_books is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREFRAGMENTCOMPREHENSIVERESULT: {
          if ("layout/score_fragment_comprehensive_result_0".equals(tag)) {
            return new ScoreFragmentComprehensiveResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_fragment_comprehensive_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREFRAGMENTHISTORYBOOKS: {
          if ("layout/score_fragment_history_books_0".equals(tag)) {
            return new ScoreFragmentHistoryBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_fragment_history_books is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREFRAGMENTSCORERESULT: {
          if ("layout/score_fragment_score_result_0".equals(tag)) {
            return new ScoreFragmentScoreResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_fragment_score_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this overload either throws on a missing tag or
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, which callers see as "no layout".
    if (tag == null) {
      return 0;
    }
    // Uses the holder class below, so that table is filled only on first use of this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name in the table; any other id, including the view-model ids in BR, returns
    // null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; order is the order they are listed in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnerio.base.DataBinderMapperImpl());
    result.add(new com.lib.adapter.DataBinderMapperImpl());
    result.add(new com.lib.adapter.extension.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its static table is built on first access rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must match the tag strings tested in getDataBinder exactly, or getLayoutId and
   * getDataBinder will disagree about a view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/score_activity_book_detail_0", com.zalnerio.score.R.layout.score_activity_book_detail);
      sKeys.put("layout/score_activity_books_library_0", com.zalnerio.score.R.layout.score_activity_books_library);
      sKeys.put("layout/score_activity_score_detail_0", com.zalnerio.score.R.layout.score_activity_score_detail);
      sKeys.put("layout/score_activity_search_book_score_0", com.zalnerio.score.R.layout.score_activity_search_book_score);
      sKeys.put("layout/score_fragment_allbooks_0", com.zalnerio.score.R.layout.score_fragment_allbooks);
      sKeys.put("layout/score_fragment_book_result_0", com.zalnerio.score.R.layout.score_fragment_book_result);
      sKeys.put("layout/score_fragment_common_used_books_0", com.zalnerio.score.R.layout.score_fragment_common_used_books);
      sKeys.put("layout/score_fragment_comprehensive_result_0", com.zalnerio.score.R.layout.score_fragment_comprehensive_result);
      sKeys.put("layout/score_fragment_history_books_0", com.zalnerio.score.R.layout.score_fragment_history_books);
      sKeys.put("layout/score_fragment_score_result_0", com.zalnerio.score.R.layout.score_fragment_score_result);
    }
  }
}
