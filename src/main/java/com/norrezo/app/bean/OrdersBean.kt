/*
 * Carries one order's printer, company, order ID, state, content and time as plain strings.
 */
package com.norrezo.app.bean

data class OrdersBean(val printerID: String,
                      val company: String, // xx公司
                      val ordersID: String,
                      val state: String,
                      val content: String,
                    val time: String)
