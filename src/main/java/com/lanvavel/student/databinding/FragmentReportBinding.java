/*
 * Holds typed references to the views of the report fragment layout so callers reach them without
 * repeated lookups. A caller either gives a LayoutInflater to inflate, which builds the layout and
 * passes the new root to bind, or gives an already built root straight to bind. bind looks up each
 * child by id in a fixed order. It stops at the first one it cannot find and throws a
 * NullPointerException naming that id, so a returned binding always has every field set. The root
 * must be a FrameLayout, because it is cast to one both as rootView and as flRoot.
 */
package com.lanvavel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvavel.student.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than by a child lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView reportDemoBtn;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView reportShowTime;

  @NonNull
  public final LinearLayout reportShowTimeLl;

  /**
   * This is a second SmartRefreshLayout, found under R.id.sv_report_empty, separate from refresh,
   * which is found under R.id.refresh.
   */
  @NonNull
  public final SmartRefreshLayout svReportEmpty;

  @NonNull
  public final TextView tvEmptyContentOne;

  @NonNull
  public final TextView tvEmptyContentTwo;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view.
   */
  private FragmentReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llReport, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView reportDemoBtn, @NonNull RecyclerView reportList,
      @NonNull TextView reportShowTime, @NonNull LinearLayout reportShowTimeLl,
      @NonNull SmartRefreshLayout svReportEmpty, @NonNull TextView tvEmptyContentOne,
      @NonNull TextView tvEmptyContentTwo, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llReport = llReport;
    this.refresh = refresh;
    this.reportDemoBtn = reportDemoBtn;
    this.reportList = reportList;
    this.reportShowTime = reportShowTime;
    this.reportShowTimeLl = reportShowTimeLl;
    this.svReportEmpty = svReportEmpty;
    this.tvEmptyContentOne = tvEmptyContentOne;
    this.tvEmptyContentTwo = tvEmptyContentTwo;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params while the add happens in the step below. Passing attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if report_list is absent, the three lookups before it pass, id holds
    // R.id.report_list, and the seven later ids are never searched.
    missingId: {
      // The root is not looked up; it is cast directly, and a root that is not a FrameLayout
      // throws ClassCastException here, before any child is checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.report_demo_btn;
      TextView reportDemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportDemoBtn == null) {
        break missingId;
      }

      id = R.id.report_list;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.report_show_time;
      TextView reportShowTime = ViewBindings.findChildViewById(rootView, id);
      if (reportShowTime == null) {
        break missingId;
      }

      id = R.id.report_show_time_ll;
      LinearLayout reportShowTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (reportShowTimeLl == null) {
        break missingId;
      }

      id = R.id.sv_report_empty;
      SmartRefreshLayout svReportEmpty = ViewBindings.findChildViewById(rootView, id);
      if (svReportEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_content_one;
      TextView tvEmptyContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentOne == null) {
        break missingId;
      }

      id = R.id.tv_empty_content_two;
      TextView tvEmptyContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded, and the root is passed twice, as
      // rootView and as flRoot.
      return new FragmentReportBinding((FrameLayout) rootView, flRoot, llReport, refresh,
          reportDemoBtn, reportList, reportShowTime, reportShowTimeLl, svReportEmpty,
          tvEmptyContentOne, tvEmptyContentTwo, tvEmptyTitle, tvTitle);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message shows which layout id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
