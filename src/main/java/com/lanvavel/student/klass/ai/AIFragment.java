/*
 * Base fragment for the AI screens. In onActivityCreated it caches the status bar height and gets
 * an AIViewModel scoped to the host activity, so fragments under the same activity share one
 * model. Subclasses also inherit the NetUtil singleton and a Gson instance set up for pretty,
 * unescaped output that writes nulls and uses the registered type adapter factory.
 */
package com.lanvavel.student.klass.ai;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.common.BaseFragment;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.NullStringToEmptyAdapterFactory;
import com.zalnerio.util.ScreenUtil;
import com.lanvavel.student.klass.ai.viewmodel.AIViewModel;

public class AIFragment extends BaseFragment {

    public int statusBarHeight;
    public AIViewModel mViewModel;
    public NetUtil netUtil = NetUtil.getInstance();
    /**
     * serializeNulls makes null fields appear in the output. disableHtmlEscaping leaves characters
     * such as '<' and '=' unescaped in strings.
     */
    public Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .serializeNulls()
            .create();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        statusBarHeight = getStatusBarHeight();
        // Scoping to getActivity(), not to the fragment, is what lets sibling fragments share the
        // model's state.
        mViewModel = ViewModelProviders.of(getActivity()).get(AIViewModel.class);
    }

    @Override
    public int getStatusBarHeight() {
        // Falls back to 24dp converted to pixels in three cases: the fragment is not added, the
        // system status_bar_height dimen is missing, or getResources throws IllegalStateException.
        int statusBarHeight = ScreenUtil.dip2px(24);
        try {
            //获取status_bar_height资源的ID
            if (!isAdded()) {
                //Fragment is not currently added to its activity 当前的fragment未被Activity添加过,则返回默认值
                return statusBarHeight;
            }
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
