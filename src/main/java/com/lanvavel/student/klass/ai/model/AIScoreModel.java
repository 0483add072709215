/*
 * Data holder for a score's AI practice setup, with field names matching the keys in the sample
 * JSON. It holds a klass score id, an ai_mode flag, an id, and a list of AIScoreInfoModel groups.
 * Each group pairs page picture paths with a data JSON path, a with_repeat flag and an optional
 * Wav. The classes only store values and print them.
 */
package com.lanvavel.student.klass.ai.model;

import java.util.List;

public class AIScoreModel {

    /**
     * klass_score_id : 12345
     * ai_mode : true
     * id : 101001
     * ai_info : [{"pictures":["/audio/ai/0001/0001-001.jpg","/audio/ai/0001/0001-002.jpg"],"datajson":"/audio/ai/0001/0001-001.json"},{"pictures":["/audio/ai/0001/0001-003.jpg","/audio/ai/0001/0001-004.jpg","/audio/ai/0001/0001-005.jpg"],"datajson":"/audio/ai/0001/0001-002.json","with_repeat":true}]
     */

    private String klass_score_id;
    /**
     * Stays false when it is never set.
     */
    private boolean ai_mode;
    /**
     * The field keeps the JSON key name id, but code reads and writes it through getScore_id and
     * setScore_id.
     */
    private String id;
    /**
     * Each entry groups some pictures with one data JSON path. In the sample, two entries hold 2
     * and 3 pictures. This stays null when it is never set.
     */
    private List<AIScoreInfoModel> ai_info;

    public String getKlass_score_id() {
        return klass_score_id;
    }

    public void setKlass_score_id(String klass_score_id) {
        this.klass_score_id = klass_score_id;
    }

    public boolean isAi_mode() {
        return ai_mode;
    }

    public void setAi_mode(boolean ai_mode) {
        this.ai_mode = ai_mode;
    }

    public String getScore_id() {
        return id;
    }

    public void setScore_id(String id) {
        this.id = id;
    }

    public List<AIScoreInfoModel> getAi_info() {
        return ai_info;
    }

    public void setAi_info(List<AIScoreInfoModel> ai_info) {
        this.ai_info = ai_info;
    }

    @Override
    public String toString() {
        return "AIScoreModel{" +
                "klass_score_id='" + klass_score_id + '\'' +
                ", id='" + id + '\'' +
                ", ai_info=" + ai_info +
                '}';
    }

    /**
     * The no-arg constructor leaves every field at its default. The three-argument constructor
     * sets everything except wav.
     */
    public static class AIScoreInfoModel {
        /**
         * pictures : ["/audio/ai/0001/0001-001.jpg","/audio/ai/0001/0001-002.jpg"]
         * datajson : /audio/ai/0001/0001-001.json
         * with_repeat : true
         */

        private List<String> pictures;
        /**
         * Not present in the sample JSON, and null unless set through setWav.
         */
        private Wav wav;
        private String datajson;
        /**
         * Stays false when absent, as in the first sample entry, which has no with_repeat key.
         */
        private boolean with_repeat;

        public AIScoreInfoModel() {
        }

        public AIScoreInfoModel(List<String> pictures, String datajson, boolean with_repeat) {
            this.pictures = pictures;
            this.datajson = datajson;
            this.with_repeat = with_repeat;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public Wav getWav() {
            return wav;
        }

        public void setWav(Wav wav) {
            this.wav = wav;
        }

        public String getDatajson() {
            return datajson;
        }

        public void setDatajson(String datajson) {
            this.datajson = datajson;
        }

        public boolean isWith_repeat() {
            return with_repeat;
        }

        public void setWith_repeat(boolean with_repeat) {
            this.with_repeat = with_repeat;
        }

        @Override
        public String toString() {
            return "AIScoreInfoModel{" +
                    "pictures=" + pictures +
                    ", datajson='" + datajson + '\'' +
                    ", with_repeat=" + with_repeat +
                    '}';
        }

        /**
         * Holds three strings: both, left and right. The only constructor sets all three, and
         * right is changed through setRighe.
         */
        public static class Wav {
            String both;
            String left;
            String right;

            public Wav(String both, String left, String right) {
                this.both = both;
                this.left = left;
                this.right = right;
            }

            public String getBoth() {
                return both;
            }

            public void setBoth(String both) {
                this.both = both;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRighe(String right) {
                this.right = right;
            }

            @Override
            public String toString() {
                return "Wav{" +
                        "both='" + both + '\'' +
                        ", left='" + left + '\'' +
                        ", righe='" + right + '\'' +
                        '}';
            }
        }

    }
}
