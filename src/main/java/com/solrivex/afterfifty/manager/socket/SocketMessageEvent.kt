/*
 * The action code and raw payload text that dispatchMsg returns.
 */
package com.solrivex.afterfifty.manager.socket

data class SocketMessageEvent (


        var action: Int = 0,

        var result: String?

)
