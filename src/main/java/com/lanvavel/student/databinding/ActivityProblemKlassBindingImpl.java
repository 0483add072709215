/*
 * Concrete binding for the problem-report layout, which has no variables or expressions. The
 * constructor collects the root and four id-carrying views into an array, passes the typed views
 * up to the abstract class, and marks the binding dirty. The remaining methods only set, test and
 * clear that dirty state, because executeBindings has nothing to apply.
 */
package com.lanvavel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerio.uikit.KplCommonTitleView;
import com.lanvavel.student.R;

public class ActivityProblemKlassBindingImpl extends ActivityProblemKlassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the layout
        // root, so the four views take slots 1 to 4 and the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.rvTags, 2);
        sViewsWithIds.put(R.id.problem_text, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityProblemKlassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProblemKlassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the slots registered in the static block: 3 is the EditText, 2
        // the RecyclerView, 4 the button and 1 the title view. The zero means no observable local
        // fields are watched.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (RecyclerView) bindings[2]
            , (Button) bindings[4]
            , (KplCommonTitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is then recorded on the root by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens while synchronized on the
        // instance.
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
        // This layout declares no variables, so the id and value are ignored and the call still
        // reports success.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind amounts to clearing the dirty bits, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The field initializer runs right after the superclass constructor
     * returns, before invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
