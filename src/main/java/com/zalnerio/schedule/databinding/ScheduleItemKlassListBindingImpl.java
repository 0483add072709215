/*
 * Concrete binding for one class-list row. Seven view ids map to slots 1 to 7, and mapBindings
 * fills an 8-slot array with the root at slot 0. The private constructor casts each slot into its
 * base-class field. With no variables or observable fields, a binding pass only clears the dirty
 * flags.
 */
package com.zalnerio.schedule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnerio.schedule.R;
import com.zalnerio.uikit.CircleImageView;

public class ScheduleItemKlassListBindingImpl extends ScheduleItemKlassListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers here must match the casts below; for example, coach_avatar at 6 becomes
   * coachAvatar.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_schedule_time, 1);
    sViewsWithIds.put(R.id.item_start_time, 2);
    sViewsWithIds.put(R.id.item_schedule_title, 3);
    sViewsWithIds.put(R.id.item_schedule_prepare, 4);
    sViewsWithIds.put(R.id.item_schedule_room, 5);
    sViewsWithIds.put(R.id.coach_avatar, 6);
    sViewsWithIds.put(R.id.coach_name, 7);
  }
  /**
   * All bits are set until the constructor's invalidateAll stores 0x1.
   */
  private long mDirtyFlags = -1L;

  public ScheduleItemKlassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ScheduleItemKlassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[0]
        );
    // mapBindings has already read the root's tag, so it is cleared before setRootTag stores this
    // binding on the root.
    this.klassContainer.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, since the row layout declares no variables.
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
        // Reading and zeroing the flags under the lock is the entire pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
