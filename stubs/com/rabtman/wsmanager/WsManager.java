// Stand-in for the WsManager websocket library (com.rabtman.wsmanager, not served): one websocket on OkHttp that reconnects on failure.
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/** The listener hears from OkHttp's thread. */
public class WsManager {
    public static final int DISCONNECTED = -1;
    public static final int CONNECTING = 0;
    public static final int CONNECTED = 1;
    public static final int RECONNECT = 2;

    /** Reconnect delays grow by this step per failed attempt, up to the maximum. */
    private static final long RECONNECT_STEP_MS = 2_000;
    private static final long RECONNECT_MAX_MS = 30_000;

    private final OkHttpClient mClient;
    private final String mWsUrl;
    private final boolean mNeedReconnect;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WsStatusListener mListener;
    private WebSocket mWebSocket;
    private volatile int mCurrentStatus = DISCONNECTED;
    private boolean mManualClose;
    private int mReconnectCount;

    private final Runnable mReconnect = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.onReconnect();
            connect();
        }
    };

    protected WsManager(Builder builder) {
        mClient = builder.mClient != null ? builder.mClient : new OkHttpClient();
        mWsUrl = builder.mWsUrl;
        mNeedReconnect = builder.mNeedReconnect;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        mListener = listener;
    }

    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    public synchronized boolean isWsConnected() {
        return mCurrentStatus == CONNECTED;
    }

    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    public synchronized void setCurrentStatus(int currentStatus) {
        mCurrentStatus = currentStatus;
    }

    public void startConnect() {
        mManualClose = false;
        connect();
    }

    private synchronized void connect() {
        if (mCurrentStatus == CONNECTED || mCurrentStatus == CONNECTING) return;
        mCurrentStatus = CONNECTING;
        // Listener calls come straight from OkHttp's thread here, while the real library posts
        // them to the main thread.
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(mWsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (WsManager.this) {
                    mCurrentStatus = CONNECTED;
                    mReconnectCount = 0;
                }
                if (mListener != null) mListener.onOpen(response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (mListener != null) mListener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (mListener != null) mListener.onMessage(bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
                if (mListener != null) mListener.onClosing(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                setCurrentStatus(DISCONNECTED);
                if (mListener != null) mListener.onClosed(code, reason);
                reconnectUnlessClosed();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                setCurrentStatus(DISCONNECTED);
                if (mListener != null) mListener.onFailure(t, response);
                reconnectUnlessClosed();
            }
        });
    }

    private synchronized void reconnectUnlessClosed() {
        if (!mNeedReconnect || mManualClose) return;
        mCurrentStatus = RECONNECT;
        mReconnectCount++;
        mHandler.postDelayed(mReconnect, Math.min(mReconnectCount * RECONNECT_STEP_MS, RECONNECT_MAX_MS));
    }

    public synchronized void stopConnect() {
        mManualClose = true;
        mHandler.removeCallbacks(mReconnect);
        if (mWebSocket != null && mCurrentStatus == CONNECTED) {
            mWebSocket.close(1000, "normal close");
        } else if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        mCurrentStatus = DISCONNECTED;
    }

    /** False when the socket is not open or OkHttp refuses the frame. */
    public boolean sendMessage(String msg) {
        WebSocket socket = mWebSocket;
        return socket != null && isWsConnected() && socket.send(msg);
    }

    public boolean sendMessage(ByteString byteString) {
        WebSocket socket = mWebSocket;
        return socket != null && isWsConnected() && socket.send(byteString);
    }

    public static class Builder {
        private OkHttpClient mClient;
        private String mWsUrl;
        private boolean mNeedReconnect = true;

        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            mClient = client;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            mWsUrl = wsUrl;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            mNeedReconnect = needReconnect;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
