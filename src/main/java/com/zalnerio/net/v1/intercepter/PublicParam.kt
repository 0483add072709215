/*
 * Holds one name with its value as an immutable pair with generated equality.
 */
package com.zalnerio.net.v1.intercepter

data class PublicParam(
   val key:String,
   val value:String
                      )
