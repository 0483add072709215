package com.lanvavel.student.klass.room.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvavel.student.klass.room.bean.AnimationGifBean;

import java.util.ArrayList;
import java.util.List;

public class JsonParseUtil {

    /**
     * The animation list of user_core/api/v2/animations; an empty list when the reply is none.
     */
    public static List<AnimationGifBean> parseAnimation(String content) {
        List<AnimationGifBean> beans = new Gson().fromJson(content, new TypeToken<List<AnimationGifBean>>() {
        }.getType());
        return beans == null ? new ArrayList<AnimationGifBean>() : beans;
    }
}
