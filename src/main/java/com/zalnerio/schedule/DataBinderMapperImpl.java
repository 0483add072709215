/*
 * Maps this module's two layouts to their binding classes for the Android data binding library. A
 * layout resource id is first translated to a small local id through INTERNAL_LAYOUT_ID_LOOKUP.
 * The view's tag must then equal the expected tag string before the matching binding is built.
 * InnerLayoutIdLookup maps tag strings back to resource ids, and collectDependencies names the
 * mappers of other packages that the library can also consult.
 */
package com.zalnerio.schedule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.schedule.databinding.ScheduleFragmentMainBindingImpl;
import com.zalnerio.schedule.databinding.ScheduleItemKlassListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SCHEDULEFRAGMENTMAIN = 1;

  private static final int LAYOUT_SCHEDULEITEMKLASSLIST = 2;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_main, LAYOUT_SCHEDULEFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_klass_list, LAYOUT_SCHEDULEITEMKLASSLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, schedule_item_klass_list gives 2, so its case runs; a layout from another
    // module gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view throws rather than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SCHEDULEFRAGMENTMAIN: {
          // Only the exact tag string is accepted; any other tag on a known layout throws instead
          // of returning null.
          if("layout/schedule_fragment_main_0".equals(tag)) {
            return new ScheduleFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEITEMKLASSLIST: {
          if("layout/schedule_item_klass_list_0".equals(tag)) {
            return new ScheduleItemKlassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_item_klass_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags yield 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnerio.base.DataBinderMapperImpl());
    result.add(new com.lib.adapter.DataBinderMapperImpl());
    result.add(new com.lib.adapter.extension.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/schedule_fragment_main_0", com.zalnerio.schedule.R.layout.schedule_fragment_main);
      sKeys.put("layout/schedule_item_klass_list_0", com.zalnerio.schedule.R.layout.schedule_item_klass_list);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
