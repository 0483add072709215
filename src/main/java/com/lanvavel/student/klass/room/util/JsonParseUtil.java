package com.lanvavel.student.klass.room.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanvavel.student.klass.room.bean.AnimationGifBean;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;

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

    /**
     * The score list of user_core/api/v2/klass/score/{klass id}: a JSON array of scores. A missing
     * image reads as "" (the callers drop those); ai_info is kept as its JSON text.
     */
    public static List<DoodleScoreBean> parseScore(String content) {
        List<DoodleScoreBean> beans = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(content).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            DoodleScoreBean bean = new DoodleScoreBean();
            bean.setId(string(o, "id"));
            bean.setKlass_score_id(string(o, "klass_score_id"));
            bean.setName(string(o, "name"));
            bean.setImage(o.has("image") && !o.get("image").isJsonNull() ? o.get("image").getAsString() : "");
            bean.setMusicType(string(o, "music_type"));
            bean.setAi_mode(o.has("ai_mode") && !o.get("ai_mode").isJsonNull() && o.get("ai_mode").getAsBoolean());
            bean.setAi_info(o.has("ai_info") && !o.get("ai_info").isJsonNull()
                    ? (o.get("ai_info").isJsonPrimitive() ? o.get("ai_info").getAsString() : o.get("ai_info").toString()) : null);
            beans.add(bean);
        }
        return beans;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
