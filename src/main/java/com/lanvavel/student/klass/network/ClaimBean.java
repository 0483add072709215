/*
 * Request body for a claim submission; Gson writes the list under claim_info and the class id
 * under klass_id.
 */
package com.lanvavel.student.klass.network;

import com.google.gson.annotations.SerializedName;
import com.lanvavel.student.klass.bean.VoiceAndTextData;

import java.util.List;

public class ClaimBean {

  @SerializedName("claim_info")
  private List<VoiceAndTextData> infos;

  @SerializedName("klass_id")
  private String klass_id;

  public ClaimBean(String klassId,List<VoiceAndTextData> infos){
    this.infos=infos;
    this.klass_id=klassId;
  }
}
