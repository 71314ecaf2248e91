/*
 * Keeps one WsManager websocket per process, built on an OkHttp client with custom SSL settings,
 * and connects as soon as the instance is created. Each time the socket opens, it sends the login
 * sign. Incoming text is checked for the login-success code, which sets the shared connected flag,
 * and is then passed to MsgDispatchCenter. A failure clears the flag and calls the registered
 * callback. setSignAndReLogin blocks its thread while it retries, and onDestroy stops it, closes
 * the socket and drops the singleton.
 */
package com.solrivex.afterfifty.manager

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.rabtman.wsmanager.WsManager
import com.rabtman.wsmanager.listener.WsStatusListener
import com.solrivex.afterfifty.common.bean.RoomMessage
import com.solrivex.afterfifty.common.cache.ConfigCache
import com.solrivex.afterfifty.common.util.SSLContextUtil
import com.solrivex.afterfifty.manager.socket.MsgDispatchCenter
import com.solrivex.network.easyhttp.RequestServer

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Response

import okio.ByteString

class SocketManager private constructor(private val mContext: Context) {
    companion object {
        @Volatile
        private var instance: SocketManager? = null
        /**
         * Double-checked locking: only the first caller's Context is used, and later Contexts are
         * ignored until onDestroy clears the instance.
         */
        fun getInstance(mContext: Context): SocketManager {
            return instance ?: synchronized(this) {
                instance ?: SocketManager(mContext).also { instance = it }
            }
        }
    }

    private lateinit var wsManager: WsManager
    @Volatile
    private var connected = false
    @Volatile
    private var destroyed = false

    private var callBack: SocketEventCallBack? = null
    /**
     * This is declared before the init block, so it already exists when initSocket registers the
     * listener that uses it.
     */
    private val msgDispatchCenter = MsgDispatchCenter(mContext)

    init {
        initSocket()
    }

    private val gson = Gson()
    private val LOGIN_SUCCESS = "1000"
    private val RESP_MESSAGE = "10004"

    private fun initSocket() {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        builder.sslSocketFactory(
            SSLContextUtil.getDefaultSLLContext().socketFactory,
            SSLContextUtil.trustManagers
        )
            .hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER)

        wsManager = WsManager.Builder(mContext)
            .client(
                builder.pingInterval(4, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            )
            .needReconnect(true)
            .wsUrl(RequestServer.address("wss://ws.example", "ws").replaceFirst("http", "ws"))
            .build()

        wsManager.setWsStatusListener(object : WsStatusListener {
            override fun onOpen(response: Response?) {
                Log.e("WsManager:", "连接成功")
                // This runs on every open, including reconnects made by WsManager. Being open is
                // not enough: connected turns true only after the server replies with the success
                // code.
                wsManager.sendMessage(getLonginSign())
            }

            override fun onMessage(text: String?) {
                Log.e("WsManager: onMessage ", text ?: "")
                parseText(text ?: "")
                msgDispatchCenter.dispatchMsg(text)
            }

            override fun onMessage(bytes: ByteString) {
                Log.e("WsManager: bytes", "text")
            }

            override fun onReconnect() {
                Log.e("WsManager:", "websocket连接中")
            }

            override fun onClosing(code: Int, reason: String) {
                Log.e("WsManager:", "连接关闭中")
            }

            override fun onClosed(code: Int, reason: String) {
                Log.e("WsManager:", "连接已关闭")
            }

            override fun onFailure(t: Throwable?, response: Response?) {
                Log.e("WsManager:", "连接失败")
                connected = false
                callBack?.onFailure()
            }
        })

        wsManager.startConnect()
    }

    /**
     * Only messages with exactly one "|" are handled. For example, "1000|ok" splits into
     * ["1000","ok"] and marks the socket connected, while "1000|a|b" is ignored.
     */
    private fun parseText(text: String) {
        val cmdPara = text.split("|")

        if (cmdPara.size != 2) {
            return
        }

        when (cmdPara[0]) {
            RESP_MESSAGE -> {
                val message = gson.fromJson(cmdPara[1], RoomMessage::class.java)
            }

            LOGIN_SUCCESS -> {
                connected = true
            }
        }

    }

    fun setSocketEventCallBack(callBack: SocketEventCallBack) {
        this.callBack = callBack
    }

    private var retryCount = 0

    fun getLonginSign(): String {
        return "1000|1000|{\"sign\":\"" + ConfigCache.getInstance().sign + "\"}"
    }

    // Resends the login sign every second for up to 11 attempts, then every 5 seconds until connected
    fun setSignAndReLogin() {
        // Uses Thread.sleep, so the call must not be made on the main thread. The connected and
        // destroyed flags are volatile, so this loop sees changes made on the socket callback
        // thread.
        for (i in 0..10) {
            if (connected) {
                break
            }
            Log.e("WsManager:", "retry $i")
            wsManager.sendMessage(getLonginSign())
            Thread.sleep(1000)
        }

        if (!connected) {
            // Only a login success or onDestroy ends this loop. retryCount is never reset, so log
            // numbering carries on across calls.
            while (true) {
                if (connected || destroyed) {
                    break
                }
                Log.e("WsManager:", "retry ${++retryCount}")
                wsManager.sendMessage(getLonginSign())
                Thread.sleep(5000)
            }
        }
    }

    fun onDestroy() {
        // This is set first so that a running retry loop exits at its next check instead of
        // sending on a stopped socket.
        destroyed = true
        wsManager.stopConnect()
        // Clearing this makes the next getInstance build a new manager and connection.
        instance = null
        callBack = null
    }

    interface SocketEventCallBack {
        fun onFailure()
    }
}
