/*
 * Maps this module's four layout resources to their binding classes for the data-binding runtime.
 * A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant. The root view's tag is then checked against the expected layout tag, and only then is
 * the matching binding implementation constructed. getLayoutId does the reverse lookup, from tag
 * string to resource id. collectDependencies lists the mappers of other modules so that ids
 * unknown here can be resolved by them.
 */
package com.zalnerio.student.growing;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.student.growing.databinding.ActivityGrowingBindingImpl;
import com.zalnerio.student.growing.databinding.ActivityGrowingDetailBindingImpl;
import com.zalnerio.student.growing.databinding.ActivityGrowingEmptyBindingImpl;
import com.zalnerio.student.growing.databinding.ActivityGrowingShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, and getDataBinder
   * treats any value not above 0 as a layout that does not belong here.
   */
  private static final int LAYOUT_ACTIVITYGROWING = 1;

  private static final int LAYOUT_ACTIVITYGROWINGDETAIL = 2;

  private static final int LAYOUT_ACTIVITYGROWINGEMPTY = 3;

  private static final int LAYOUT_ACTIVITYGROWINGSHARE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growing, LAYOUT_ACTIVITYGROWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growing_detail, LAYOUT_ACTIVITYGROWINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growing_empty, LAYOUT_ACTIVITYGROWINGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growing_share, LAYOUT_ACTIVITYGROWINGSHARE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not listed yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it is rejected with an
      // exception rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGROWING: {
          // Only the _0 variant tag of each layout is accepted; any other tag for a known layout
          // is an error. For example, a view tagged layout/activity_growing_1 raises
          // IllegalArgumentException.
          if ("layout/activity_growing_0".equals(tag)) {
            return new ActivityGrowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWINGDETAIL: {
          if ("layout/activity_growing_detail_0".equals(tag)) {
            return new ActivityGrowingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWINGEMPTY: {
          if ("layout/activity_growing_empty_0".equals(tag)) {
            return new ActivityGrowingEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growing_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWINGSHARE: {
          if ("layout/activity_growing_share_0".equals(tag)) {
            return new ActivityGrowingShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growing_share is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array returns null. Otherwise only the first view's tag is
    // checked, and since no case is listed, a known layout with a tagged view still reaches the
    // null return.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag; for example, layout/activity_growing_0 gives
    // R.layout.activity_growing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) is registered, so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new instances of the four dependency mappers on every call; the data-binding runtime
    // consults them for layouts and ids this mapper does not hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnerio.base.DataBinderMapperImpl());
    result.add(new com.lib.adapter.DataBinderMapperImpl());
    result.add(new com.lib.adapter.extension.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes defer building each table until its first access, through Java's class
   * initialisation of the nested class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_growing_0", R.layout.activity_growing);
      sKeys.put("layout/activity_growing_detail_0", R.layout.activity_growing_detail);
      sKeys.put("layout/activity_growing_empty_0", R.layout.activity_growing_empty);
      sKeys.put("layout/activity_growing_share_0", R.layout.activity_growing_share);
    }
  }
}
