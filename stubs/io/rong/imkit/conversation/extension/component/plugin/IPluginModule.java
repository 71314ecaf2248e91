// Stand-in for the Rong Cloud IM kit (not served): a button of the chat's plugin panel.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imlib.model.Conversation;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, Conversation.ConversationType type, String targetId);

    /** Results of what onClick started from currentFragment. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
