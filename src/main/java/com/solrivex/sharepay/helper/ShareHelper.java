package com.solrivex.sharepay.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat.
 */
public class ShareHelper {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private final IWXAPI api;

    public ShareHelper(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        // Registered once per helper, before any sendWebPageReq sends through api.
        api.registerApp(WX_APP_ID);
    }

    /**
     * toChat true sends to a WeChat chat, false posts to Moments; thumbResId is the thumbnail.
     */
    public void sendWebPageReq(boolean toChat, Context context, String url, String title, String description, int thumbResId) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // decodeResource returns null when the resource is not a bitmap; the message then goes
        // without a thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbResId);
        if (thumb != null) {
            // Scaled to 120 by 120 whatever the source's size or aspect, keeping the thumbnail
            // data small.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time makes each transaction id differ between sends, unless two fall in the same
        // millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = toChat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
