/*
 * A drop-down list of choices. The constructor inflates a layout that holds a RecyclerView and
 * fills it through ScreenTypeAdapter with the given items. Each item click is forwarded to the
 * caller's listener with the view and its position. The popup wraps its content and takes focus.
 * setmIndex hands an index to the adapter and rebinds every row. getContentViews measures the
 * content so its size can be read before the popup is shown.
 */
package com.lanvavel.util.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.iwb.adapter.ScreenTypeAdapter;

import java.util.ArrayList;

public class PopupWindowUtils extends PopupWindow {
    private ScreenTypeAdapter adapter;

    /**
     * onItemClickListener is final because the anonymous adapter listener captures it. It is not
     * null-checked, so it must not be null.
     */
    public PopupWindowUtils(Context context, View vPtRight, ArrayList items, final OnItemClickListener onItemClickListener) {
       super(context);

        //设置PopupWindow中的content大小
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置可触
        this.setOutsideTouchable(true);
        // Focus lets the popup receive key events such as back. Outside touches dismiss it, helped
        // by the transparent background set next.
        this.setFocusable(true);
        //设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        // A null root with attachToRoot false returns the inflated view unattached. It becomes the
        // popup's content on the next line.
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_chose_screen, null, false);
        this.setContentView(mView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.rlv_screen_type);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScreenTypeAdapter(context, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ScreenTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onItemClickListener.onItemClick(view,position);
            }
        });

    }

    /**
     * This measures the content of the popup passed in, not necessarily this one, using its width
     * and height as layout values.
     */
    public void getContentViews(PopupWindowUtils popupWindow){
        popupWindow.getContentView().measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                makeDropDownMeasureSpec(popupWindow.getHeight()));
    }
    public void setmIndex(int index){
        // notifyDataSetChanged rebinds all rows so they reflect the new index.
        adapter.setmIndex(index);
        adapter.notifyDataSetChanged();
    }
    /**
     * This converts a layout width or height into a measure spec. WRAP_CONTENT (-2) becomes
     * UNSPECIFIED, so the content measures at its natural size. Any other value becomes EXACTLY,
     * so an explicit 300 px gives EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int potion);
    }
}
