/*
 * A ViewPager that handles swipes only while isSlide is true.
 */
package com.zalnerio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerSlide : ViewPager {

    /**
     * Defaults to false, so swiping is off until set.
     */
    var isSlide = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When off, touches are neither intercepted nor consumed, passing to children and parents
        // instead.
        return isSlide && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return isSlide && super.onTouchEvent(ev)
    }

}
