/*
 * Retrofit interface sending a ClaimBean as a PUT body and returning the CommonData reply.
 */
package com.lanvavel.student.klass.network;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface KlassApi {


  @PUT("user_zeus/api/v2/klass/set_claim")
  Observable<CommonData<Object>> submitClaim(@Body ClaimBean claimBean);

}
