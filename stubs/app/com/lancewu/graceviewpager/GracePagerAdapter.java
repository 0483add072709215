// Stand-in for the GraceViewPager library, which is not served: a PagerAdapter over a list, whose
// subclass makes each page's view (instantiateItemView) and fills it (bindItemView); the page
// shown is bound again with pageSelected true.
package com.lancewu.graceviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GracePagerAdapter<T> extends PagerAdapter {
    private final List<T> items;
    private final Map<Object, Integer> positions = new HashMap<>();
    private View primary;

    public GracePagerAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract View instantiateItemView(ViewGroup container, T data, int position);

    protected abstract void bindItemView(View itemView, T data, int position, boolean pageSelected);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T data = items.get(position);
        View view = instantiateItemView(container, data, position);
        positions.put(view, position);
        bindItemView(view, data, position, false);
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object != primary && object instanceof View) {
            primary = (View) object;
            int index = positions.get(primary);
            bindItemView(primary, items.get(index), index, true);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        positions.remove(object);
        if (object == primary) {
            primary = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
