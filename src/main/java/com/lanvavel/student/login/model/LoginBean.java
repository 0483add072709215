package com.lanvavel.student.login.model;

/**
 * Login reply: the session token and the user it belongs to. Read with gson, so the field names
 * are the JSON keys.
 */
public class LoginBean {

    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String id;
        private String mobile;
        private int account_status;
        private String name;
        private int sex;
        private String birth_on;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getAccount_status() {
            return account_status;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getBirth_on() {
            return birth_on;
        }
    }
}
