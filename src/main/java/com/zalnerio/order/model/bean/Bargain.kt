/*
 * Bargain record with its amounts, times and ids kept as strings and an integer status. The
 * companion codes give the status values that status is compared against.
 */
package com.zalnerio.order.model.bean

data class Bargain(var id: String, var order_id: String, var cash_money: String, var money: String, var valid_hour: String,
                   var end_time: String, var remain_bargain_money: String, var remain_money: String, var created_at: String,
var updated_at: String, var status: Int): BaseResponse() {
  companion object {
      //0，待砍价；1，砍价中；2，砍价成功；3，砍价失败
      val STATUS_BARGAIN_WELL = 0
      /**
       * These codes have private setters, so only the companion object can change them and outside
       * code can only read them.
       */
      var STATUS_BARGAIN_ING = 1
          private set
      var STATUS_BARGAIN_SUCC = 2
          private set
      var STATUS_BARGAIN_FAIL = 3
          private set
  }
}
