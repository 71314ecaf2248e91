// Stand-in for the Rong Cloud IM kit (not served): what a message row shows around its content.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    /** The stand-in has no read receipts; the row shows none whatever this says. */
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showWarning = true;
    public boolean showProgress = true;
    public boolean showSummaryWithName = true;
    public boolean showContentBubble = true;
}
