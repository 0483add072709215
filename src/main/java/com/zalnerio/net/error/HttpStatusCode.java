/*
 * Named integer constants for HTTP status codes, grouped by class, plus 600. GlobalErrorUtil
 * matches 401, 404 and 202 against them.
 */
package com.zalnerio.net.error;

public interface HttpStatusCode {
    // Informational 1xx
    int CODE_100 = 100;
    int CODE_101 = 101;
    int CODE_102 = 102;

    // Successful 2xx
    int CODE_200 = 200;
    int CODE_201 = 201;
    /**
     * A 202 HttpException gets the same retry-later text as unlisted codes.
     */
    int CODE_202 = 202;
    int CODE_203 = 203;
    int CODE_204 = 204;
    int CODE_205 = 205;
    int CODE_206 = 206;

    // Redirection 3xx
    int CODE_300 = 300;
    int CODE_301 = 301;
    int CODE_302 = 302;
    int CODE_303 = 303;
    int CODE_304 = 304;
    int CODE_305 = 305;

    // Client Error 4xx
    int CODE_400 = 400;
    /**
     * This is the HTTP code that makes GlobalErrorUtil post a LogoutMsg.
     */
    int CODE_401 = 401;
    int CODE_402 = 402;
    int CODE_403 = 403;
    int CODE_404 = 404;
    int CODE_405 = 405;
    int CODE_406 = 406;
    int CODE_407 = 407;
    int CODE_408 = 408;
    int CODE_409 = 409;
    int CODE_410 = 410;
    int CODE_411 = 411;
    int CODE_412 = 412;
    int CODE_413 = 413;
    int CODE_414 = 414;
    int CODE_415 = 415;

    // Server Error 5xx
    int CODE_500 = 500;
    int CODE_501 = 501;
    int CODE_502 = 502;
    int CODE_503 = 503;
    int CODE_504 = 504;
    int CODE_505 = 505;

    // 6xx
    int CODE_600 = 600;
}
