package com.lanvavel.student.login.model;

import java.util.List;

/**
 * Area codes from telephone_codes: the hot ones and all of them, each with the letter group
 * (prefix) it is listed under.
 */
public class InternalPhoneBean {

    public List<PhoneBean> hots;
    public List<PhoneBean> all;

    public static class PhoneBean {
        public String name;
        public String code;
        public String prefix;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }
    }
}
