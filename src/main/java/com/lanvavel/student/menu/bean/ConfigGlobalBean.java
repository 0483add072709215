package com.lanvavel.student.menu.bean;

/**
 * Parts of the app's global configuration: the mine tab's menu entries and the service-support
 * contact.
 */
public class ConfigGlobalBean {

    /** One entry of the mine tab's menu: a title, an icon, a reminder line and the page it opens. */
    public static class EntranceVOListBean {
        private String name;
        private String icon;
        private String reminder;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getReminder() {
            return reminder;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The service-support contact: a WeChat account and its QR code image. */
    public static class ServiceSupport {
        private String wxChat;
        private String qrCode;

        public String getWxChat() {
            return wxChat;
        }

        public String getQrCode() {
            return qrCode;
        }
    }
}
