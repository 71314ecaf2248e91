package com.solrivex.im

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.solrivex.afterfifty.common.cache.ConfigCache
import com.solrivex.afterfifty.common.cache.UserCache
import com.solrivex.afterfifty.event.UnreadUpdateEvent
import com.solrivex.afterfifty.provider.MyMessageInterceptor
import com.solrivex.im.bean.GroupResp
import com.solrivex.im.bean.UserResp
import com.solrivex.im.message.InviteIntoTheRoomMessage
import com.solrivex.im.message.JoinGroupTipMessage
import com.solrivex.im.message.LeaveGroupTipMessage
import com.solrivex.im.message.PersonalInfoMessage
import com.solrivex.im.plugin.PhotoPlugin
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import java.util.Collections
import org.greenrobot.eventbus.EventBus

/**
 * The app's side of the IM: sets it up, connects with the IM token of the login, opens chats and
 * supplies the IM with user and group info from the app server.
 */
class IMManager private constructor() {

    companion object {
        private const val TAG = "IMManager"
        /**
         * Built with the companion, so every caller shares one instance, its token and its pending
         * set.
         */
        private val instance = IMManager()

        fun getInstance(): IMManager = instance
    }

    /** The app server's login token, sent with the user and group info requests. */
    private var authorion: String? = null

    /** Info requests in flight, so a list that binds a row again does not ask twice. */
    private val pending = Collections.synchronizedSet(HashSet<String>())

    /** Every message and read state change posts the unread count of all chats. */
    private val unreadListener = object : IMCenter.MessageEventListener {
        override fun onMessage(message: Message) = postUnreadCount()

        override fun onConversationsChanged() = postUnreadCount()
    }

    fun init(application: Application) {
        RongIM.init(application)
        RongIMClient.registerMessageType(PersonalInfoMessage::class.java)
        RongIMClient.registerMessageType(JoinGroupTipMessage::class.java)
        RongIMClient.registerMessageType(LeaveGroupTipMessage::class.java)
        RongIMClient.registerMessageType(InviteIntoTheRoomMessage::class.java)
        IMCenter.getInstance().setMessageInterceptor(MyMessageInterceptor())
        RongExtensionManager.getInstance().addPluginModule(PhotoPlugin())
        // The providers return null, so the IM shows what it has cached now; the fetched info
        // arrives later through refreshUserInfoCache.
        RongUserInfoManager.getInstance().setUserInfoProvider { userId -> fetchUserInfo(userId); null }
        RongUserInfoManager.getInstance().setGroupInfoProvider { groupId -> fetchGroupInfo(groupId); null }
        // Removing before adding keeps a single registration when init runs more than once, so
        // each event posts one count.
        IMCenter.getInstance().removeMessageEventListener(unreadListener)
        IMCenter.getInstance().addMessageEventListener(unreadListener)
        // A user still logged in from an earlier start connects with the token saved at login.
        val imToken = UserCache.getInstance().getCache().imToken
        if (!imToken.isNullOrEmpty()) {
            cacheConnectIM(imToken, ConfigCache.getInstance().getCache().authorion)
        }
    }

    fun cacheConnectIM(imToken: String?, authorion: String?) {
        // The token is stored before the empty check, so info requests carry it even when the
        // login brought no IM token.
        this.authorion = authorion
        if (imToken.isNullOrEmpty()) {
            return
        }
        RongIM.getInstance().connect(imToken, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                Log.i(TAG, "IM connected: $userId")
                // Posts the count once on connect, without waiting for a message or a change of
                // chats.
                postUnreadCount()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Log.e(TAG, "IM connect failed: ${errorCode.msg}")
            }
        })
    }

    fun IMLogout() {
        // Cleared first, so info requests after logout go without the header.
        authorion = null
        RongIM.getInstance().logout()
    }

    fun routeToConversationActivity(context: Context?, type: Conversation.ConversationType, targetId: String?) {
        RouteUtils.routeToConversationActivity(context, type, targetId)
    }

    fun refreshIMUserInfoCache(userInfo: UserInfo, extra: String?) {
        // extra is set on the object passed in before the IM caches it.
        userInfo.extra = extra
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
    }

    fun removeConversation(type: Conversation.ConversationType, targetId: String) {
        IMCenter.getInstance().removeConversation(type, targetId, null)
    }

    private fun postUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int) {
                EventBus.getDefault().post(UnreadUpdateEvent(count))
            }

            // A failed count posts nothing; subscribers keep the last count they had.
            override fun onError(e: RongIMClient.ErrorCode) {
            }
        })
    }

    private fun fetchUserInfo(userId: String) {
        // add is false while the same key is in flight, so a second ask is skipped; the user: and
        // group: prefixes keep equal ids apart.
        if (!pending.add("user:$userId")) {
            return
        }
        get("user/info", "userId" to userId).responseObject(UserResp.Deserializer()) { _, _, result ->
            pending.remove("user:$userId")
            // The key is freed before this, so a failed or empty reply lets a later bind ask
            // again; an empty id changes nothing.
            result.component1()?.data?.takeIf { it.id.isNotEmpty() }?.let {
                RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo(it.id, it.nickname, Uri.parse(it.avatar)))
            }
        }
    }

    private fun fetchGroupInfo(groupId: String) {
        if (!pending.add("group:$groupId")) {
            return
        }
        get("group/info", "groupId" to groupId).responseObject(GroupResp.Deserializer()) { _, _, result ->
            pending.remove("group:$groupId")
            // Only the first item is used; an empty or missing list changes nothing.
            result.component1()?.data?.items?.firstOrNull()?.let {
                RongUserInfoManager.getInstance().refreshGroupInfoCache(Group(it.id.toString(), it.name, Uri.parse(it.avatar)))
            }
        }
    }

    /** A Fuel request on the app server's base path, with the login's token. */
    private fun get(path: String, param: Pair<String, String>): Request =
        Fuel.get(path, listOf(param)).apply { authorion?.let { header("Authorion", it) } }
}
