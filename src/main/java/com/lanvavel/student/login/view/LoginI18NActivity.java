/*
 * Lets the user pick a country calling code and returns it to the caller. onCreate reads the
 * current code from the intent, wires the list and the letter bar, then requests the code list. On
 * success the hot entries get one shared group label and are put in front of the full list. The
 * overlay is added to the window and the adapter is built. Building the adapter fills alphaIndexer
 * and sections, which the letter-bar listener uses to jump to a group and flash its label for 700
 * ms. Tapping a row returns its name and code with result code 8888 and closes the screen.
 */
package com.lanvavel.student.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.lanvavel.student.R;
import com.lanvavel.student.login.model.InternalPhoneBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings("all")
public class LoginI18NActivity extends BaseActivity {
    /**
     * Intent extra key for the currently selected code. Its first character is dropped before
     * comparing, so "+44" highlights the entry whose code is "44".
     */
    public static String I18N_CODE = "I18N_CODE";
    private WindowManager windowManager;

    private InternalPhoneBean internalPhoneBean;

    private ListView mCityLit;
    private MyLetterListView letterListView;
    /**
     * Maps each group prefix to the list index of the first row in that group.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Same length as the list. It holds the prefix at each group's first index and null everywhere
     * else.
     */
    private String[] sections;
    private Handler handler;
    private OverlayThread overlayThread;
    private TextView overlay;
    private BaseAdapter adapter;
    private String intercode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_i18n);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Null when the caller passes no code, and then no row is highlighted.
        intercode = getIntent().getStringExtra(I18N_CODE);
        init();
        showInternalPhone();
    }

    public void onClickBack(View view) {
        finish();
    }

    private void init() {
        mCityLit = (ListView) findViewById(R.id.city_list);
        letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        mCityLit.setOnItemClickListener(new CityListOnItemClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay exists only after a successful response, so nothing is removed if the
        // request never succeeded.
        if (windowManager != null && overlay != null) {
            windowManager.removeViewImmediate(overlay);
        }
    }

    private void setAdapter(List<InternalPhoneBean.PhoneBean> list) {
        if (list != null) {
            adapter = new ListAdapter(this, list);
            mCityLit.setAdapter(adapter);
        }
    }

    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        overlay = (TextView) inflater.inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        if (windowManager != null) {
            windowManager.addView(overlay, lp);
        }
    }

    private void showInternalPhone() {
        netUtil.addParams(new HashMap<>());
        netUtil.get("http://api.example/api/telephone_codes", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String responseInfo, long id) {
                internalPhoneBean = gson.fromJson(responseInfo, InternalPhoneBean.class);
                // Every hot entry gets the same fixed prefix. Put at the head of the full list,
                // they form one group shown first.
                for (int i = 0; i < internalPhoneBean.hots.size(); i++) {
                    internalPhoneBean.hots.get(i).setPrefix("热门");
                }
                internalPhoneBean.all.addAll(0, internalPhoneBean.hots);
                alphaIndexer = new HashMap<>();
                // The handler, hide runnable and overlay are created only once data arrives. Until
                // then alphaIndexer is null and the letter listener ignores touches.
                handler = new Handler();
                overlayThread = new OverlayThread();
                initOverlay();
                setAdapter(internalPhoneBean.all);
            }

            // On error or failure the list stays empty and the letter bar does nothing.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(Call call, Exception ex) {
            }
        });
    }

    private class OverlayThread implements Runnable {

        public void run() {
            // Posted by the letter listener to hide the overlay once the user stops changing
            // letters.
            overlay.setVisibility(View.GONE);
        }
    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        public void onTouchingLetterChanged(final String s) {
            // Skips letters that start no group, and any touches made before data has loaded.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                mCityLit.setSelection(position);
                // Never null here, because the position came from alphaIndexer, and sections holds
                // a label at every such index.
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Dropping the pending hide restarts the 700 ms timer, so the overlay stays
                // visible while the finger keeps moving between letters.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 700);
            }
        }
    }

    private class ListAdapter extends BaseAdapter {
        private List<InternalPhoneBean.PhoneBean> list;
        private LayoutInflater inflater;

        private ListAdapter(Context context, List<InternalPhoneBean.PhoneBean> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            alphaIndexer = new HashMap<>();
            // Worked case: prefixes [P,P,A,A,B] give alphaIndexer {P:0, A:2, B:4} and sections
            // [P,null,A,null,B]. Row 0 is compared with " ", so it starts a group. If a prefix
            // shows up again after a different one, the later index replaces the earlier one.
            sections = new String[list.size()];
            for (int index = 0; index < list.size(); index++) {
                final String currentStr = list.get(index).getPrefix();
                final String previewStr = (index - 1) >= 0 ? list.get(index - 1).getPrefix()
                        : " ";
                if (!previewStr.equals(currentStr)) {
                    final String name = list.get(index).getPrefix();
                    alphaIndexer.put(name, index);
                    sections[index] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            final ViewHolder holder;
            // Inflates and caches child views only for new rows. Recycled rows reuse the holder
            // stored in the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.alpha = (TextView) view.findViewById(R.id.alpha);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.code = (TextView) view.findViewById(R.id.code);
                holder.rl_country = (RelativeLayout) view.findViewById(R.id.rl_country);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The else branch must reset the colours, because a recycled view still carries the
            // previous row's highlight.
            if (intercode != null && intercode.substring(1).equals(list.get(position).getCode())) {
                holder.name.setTextColor(Color.parseColor("#F8542E"));
                holder.code.setTextColor(Color.parseColor("#F8542E"));
                holder.rl_country.setBackgroundColor(Color.parseColor("#FFF2EF"));
            } else {
                holder.name.setTextColor(Color.parseColor("#666666"));
                holder.code.setTextColor(Color.parseColor("#9B9B9D"));
                holder.rl_country.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            holder.name.setText(list.get(position).getName());
            holder.code.setText("+" + list.get(position).getCode());
            final String currentStr = list.get(position).getPrefix();
            final String previewStr = (position - 1) >= 0 ? list.get(position - 1).getPrefix()
                    : " ";
            // Same rule as in the constructor: the group header shows only on a group's first row.
            if (!previewStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
            } else {
                holder.alpha.setVisibility(View.GONE);
            }
            return view;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
            TextView code;
            RelativeLayout rl_country;
        }
    }

    class CityListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            InternalPhoneBean.PhoneBean city = (InternalPhoneBean.PhoneBean) mCityLit.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("name", city.name);
            intent.putExtra("code", city.code);
            // The caller reads the "name" and "code" extras only if it checks for result code
            // 8888.
            setResult(8888, intent);
            finish();
        }
    }
}
