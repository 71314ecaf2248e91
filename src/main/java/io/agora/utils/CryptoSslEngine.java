/*
 * Runs a TLS session for a native transport through a JSSE SSLEngine, with the native side
 * identified by the handle given to Initialize. Received network bytes come in through
 * OnTransportData, whose loop drives the handshake; each handshake or application record produced
 * here is passed to nativeTransportWrite, and the handshake result goes to
 * nativeNotifyHandshakeStatus. The order of calls is Create, then optional AddCipherSuite and
 * SetVerifyHost, then Initialize, BeginHandshake and repeated OnTransportData. EncryptData works
 * only once handshake_done_ is set. The broken_ and handshake_done_ flags are shared by all of
 * these paths.
 */
package io.agora.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLParameters;

class CryptoSslEngine
{
    /**
     * Passed on every native call; it stays 0 until Initialize stores the real handle.
     */
    private long                nativeHandle_;
    private SSLContext          context_;
    /**
     * Set by any failure reported through ChangeHandshakeStatus, after which OnTransportData
     * returns -1 at once. BeginHandshake or a later success clears it.
     */
    private boolean             broken_;
    /**
     * Gates EncryptData and the decrypt path of OnTransportData; it is set only by a successful
     * ChangeHandshakeStatus.
     */
    private boolean             handshake_done_;
    private boolean             is_client_;
    private SSLEngine           engine_;
    private List<String>        ciphers_;
    private String              verify_host_;
    /**
     * Zero-capacity buffer used as the empty source for handshake wraps, as the destination for
     * handshake unwraps, and in place of a null incoming buffer.
     */
    private ByteBuffer          EMPTY;

    private static native long nativeTransportWrite(long nativeHandle, ByteBuffer buffer, long limit);
    private static native void nativeNotifyHandshakeStatus(long nativeHandle, boolean status);

