/*
 * Concrete binding for schedule_fragment_main. A static table gives each view id a slot, and
 * mapBindings walks the inflated tree into a 19-slot array with the root at slot 0. The private
 * constructor then casts each slot into the matching base-class field. The layout has no variables
 * or observable fields, so a binding pass only clears the dirty flags.
 */
package com.zalnerio.schedule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.calendar.CalendarLayout;
import com.zalnerio.calendar.CalendarView;
import com.zalnerio.schedule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScheduleFragmentMainBindingImpl extends ScheduleFragmentMainBinding {

  /**
   * No included layouts, so mapBindings has no include sections to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 18 follow this table, and the casts in the private constructor must use the same
   * numbers; for example, R.id.call_cc at 18 becomes callCc.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.schedule_calendar_view, 1);
    sViewsWithIds.put(R.id.tv_date_year, 2);
    sViewsWithIds.put(R.id.tv_date_month, 3);
    sViewsWithIds.put(R.id.calendarLayout, 4);
    sViewsWithIds.put(R.id.calendarView, 5);
    sViewsWithIds.put(R.id.content_view, 6);
    sViewsWithIds.put(R.id.goto_today, 7);
    sViewsWithIds.put(R.id.iv_arrow, 8);
    sViewsWithIds.put(R.id.month_klass_count, 9);
    sViewsWithIds.put(R.id.swipe_refresh, 10);
    sViewsWithIds.put(R.id.schedule_list, 11);
    sViewsWithIds.put(R.id.lanvavel_list_empty_iv, 12);
    sViewsWithIds.put(R.id.lanvavel_list_empty_tv, 13);
    sViewsWithIds.put(R.id.ll_klass_list_empty, 14);
    sViewsWithIds.put(R.id.iv_klass_list_empty, 15);
    sViewsWithIds.put(R.id.tv_empty_content_one, 16);
    sViewsWithIds.put(R.id.tv_empty_content_two, 17);
    sViewsWithIds.put(R.id.call_cc, 18);
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces them with the single flag 0x1.
   */
  private long mDirtyFlags = -1L;

  public ScheduleFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ScheduleFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CalendarLayout) bindings[4]
        , (CalendarView) bindings[5]
        , (TextView) bindings[18]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[15]
        , (SmartRefreshLayout) bindings[14]
        , (TextView) bindings[9]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[11]
        , (SmartRefreshLayout) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (ImageView) bindings[12]
        , (TextView) bindings[13]
        );
    // mapBindings has already read the root's tag, so the tag is cleared, and setRootTag then
    // stores this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pass is pending; executeBindings resets the flags to 0, after
        // which this returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing under the same lock as invalidateAll keeps the two updates from
        // interleaving; with nothing to bind, this is the whole pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
