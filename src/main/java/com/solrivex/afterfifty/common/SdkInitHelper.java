/*
 * Starts the app's third-party SDKs from one entry point that the application's onCreate calls.
 * initAppMain runs the steps in a fixed order. First comes the EasyHttp setup, which also starts
 * MMKV. Then come the Fuel client's default headers and base path, the IM SDK with its
 * conversation screen and message renderers, logging at every level, and finally the message
 * context provider.
 */
package com.solrivex.afterfifty.common;

import com.solrivex.network.easyhttp.RequestServer;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.elvishew.xlog.XLog;
import com.github.kittinunf.fuel.core.FuelManager;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.im.MyConversationActivity;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.manager.message.ContextProvider;
import com.solrivex.afterfifty.provider.InviteIntoTheRoomItemProvider;
import com.solrivex.afterfifty.provider.JoinGroupTipItemProvider;
import com.solrivex.afterfifty.provider.LeaveGroupTipItemProvider;
import com.solrivex.afterfifty.provider.PersonalInfoItemProvider;
import com.solrivex.im.IMManager;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.utils.RouteUtils;

import java.util.HashMap;

public class SdkInitHelper {


    public static void initAppMain() {
        // Runs first so that MMKV and the global HTTP config exist before the later steps prepare
        // requests.
        EasyHttpHelper.init(App.getApp());

        initFuel();

        initIM();

        // 输出全部级别的日志
        XLog.init(Integer.MIN_VALUE);

        ContextProvider.init(App.getApp());
    }

    private static void initIM() {
        // The IM SDK is initialized before its conversation route and message providers are
        // registered.
        IMManager.Companion.getInstance().init(App.getApp());

        //设置会话界面Activity
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);

        // 本类是继承自{@link TextMessageItemProvider}，实现文字消息的自定义
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new com.solrivex.afterfifty.provider.TextMessageItemProvider());
        // Each replacement swaps the built-in renderer for one message type with the app's own
        // class of the same simple name. The fully qualified names are needed because both classes
        // share that name.
        RongConfigCenter.conversationConfig().replaceMessageProvider(ImageMessageItemProvider.class, new com.solrivex.afterfifty.provider.ImageMessageItemProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(HQVoiceMessageItemProvider.class, new com.solrivex.afterfifty.provider.HQVoiceMessageItemProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(FileMessageItemProvider.class, new com.solrivex.afterfifty.provider.FileMessageItemProvider());

        // addMessageProvider registers these renderers alongside the built-in ones instead of
        // replacing any.
        RongConfigCenter.conversationConfig().addMessageProvider(new PersonalInfoItemProvider());

        RongConfigCenter.conversationConfig().addMessageProvider(new JoinGroupTipItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new LeaveGroupTipItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new InviteIntoTheRoomItemProvider());

    }

    /**
     * Header values are computed once here. If no token is cached yet, the Authorion header is
     * left out, and a token saved later is not reflected in these base headers unless they are set
     * again.
     */
    private static void initFuel() {
        //初始化请求 header 和 地址
        HashMap<String, String> header = new HashMap<>();

        if (!StringUtils.isEmpty(ConfigCache.getInstance().getCache().authorion)) {
            header.put("Authorion", ConfigCache.getInstance().getCache().authorion);
        }
        header.put("requestInfo", EasyHttpHelper.getRequestInfo());

        FuelManager.Companion.getInstance().setBaseHeaders(header);
        FuelManager.Companion.getInstance().setBasePath(RequestServer.address("https://api.service.example/api/", "api/"));
    }


    private static void adapterONotify() {
        // Notification channels exist only from Android 8.0 (API 26); on older versions nothing
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//只有是8.0以上才需要处理
            NotificationManager notificationManager = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);

            String channelId = "1";
            String channelName = App.getApp().getResources().getString(R.string.app_name);
            String channelDescription = App.getApp().getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_MIN;
            // Creating a channel whose id already exists leaves its importance and vibration
            // settings as they were; only name and description are updated, so changing these
            // values needs a new id.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            //不开启通知指示灯
            channel.enableLights(false);
            //绑定渠道通知指示灯颜色
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // 设置振动模式。
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //NotificationChannel对象添加到NotificationManager（通知管理）
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void initBugly(boolean isDebug) {

    }

}