    public static CryptoSslEngine Create(boolean is_client) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments make JSSE use its default key managers, trust managers and random
            // source.
            context.init(null, null, null);
            return new CryptoSslEngine(context, is_client);
        } catch (Exception e) {
            // Any failure to build the context gives null rather than an exception.
            return null;
        }
    }

    private CryptoSslEngine(SSLContext context, boolean is_client) {
        nativeHandle_ = 0;
        broken_ = false;
        handshake_done_ = false;
        ciphers_  = new ArrayList<>();
        context_ = context;
        EMPTY = ByteBuffer.allocate(0);
        is_client_ = is_client;
    }

    /**
     * Must run after every AddCipherSuite call, because ciphers_ is read only here.
     * TLS_FALLBACK_SCSV is removed from whichever list is used: added suites ["X",
     * "TLS_FALLBACK_SCSV"] become ["X"], and with none added the engine defaults are filtered the
     * same way.
     */
    public void Initialize(long handle) {
        nativeHandle_ = handle;
        engine_ = context_.createSSLEngine();
        SSLParameters param = new SSLParameters();
        List<String>ciphers_to_use = new ArrayList<>();
        if (!ciphers_.isEmpty()) {
            for (String cipher_str : ciphers_) {
                if (cipher_str.contains("TLS_FALLBACK_SCSV")) {
                    continue;
                }
                ciphers_to_use.add(cipher_str);
            }
        } else {
            for (String cipher_str : engine_.getEnabledCipherSuites()) {
                if (cipher_str.contains("TLS_FALLBACK_SCSV")) {
                    continue;
                }
                ciphers_to_use.add(cipher_str);
            }
        }
        String[] ciphers_array = new String[ciphers_to_use.size()];
        ciphers_to_use.toArray(ciphers_array);
        param.setCipherSuites(ciphers_array);
        if (!is_client_) {
            // Server mode requires a client certificate.
            param.setNeedClientAuth(true);
        }
        param.setProtocols(engine_.getEnabledProtocols());
        engine_.setSSLParameters(param);
        engine_.setUseClientMode(is_client_);
    }

    /**
     * Returns 1 when the handshake starts or the status is FINISHED, and 0 when beginHandshake
     * throws, which also reports failure. The empty OnTransportData call lets a client send its
     * first handshake record at once; its return value is ignored.
     */
    public long BeginHandshake() {
        if (engine_.getHandshakeStatus().equals(SSLEngineResult.HandshakeStatus.FINISHED))
            return 1;
        try {
            broken_ = false;
            engine_.beginHandshake();
            OnTransportData(EMPTY, EMPTY);
            return 1;
        } catch (Exception e) {
            ChangeHandshakeStatus(false);
            return 0;
        }
    }

    /**
     * Returns -1 when broken, closed or on any exception. It returns 0 when more peer data is
     * needed, when the handshake has just finished, or when data is decrypted without a caller
     * buffer. Otherwise it returns outgoing.position() after decrypting into outgoing.
     */
    public long OnTransportData(ByteBuffer incoming, ByteBuffer outgoing) {
        if (broken_)
            return -1;
        if (incoming == null)
            incoming = EMPTY;
        try {

            while (true) {
                SSLEngineResult.HandshakeStatus status = engine_.getHandshakeStatus();
                switch (status) {
                    case NEED_TASK:
                        Runnable run = engine_.getDelegatedTask();
                        // The task runs on the calling thread, and the loop then reads the status
                        // again.
                        run.run();
                        break;
                    case FINISHED:
                    case NOT_HANDSHAKING:
                        {
                            // Before the first success, a non-handshaking state starts the
                            // handshake again and loops.
                            if (!handshake_done_) {
                                engine_.beginHandshake();
                                break;
                            }
                            ChangeHandshakeStatus(true);
                            if (broken_)
                                return -1;
                            boolean undecrypt = incoming.remaining() != 0;
                            boolean shouldRead = false;
                            if (outgoing != null && outgoing.hasRemaining()) {
                                shouldRead = true;
                            }
                            // With no room in outgoing, plaintext goes to a temporary buffer sized
                            // to the session's application buffer and is not returned to the
                            // caller.
                            ByteBuffer dst = shouldRead ? outgoing
                                    : ByteBuffer.allocate(engine_.getSession().getApplicationBufferSize());
                            SSLEngineResult result = engine_.unwrap(incoming, dst);
                            if (result.getStatus().equals(SSLEngineResult.Status.CLOSED)) {
                                return -1;
                            }
                            if (shouldRead) {
                                // The count starts at outgoing's beginning, not at the call's
                                // starting position. With position 0 and 100 decrypted bytes, it
                                // returns 100.
                                return outgoing.position();
                            }
                            return 0;
                        }
                    case NEED_WRAP:
                        {
                            ByteBuffer wrapped =
                                    ByteBuffer.allocateDirect(engine_.getSession().getPacketBufferSize());
                            SSLEngineResult result = engine_.wrap(EMPTY, wrapped);
                            if (result.getStatus().equals(SSLEngineResult.Status.CLOSED)) {
                                ChangeHandshakeStatus(false);
                                return -1;
                            }
                            if (result.getStatus().equals(SSLEngineResult.Status.BUFFER_OVERFLOW)) {
                                ChangeHandshakeStatus(false);
                                return -1;
                            }
                            ((Buffer) wrapped).flip();
                            if (wrapped.limit() != 0) {
                                nativeTransportWrite(nativeHandle_, wrapped, wrapped.limit());
                            }

                            // A FINISHED result is reported at once, because the engine's status
                            // afterwards no longer shows FINISHED.
                            if (result.getHandshakeStatus().equals(SSLEngineResult.HandshakeStatus.FINISHED)) {
                                ChangeHandshakeStatus(true);
                                return 0;
                            }
                        }break;
                    case NEED_UNWRAP:
                    {
                        if (incoming.hasRemaining() == false)
                            return 0;
                        // Handshake unwraps produce no application data, so EMPTY is the
                        // destination.
                        SSLEngineResult result = engine_.unwrap(incoming, EMPTY);
                        if (result.getStatus().equals(SSLEngineResult.Status.CLOSED)) {
                            ChangeHandshakeStatus(false);
                            return -1;
                        }
                        // A partial record from the peer is left unconsumed in incoming, and 0 is
                        // returned to wait for more data.
                        if (result.getStatus().equals(SSLEngineResult.Status.BUFFER_UNDERFLOW)) {
                            return 0;
                        }
                        if (result.getHandshakeStatus().equals(SSLEngineResult.HandshakeStatus.FINISHED)) {
                            ChangeHandshakeStatus(true);
                            return 0;
                        }
                    }break;
                }
            }
        } catch (Exception e) {
            // Exceptions return -1 without setting broken_ or notifying.
            return -1;
        }
    }

    public void SetVerifyHost(String host) {
        // This value is read only when a client's handshake first succeeds, so it must be set
        // before that point.
        verify_host_ = host;
    }

    public void AddCipherSuite(String cipher) {
        ciphers_.add(cipher);
    }

    /**
     * Requires dest to start empty at position 0, since dest is flipped and its whole limit is
     * written. The result is source.position(): with 500 bytes at position 0, all of them wrapped,
     * one record is sent and 500 is returned. If nothing is consumed, nothing is written.
     */
    public long EncryptData(ByteBuffer source, ByteBuffer dest) {
        if (!handshake_done_)
            return -1;
        try {
            engine_.wrap(source, dest);
        } catch (Exception e) {
            return -1;
        }
        long cnt = source.position();
        if (cnt != 0) {
            ((Buffer) dest).flip();
            nativeTransportWrite(nativeHandle_, dest, dest.limit());
        }
        return cnt;
    }

    /**
     * Failure marks the engine broken and notifies every time. Success clears the broken flag but
     * notifies only on the first transition; a client whose peer does not match the verify host
     * is treated as a failure.
     */
    private void ChangeHandshakeStatus(boolean status) {
        if (!status) {
            broken_ = true;
            nativeNotifyHandshakeStatus(nativeHandle_, false);
        } else {
            // The platform default hostname verifier checks the session on the first success only,
            // so later successes skip the check.
            if (!handshake_done_ && is_client_ && verify_host_ != null
                    && !HttpsURLConnection.getDefaultHostnameVerifier().verify(verify_host_, engine_.getSession())) {
                ChangeHandshakeStatus(false);
                return;
            }
            boolean should_notify_up = !handshake_done_;
            broken_ = false;
            handshake_done_ = true;
            if (should_notify_up) {
                nativeNotifyHandshakeStatus(nativeHandle_, true);
            }
        }
    }
}
