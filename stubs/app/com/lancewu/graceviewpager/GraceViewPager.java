// Stand-in for the GraceViewPager library, which is not served: a plain support ViewPager.
package com.lancewu.graceviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GraceViewPager extends ViewPager {
    public GraceViewPager(Context context) {
        super(context);
    }

    public GraceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
