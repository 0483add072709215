/*
 * Creates data-binding objects for six report layouts, using the layout resource id and the view
 * tag. getDataBinder maps a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 6. It then checks the root view's tag against the expected "layout/<name>_0"
 * string before it builds the matching binding class. getLayoutId works the other way, turning
 * such a tag back into a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding variable id into its name. collectDependencies returns mapper instances from four other
 * packages.
 */
package com.zalnerio.report;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalnerio.report.databinding.ReportActivityReportCommitBindingImpl;
import com.zalnerio.report.databinding.ReportActivityReportDetailLayoutBindingImpl;
import com.zalnerio.report.databinding.ReportCommitTipsDialogBindingImpl;
import com.zalnerio.report.databinding.ReportItemKlassRequireBindingImpl;
import com.zalnerio.report.databinding.ReportItemLayoutBindingImpl;
import com.zalnerio.report.databinding.ReportListLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_REPORTACTIVITYREPORTCOMMIT = 1;

  private static final int LAYOUT_REPORTACTIVITYREPORTDETAILLAYOUT = 2;

  private static final int LAYOUT_REPORTCOMMITTIPSDIALOG = 3;

  private static final int LAYOUT_REPORTITEMKLASSREQUIRE = 4;

  private static final int LAYOUT_REPORTITEMLAYOUT = 5;

  private static final int LAYOUT_REPORTLISTLAYOUT = 6;

  /**
   * SparseIntArray.get gives 0 for a missing key, so the local constants start at 1 and
   * getDataBinder tests for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each layout resource id maps to one local constant, and the switch in getDataBinder is keyed
    // on these constants, so a layout added here also needs a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.report.R.layout.report_activity_report_commit, LAYOUT_REPORTACTIVITYREPORTCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.report.R.layout.report_activity_report_detail_layout, LAYOUT_REPORTACTIVITYREPORTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.report.R.layout.report_commit_tips_dialog, LAYOUT_REPORTCOMMITTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.report.R.layout.report_item_klass_require, LAYOUT_REPORTITEMKLASSREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.report.R.layout.report_item_layout, LAYOUT_REPORTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalnerio.report.R.layout.report_list_layout, LAYOUT_REPORTLISTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the report_list_layout id gives 6 and selects the last case, while an id not in
    // the table gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides which binding is built, so a view without one cannot be matched and the
      // method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REPORTACTIVITYREPORTCOMMIT: {
          // Only the tag with the suffix _0 is accepted here; any other tag in this case raises an
          // IllegalArgumentException that quotes the tag received.
          if ("layout/report_activity_report_commit_0".equals(tag)) {
            return new ReportActivityReportCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_activity_report_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTACTIVITYREPORTDETAILLAYOUT: {
          if ("layout/report_activity_report_detail_layout_0".equals(tag)) {
            return new ReportActivityReportDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_activity_report_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCOMMITTIPSDIALOG: {
          if ("layout/report_commit_tips_dialog_0".equals(tag)) {
            return new ReportCommitTipsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_commit_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTITEMKLASSREQUIRE: {
          if ("layout/report_item_klass_require_0".equals(tag)) {
            return new ReportItemKlassRequireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item_klass_require is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTITEMLAYOUT: {
          if ("layout/report_item_layout_0".equals(tag)) {
            return new ReportItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTLISTLAYOUT: {
          if ("layout/report_list_layout_0".equals(tag)) {
            return new ReportListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_list_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, this overload only checks that the first view has a tag and then returns
    // null, as it also does for unknown ids and for null or empty arrays.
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
    // A null tag is treated like an unknown one and gives 0, the same value returned when the
    // lookup finds nothing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below, and a new list is built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnerio.base.DataBinderMapperImpl());
    result.add(new com.lib.adapter.DataBinderMapperImpl());
    result.add(new com.lib.adapter.extension.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the tag table is built the first time getLayoutId reads it, not when
   * the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/report_activity_report_commit_0", com.zalnerio.report.R.layout.report_activity_report_commit);
      sKeys.put("layout/report_activity_report_detail_layout_0", com.zalnerio.report.R.layout.report_activity_report_detail_layout);
      sKeys.put("layout/report_commit_tips_dialog_0", com.zalnerio.report.R.layout.report_commit_tips_dialog);
      sKeys.put("layout/report_item_klass_require_0", com.zalnerio.report.R.layout.report_item_klass_require);
      sKeys.put("layout/report_item_layout_0", com.zalnerio.report.R.layout.report_item_layout);
      sKeys.put("layout/report_list_layout_0", com.zalnerio.report.R.layout.report_list_layout);
    }
  }

  /**
   * Holds only key 0; the capacity of 2 is an initial size, not a limit.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
