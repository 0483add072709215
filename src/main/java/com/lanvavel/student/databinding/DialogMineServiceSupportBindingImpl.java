/*
 * Concrete binding for the service support dialog: it gathers the layout's views into an array
 * indexed by id, passes them to the parent constructor, and tracks pending rebinds with one dirty
 * flag. No values are bound, so a rebind only clears that flag. Flag reads and writes all happen
 * under a lock on this object.
 */
package com.lanvavel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvavel.student.R;

public class DialogMineServiceSupportBindingImpl extends DialogMineServiceSupportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so six ids
   * need an array of 7, the count handed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.ivQRCode, 4);
    sViewsWithIds.put(R.id.tvWechatAccount, 5);
    sViewsWithIds.put(R.id.tvCopy, 6);
  }
  @NonNull
  private final FrameLayout rootFrame;

  public DialogMineServiceSupportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills an array in which each index holds the view whose id
    // maps to that index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogMineServiceSupportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow sViewsWithIds, not parameter order: ivClose is slot 1 but tvCopy is slot 6,
    // while the parameters run ivClose, ivQRCode, tvCopy, tvDesc, tvTitle, tvWechatAccount.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with a single bit that stands for a full rebind.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent when the
    // two run on different threads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
