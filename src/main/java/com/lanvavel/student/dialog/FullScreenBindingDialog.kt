/*
 * Base class for data-binding dialogs that fill the whole screen by default. A subclass supplies
 * only a layout id. The binding is inflated lazily from that id, and onCreate sets it as the
 * content view. The window is then made full-size, fullscreen and cutout-aware, unless
 * customWindowSize returns true.
 */
package com.lanvavel.student.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanvavel.student.R

abstract class FullScreenBindingDialog<T : ViewDataBinding>(context: Context, themeId: Int = R.style.room_guide_dialog) :
        Dialog(context, themeId) {
    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    protected val TAG = javaClass.simpleName

    /**
     * Being lazy, the abstract getLayoutId first runs on first access, normally in onCreate. That
     * is after the subclass is fully constructed, so its fields are already set. The binding has
     * no parent view.
     */
    protected val binding by lazy {
        DataBindingUtil.inflate<T>(
                layoutInflater, getLayoutId(), null, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Returning true keeps the window size and flags from the theme and skips everything
        // below.
        if (customWindowSize()) {
            return
        }
        window!!.apply {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    // On API 28 and later this lets content extend into a display cutout on the
                    // short edges.
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Consuming the insets stops them from padding the content; setStatusBarPadding is
                // how a subclass keeps views clear of the status bar.
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets -> insets.consumeSystemWindowInsets() }
            }
        }
    }

    /**
     * Adds the status bar height on top of the existing top padding. Calling it twice on the same
     * view adds the height twice.
     */
    protected open fun setStatusBarPadding(view: View) {
        val bottom = view.paddingBottom
        val top = view.paddingTop
        val left = view.paddingLeft
        val right = view.paddingRight
        view.setPadding(left, top + getStatusBarHeight(), right, bottom)
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. It returns 0 when the id is not
     * found (getIdentifier gives 0) or when an IllegalStateException is caught.
     */
    open fun getStatusBarHeight(): Int {
        try {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Default false, so every subclass gets the full-screen setup unless it overrides this.
     */
    protected open fun customWindowSize(): Boolean = false

    @LayoutRes
    protected abstract fun getLayoutId(): Int
}
