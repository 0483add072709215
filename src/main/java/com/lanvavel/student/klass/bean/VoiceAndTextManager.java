/*
 * A process-wide singleton tracks voice and text entries for one klass id in two lists: waiting,
 * capped at LIMIT entries, and exist, which has no cap. The add methods report their outcome as
 * NULL, FULL or ADD codes and never throw. removeItem deletes matches from both lists, and
 * getClaims joins them. The lists are plain ArrayLists with no locking; only instance creation is
 * synchronized.
 */
package com.lanvavel.student.klass.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceAndTextManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile VoiceAndTextManager instance;
    /**
     * Caps only the waiting list; addExistData ignores it.
     */
    private static final int LIMIT = 5;
    public static final String TEACHER_VOICE = "teacher_voice";
    public static final String TEACHER_TEXT = "teacher_text";
    public static final String STUDENT_VOICE = "voice";
    public static final String STUDENT_TEXT = "text";
    //数据为空
    public static final int NULL = 1;
    //队列满
    public static final int FULL = 2;
    //添加
    public static final int ADD = 3;

    /**
     * 等待队列
     */
    private List<VoiceAndTextData> waiting;
    /**
     * Entries already present; it has no size limit, and getFamilySize counts only its
     * student-typed entries.
     */
    private List<VoiceAndTextData> exist;

    private String klassId;

    private VoiceAndTextManager() {
        this.waiting = new ArrayList<>();
        this.exist = new ArrayList<>();
    }

    public static VoiceAndTextManager getInstance() {
        if (instance == null) {
            synchronized (VoiceAndTextManager.class) {
                if (instance == null) {
                    instance = new VoiceAndTextManager();
                }
            }
        }
        return instance;
    }

    public void setKlassId(String klassId) {
        this.klassId = klassId;
    }

    public String getKlassId() {
        return klassId;
    }

    /**
     * Returns the live list, not a copy, so a caller adding to it bypasses LIMIT.
     */
    public List<VoiceAndTextData> getWaitingData() {
        return waiting;
    }

    /**
     * Returns true only when an entry with equal value and equal type is found and removed. Only
     * the first match goes; duplicates stay. It returns false for a null item, a null or empty
     * list, no match, or a caught exception.
     */
    private boolean removeInArray(List<VoiceAndTextData> array, VoiceAndTextData item) {
        if (item == null) {
            return false;
        }
        if (array == null || array.size() == 0) {
            return false;
        }
        try {
            int index = -1;
            for (int j = 0; j < array.size(); j++) {
                VoiceAndTextData currentData = array.get(j);
                // An entry whose getValue or getTypes is null throws NullPointerException here.
                // The catch below absorbs it, so the item counts as not found.
                if (currentData.getValue().equals(item.getValue())
                        && currentData.getTypes().equals(item.getTypes())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                array.remove(index);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops at most one match from each list, so an item held in both lists leaves both.
     */
    public void removeItem(VoiceAndTextData item) {
        removeInArray(waiting, item);
        removeInArray(exist, item);
    }

    public List<VoiceAndTextData> getClaims() {
        // Returns a new list holding the exist entries followed by the waiting entries; neither list
        // is changed.
        List<VoiceAndTextData> claims = new ArrayList<>(exist);
        claims.addAll(waiting);
        return claims;
    }

    /**
     * No cap check: only null is refused, so this returns NULL or ADD.
     */
    public int addExistData(VoiceAndTextData data) {
        if (data == null) {
            return NULL;
        }
        exist.add(data);
        return ADD;
    }

    public void clearAll() {
        exist.clear();
        waiting.clear();
    }

    public void clearExist() {
        exist.clear();
    }

    public int getSize() {
        return waiting.size() + exist.size();
    }

    /**
     * Only exist entries typed "text" or "voice" count; teacher types and every waiting entry are
     * skipped. For example, exist holding voice, teacher_text and text gives 2.
     */
    public int getFamilySize() {
        int size = 0;
        for (int i = 0; i < exist.size(); i++) {
            String types = exist.get(i).getTypes();
            if (!TextUtils.isEmpty(types)) {
                if (types.equals(STUDENT_TEXT) || types.equals(STUDENT_VOICE)) {
                    size += 1;
                }
            }
        }
        return size;
    }

    /**
     * The null check runs first, so null yields NULL even when the list is full. With 5 entries
     * already waiting, this returns FULL and leaves the list unchanged.
     */
    public int addWaitingData(VoiceAndTextData data) {
        if (data == null) {
            return NULL;
        }
        if (waiting.size() >= LIMIT) {
            return FULL;
        }
        waiting.add(data);
        return ADD;
    }

}
