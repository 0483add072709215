/*
 * Holds call-quality settings for two providers, each in its own nested bean, plus video and audio
 * connection timeouts as plain ints that stay 0 until set. AgoraBean and ZegoBean are non-static
 * inner classes, so creating one directly needs an enclosing HuiKeConfig instance. Every field is
 * private and is reached through getter/setter pairs named after the snake_case fields.
 */
package com.lanvavel.student.menu.bean;

public class HuiKeConfig {
    private AgoraBean agora;
    private ZegoBean zego;
    private int video_connect_timeout;
    private int audio_connect_timeout;

    public String toString() {
        return "HuiKeConfig{" +
                "agora=" + agora +
                ", zego=" + zego +
                ", video_connect_timeout=" + video_connect_timeout +
                ", audio_connect_timeout=" + audio_connect_timeout +
                '}';
    }

    public AgoraBean getAgora() {
        return agora;
    }

    public void setAgora(AgoraBean agora) {
        this.agora = agora;
    }

    public ZegoBean getZego() {
        return zego;
    }

    public void setZego(ZegoBean zego) {
        this.zego = zego;
    }

    public int getVideo_connect_timeout() {
        return video_connect_timeout;
    }

    public void setVideo_connect_timeout(int video_connect_timeout) {
        this.video_connect_timeout = video_connect_timeout;
    }

    public int getAudio_connect_timeout() {
        return audio_connect_timeout;
    }

    public void setAudio_connect_timeout(int audio_connect_timeout) {
        this.audio_connect_timeout = audio_connect_timeout;
    }

    public class AgoraBean {
        private double audio_loss_ratio;         //声网音频丢包比例
        private int audio_delay_time;      //声网音频延迟时间
        private int audio_stuck_num;       //声网音频卡顿次数
        /**
         * Read through isIs_communication. The toString below prints the other three fields but
         * not this one, so logs do not show it.
         */
        private boolean is_communication;

        public double getAudio_loss_ratio() {
            return audio_loss_ratio;
        }

        public void setAudio_loss_ratio(double audio_loss_ratio) {
            this.audio_loss_ratio = audio_loss_ratio;
        }

        /**
         * This overload widens an int to double, so setAudio_loss_ratio(3) stores 3.0; the double
         * overload above keeps fractions such as 0.05.
         */
        public void setAudio_loss_ratio(int audio_loss_ratio) {
            this.audio_loss_ratio = audio_loss_ratio;
        }

        public int getAudio_delay_time() {
            return audio_delay_time;
        }

        public void setAudio_delay_time(int audio_delay_time) {
            this.audio_delay_time = audio_delay_time;
        }

        public int getAudio_stuck_num() {
            return audio_stuck_num;
        }

        public void setAudio_stuck_num(int audio_stuck_num) {
            this.audio_stuck_num = audio_stuck_num;
        }

        public boolean isIs_communication() {
            return is_communication;
        }

        public void setIs_communication(boolean is_communication) {
            this.is_communication = is_communication;
        }

        @Override
        public String toString() {
            return "AgoraBean{" +
                    "audio_loss_ratio=" + audio_loss_ratio +
                    ", audio_delay_time=" + audio_delay_time +
                    ", audio_stuck_num=" + audio_stuck_num +
                    '}';
        }
    }

    /**
     * Unlike AgoraBean, this class has no stuck-count or communication field and no double setter
     * for the loss ratio.
     */
    public class ZegoBean {
        private double audio_loss_ratio;         //即构音频丢包比例
        private int audio_delay_time;      //即构音频延迟时间

        public double getAudio_loss_ratio() {
            return audio_loss_ratio;
        }

        /**
         * The only setter for the ratio takes an int, widened to double, so a call to it can only
         * store whole values such as 2 becoming 2.0.
         */
        public void setAudio_loss_ratio(int audio_loss_ratio) {
            this.audio_loss_ratio = audio_loss_ratio;
        }

        public int getAudio_delay_time() {
            return audio_delay_time;
        }

        public void setAudio_delay_time(int audio_delay_time) {
            this.audio_delay_time = audio_delay_time;
        }

        @Override
        public String toString() {
            return "ZegoBean{" +
                    "audio_loss_ratio=" + audio_loss_ratio +
                    ", audio_delay_time=" + audio_delay_time +
                    '}';
        }
    }
}
