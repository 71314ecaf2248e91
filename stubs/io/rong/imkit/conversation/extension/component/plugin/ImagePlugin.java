// Stand-in for the Rong Cloud IM kit (not served): picks an image with the system picker and sends it as an image message.
package io.rong.imkit.conversation.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 0x1A01;

    private Conversation.ConversationType type;
    private String targetId;

    /** None: the button shows its title alone. */
    @Override
    public Drawable obtainDrawable(Context context) {
        // This stub gives no icon, while the kit's image plugin shows its own drawable.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
        currentFragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null && type != null) {
            IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, ImageMessage.obtain(data.getData())), null, null, null);
        }
    }
}
