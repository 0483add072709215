/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and draws the
 * selection line and underline itself in onDraw. setViewPager stores the pager, takes the selected
 * index from its current page and builds the tabs. From then on each page selection restyles the
 * tabs, redraws and scrolls the strip to the chosen tab. A tap on a tab sets the pager's page, and
 * that change comes back through the same listener. The style fields are only read when tabs are
 * built, restyled or drawn, so set them before setViewPager.
 */
package com.zalnerio.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for a ViewPager: one tab per page with the adapter's page title, a short line under the
 * selected tab, and an optional underline across the whole strip. Tapping a tab shows its page.
 * The setters return this so they can be chained; sizes are in dp (text sizes in sp).
 */
public class SimpleViewpagerIndicator extends HorizontalScrollView {
    /**
     * The strip's only child. Its child at index i is the TextView tab for page i, and updateTabs
     * casts each child to TextView.
     */
    private final LinearLayout tabsContainer;
    /**
     * Shared by the underline and the selection line; onDraw sets the colour before each rect.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab. It drives both updateTabs and onDraw.
     */
    private int selected;

    private boolean expand;
    /**
     * Width and height of the selection line, in dp.
     */
    private int indicatorWidth = 25;
    private int indicatorColor = 0xFFF8542E;
    private int indicatorHeight = 3;
    private boolean showUnderline;
    private int underlineColor;
    private int underlineHeight;
    private int tabTextSize = 15;
    private int tabTextColor = 0xFF353536;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.NORMAL;
    private int tabBackgroundResId;
    private int tabPadding = 15;
    private int selectedTabTextSize = 15;
    private int selectedTabTextColor = 0xFF353536;
    private Typeface selectedTabTypeface;
    private int selectedTabTypefaceStyle = Typeface.BOLD;
    private int scrollOffset = 120;

    public SimpleViewpagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Stretches the container to the strip's width when the tabs are narrower, so expanded
        // tabs can share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Views that group others skip onDraw by default; without this the lines would never be
        // drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Truncates to whole pixels, e.g. 3 dp at density 2.75 gives 8.25 and then 8 px.
     */
    private int dp(int value) {
        return (int) (value * density);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                updateTabs();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Keeps the chosen tab scrollOffset dp from the left edge, e.g. tab left 300
                    // px with 120 dp at density 2 scrolls to 60. A tab left of 100 px would give
                    // −140, so it clamps to 0.
                    smoothScrollTo(Math.max(0, tab.getLeft() - dp(scrollOffset)), 0);
                }
            }
        });
        // selected must be set before createTabs so that its closing updateTabs highlights the
        // pager's current page.
        selected = pager.getCurrentItem();
        createTabs();
    }

    private void createTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs. The count is read only here, so later adapter
        // changes need another setViewPager.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // A final copy for the click listener, which must capture a fixed page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(dp(tabPadding), 0, dp(tabPadding), 0);
            // 0 means no background resource was set, so the tab keeps the default.
            if (tabBackgroundResId != 0) {
                tab.setBackgroundResource(tabBackgroundResId);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With expand, width 0 and weight 1 split the container's width equally among the
            // tabs.
            LinearLayout.LayoutParams lp = expand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            // Sizes are in sp, so the same values scale with the user's font setting.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? selectedTabTextSize : tabTextSize);
            tab.setTextColor(isSelected ? selectedTabTextColor : tabTextColor);
            // A null typeface with a style falls back to the default family in that style.
            tab.setTypeface(isSelected ? selectedTabTypeface : tabTypeface, isSelected ? selectedTabTypefaceStyle : tabTypefaceStyle);
        }
        // Redraws so onDraw moves the selection line under the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (showUnderline) {
            paint.setColor(underlineColor);
            // Drawn across the container's full width in content coordinates, so it moves with the
            // scrolled tabs.
            canvas.drawRect(0, height - dp(underlineHeight), tabsContainer.getWidth(), height, paint);
        }
        // getChildAt returns null when selected is outside the tabs, for example with no tabs, so
        // no line is drawn.
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null) {
            // E.g. a tab from 100 to 300 px has centre 200. A 25 dp line at density 2 has
            // half-width 25 px, so it spans 175 to 225.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            float half = dp(indicatorWidth) / 2f;
            paint.setColor(indicatorColor);
            canvas.drawRect(center - half, height - dp(indicatorHeight), center + half, height, paint);
        }
    }

    /** true: the tabs share the whole width; false: each tab is as wide as its title. */
    public SimpleViewpagerIndicator setExpand(boolean expand) {
        // Only read in createTabs, so this takes effect only when set before setViewPager.
        this.expand = expand;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        return this;
    }

    /**
     * None of the setters redraws, so line and underline changes show on the next draw.
     */
    public SimpleViewpagerIndicator setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public SimpleViewpagerIndicator setShowUnderline(boolean showUnderline, int underlineColor, int underlineHeight) {
        this.showUnderline = showUnderline;
        this.underlineColor = underlineColor;
        this.underlineHeight = underlineHeight;
        return this;
    }

    /**
     * Tab text settings apply at the next updateTabs, which runs on a page selection or in
     * setViewPager.
     */
    public SimpleViewpagerIndicator setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public SimpleViewpagerIndicator setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
        return this;
    }

    public SimpleViewpagerIndicator setTabTypeface(Typeface tabTypeface) {
        this.tabTypeface = tabTypeface;
        return this;
    }

    public SimpleViewpagerIndicator setTabTypefaceStyle(int tabTypefaceStyle) {
        this.tabTypefaceStyle = tabTypefaceStyle;
        return this;
    }

    /**
     * Applied only as tabs are created, so it must be set before setViewPager.
     */
    public SimpleViewpagerIndicator setTabBackgroundResId(int tabBackgroundResId) {
        this.tabBackgroundResId = tabBackgroundResId;
        return this;
    }

    /**
     * Applied only as tabs are created, so it must be set before setViewPager.
     */
    public SimpleViewpagerIndicator setTabPadding(int tabPadding) {
        this.tabPadding = tabPadding;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextSize(int selectedTabTextSize) {
        this.selectedTabTextSize = selectedTabTextSize;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextColor(int selectedTabTextColor) {
        this.selectedTabTextColor = selectedTabTextColor;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTypeface(Typeface selectedTabTypeface) {
        this.selectedTabTypeface = selectedTabTypeface;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTypefaceStyle(int selectedTabTypefaceStyle) {
        this.selectedTabTypefaceStyle = selectedTabTypefaceStyle;
        return this;
    }

    /** How far (dp) from the left edge the selected tab is kept when the strip scrolls. */
    public SimpleViewpagerIndicator setScrollOffset(int scrollOffset) {
        // Read on the next page selection.
        this.scrollOffset = scrollOffset;
        return this;
    }
}
