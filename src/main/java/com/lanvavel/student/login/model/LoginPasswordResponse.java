package com.lanvavel.student.login.model;

/**
 * Password login reply in its wrapped form: data holds the token and the user.
 */
public class LoginPasswordResponse {

    private LoginSuccess data;

    public LoginSuccess getData() {
        return data;
    }

    public static class LoginSuccess {
        private String token;
        private LoginBean.User user;

        public String getToken() {
            return token;
        }

        public LoginBean.User getUser() {
            return user;
        }
    }
}
