// Stand-in for the Rong Cloud IM kit (not served): lets the app drop messages; true means intercepted.
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    /** True drops a received message: it is neither shown nor listed. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    /** True keeps a message from being sent. */
    boolean interceptOnSendMessage(Message message);

    /** True keeps a sent message from being shown as sent. */
    boolean interceptOnSentMessage(Message message);
}
