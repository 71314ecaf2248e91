/*
 * Hosts the chat screen for one private or group conversation, whose target id and type come from
 * the "targetId" and "ConversationType" intent extras. onCreate reads both into fields that every
 * later call depends on, sets the toolbar title and keeps it current through a Rong user-data
 * observer. It then branches by type: group chats load hot rooms, the online count and the join
 * state, and private chats load the add-friend flag and send a greeting when no personal-info
 * message is found. EventBus unread updates drive a counter view, and onDestroy removes the
 * observer and, for groups, posts a group-view deletion event.
 */
package com.solrivex.afterfifty.activity.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.activity.base.BaseHttpActivity
import com.solrivex.afterfifty.activity.media.MediaRoomActivity
import com.solrivex.afterfifty.adapter.HotRoomsInGroupAdapter
import com.solrivex.afterfifty.api.AddFriendRequestApi
import com.solrivex.afterfifty.api.GreetingsApi
import com.solrivex.afterfifty.api.GroupCreateGroupViewApi
import com.solrivex.afterfifty.api.GroupJoinApi
import com.solrivex.afterfifty.api.HotRoomsInGroupApi
import com.solrivex.afterfifty.api.MyGroupApi
import com.solrivex.afterfifty.api.UserHomeApi
import com.solrivex.afterfifty.common.EasyHttpHelper
import com.solrivex.afterfifty.common.bean.GroupWithOnlineUserNumResp
import com.solrivex.afterfifty.common.bean.HotInRoomsInGroup
import com.solrivex.afterfifty.common.bean.User
import com.solrivex.afterfifty.common.cache.UserCache
import com.solrivex.afterfifty.event.DeleteGroupViewEvent
import com.solrivex.afterfifty.event.UnreadUpdateEvent
import com.solrivex.afterfifty.fragment.MyConversationFragment
import com.solrivex.im.bean.PersonalInfo
import com.solrivex.im.message.PersonalInfoMessage
import com.solrivex.network.easyhttp.model.HttpData
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.StatusBarUtil
import io.rong.imkit.utils.language.RongConfigurationManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyConversationActivity : BaseHttpActivity() {

    /**
     * Set once in onCreate from the "targetId" extra. Server calls parse it with toInt(), so a
     * target id that is not numeric throws NumberFormatException there.
     */
    protected var mTargetId: String? = null

    /**
     * Stays null when the intent has no "ConversationType" extra. In that case onCreate returns
     * early and neither the group branch nor the private branch runs.
     */
    protected var mConversationType: Conversation.ConversationType? = null

    /**
     * Looked up from the layout's R.id.conversation container rather than created here. It is
     * null-checked before it handles back presses and before it reloads messages.
     */
    protected var mConversationFragment: MyConversationFragment? = null

    /**
     * Reacts only when the changed user or group id equals mTargetId, so updates for other users
     * are ignored. Rong may call these methods off the main thread, so setTitle, which touches
     * views, is posted to the UI thread.
     */
    private val mUserDataObserver = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            if (TextUtils.equals(mTargetId, info.getUserId())) {
                runOnUiThread { setTitle() }
            }
        }

        override fun onGroupUpdate(group: Group) {
            if (TextUtils.equals(mTargetId, group.getId())) {
                runOnUiThread { setTitle() }
            }
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_my_conversation

    /**
     * Delivered on the main thread because registerEventBus returns true. Any count of 0 or less
     * hides the counter, and a positive count shows it as plain digits, for example 3 shows "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadUpdateEvent(event:UnreadUpdateEvent){
        if (event.num > 0){
            findViewById<TextView>(R.id.unreadCountTV).visibility = View.VISIBLE
            findViewById<TextView>(R.id.unreadCountTV).text = event.num.toString()
        }else{
            findViewById<TextView>(R.id.unreadCountTV).visibility = View.GONE
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(R.color.chat_bg)
        // The type string is upper-cased with Locale.US before valueOf, so "group" maps to GROUP.
        // A name that matches no enum constant throws IllegalArgumentException, and an empty or
        // missing extra stops onCreate here, before setTitle, the click listeners, the observer
        // and the network calls are set up.
        if (intent != null) {
            mTargetId = intent.getStringExtra("targetId")
            val conversationType: String? = intent.getStringExtra("ConversationType")
            if (conversationType.isNullOrEmpty()) {
                return
            }
            mConversationType = Conversation.ConversationType.valueOf(conversationType.uppercase(Locale.US))
        }
        setTitle()
        mConversationFragment =
            supportFragmentManager.findFragmentById(R.id.conversation) as MyConversationFragment?
        findViewById<TextView>(R.id.tool_bar_left).setOnClickListener {
            if (mConversationFragment != null) {
                if (!mConversationFragment!!.onBackPressed()) {
                    finish()
                }
            }
        }
        observeUserInfoChange()
        // Toggles the hot-room list. Both the label and the arrow icon are swapped together so
        // they always match the list's visibility: the up arrow shows while the list is open, the
        // down arrow while it is closed.
        findViewById<ConstraintLayout>(R.id.hotRoomInGroupLL).setOnClickListener {
            if (findViewById<RecyclerView>(R.id.inRoomsRecy).visibility == View.GONE){
                findViewById<RecyclerView>(R.id.inRoomsRecy).visibility = View.VISIBLE
                findViewById<TextView>(R.id.openListTV).text = getString(R.string.activity_my_conversation_3)
                findViewById<TextView>(R.id.openListTV).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_arrow_up,0)
            }else{
                findViewById<RecyclerView>(R.id.inRoomsRecy).visibility = View.GONE
                findViewById<TextView>(R.id.openListTV).text = getString(R.string.activity_my_conversation_2)
                findViewById<TextView>(R.id.openListTV).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_arrow_down,0)
            }
        }
        // Group chats keep the hot-room and online-count views, and their contents arrive
        // asynchronously. Private chats hide both views and check instead whether the other user
        // can be added as a friend.
        if (mConversationType == Conversation.ConversationType.GROUP){
            getRelationRequest()
            getGroupOnLineNum()
        }else{
            findViewById<ConstraintLayout>(R.id.hotRoomInGroupLL).visibility = View.GONE
            findViewById<TextView>(R.id.onlineNum).visibility = View.GONE
            getUserInfo()

            // Fetches up to 10 of the latest local "APP:PersonalInfo" messages, with -1 meaning
            // start from the newest. Only an empty or null result triggers greetings(), so the
            // personal-info card is sent at most once per conversation history. An error is only
            // logged.
            RongIM.getInstance().getHistoryMessages(
                Conversation.ConversationType.PRIVATE, mTargetId, "APP:PersonalInfo", -1, 10, object : RongIMClient.ResultCallback<List<Message>>(){
                    override fun onSuccess(messages: List<Message>?) {
                        Log.e("MyConversationActivity","onSuccess")
                        if (messages == null || messages.isEmpty()){
                            greetings()
                        }
                    }

                    override fun onError(e: RongIMClient.ErrorCode) {
                        Log.e("MyConversationActivity",e.msg)
                    }
                }
            )
        }
        // The join bar is checked separately from the group branch above. Its shadow is applied
        // before checkJoinedState decides whether the bar is shown.
        if (mConversationType == Conversation.ConversationType.GROUP){
            setViewShadow(findViewById(R.id.vBgJoinGroup))
            checkJoinedState()
        }
    }

    /**
     * Shows the add-friend bar only when the server returns data with showAddFriend set. Null data
     * and request failures both hide the bar, so it never stays visible after an unclear answer.
     */
    private fun getUserInfo(){
        if (mTargetId != null) {
            EasyHttp.get(this)
                .api(UserHomeApi(mTargetId!!.toInt()))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(object :HttpCallback<HttpData<User>>(this){
                    override fun onSucceed(result: HttpData<User>?) {
                        super.onSucceed(result)
                        result?.data?.apply {
                            if ((this as User).showAddFriend){
                                findViewById<ConstraintLayout>(R.id.vAddFriend).visibility = View.VISIBLE
                            }else{
                                findViewById<ConstraintLayout>(R.id.vAddFriend).visibility = View.GONE
                            }
                        }?:let {
                            findViewById<ConstraintLayout>(R.id.vAddFriend).visibility = View.GONE
                        }
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        findViewById<ConstraintLayout>(R.id.vAddFriend).visibility = View.GONE

                    }
                })
        }
    }

    /**
     * Takes a View so it can be used as a click handler. It sends an empty remark together with
     * the target's user id, hides the add-friend bar on success so the request is not sent twice
     * from this screen, and shows an error toast on failure.
     */
    fun toAddFriend(v: View){
        val json = HashMap<String,String?>()
        json["remark"] = ""
        json["userId"] = mTargetId

        EasyHttp.post(this)
            .api(AddFriendRequestApi())
            .json(json)
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object :HttpCallback<HttpData<Any>>(this){
                override fun onSucceed(result: HttpData<Any>) {
                    super.onSucceed(result)
                    findViewById<ConstraintLayout>(R.id.vAddFriend).visibility = View.GONE
                    ToastUtils.showLong(getString(R.string.activity_add_friend_11))
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    ToastUtils.showShort(getString(R.string.activity_add_friend_10))
                }
            })

    }

    private fun removeGreetings(messages: List<Message>){
        val list = ArrayList<Message>()
        messages.forEach {
            if (it.content is PersonalInfoMessage){
                list += it
            }
        }
        if (list.isNotEmpty()){
            RongIM.getInstance().deleteRemoteMessages(
                Conversation.ConversationType.PRIVATE,
                mTargetId,list.toTypedArray(),
                object : RongIMClient.OperationCallback(){
                    override fun onSuccess() {
                        Log.e("MyConversationActivity","removeGreetings onSuccess")
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        Log.e("MyConversationActivity",errorCode.toString())
                    }
                }
            )
        }
    }

    /**
     * Requests greeting content for the target and includes the cached user's location coordinates
     * from getXY(). A result is forwarded only when the request succeeded and carried data, and a
     * failure ends the flow silently.
     */
    private fun greetings(){
        EasyHttp.get(this)
            .api(GreetingsApi(mTargetId,UserCache.getInstance().getCache().location.getXY()))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object :HttpCallback<HttpData<PersonalInfo>>(this){
                override fun onSucceed(result: HttpData<PersonalInfo>) {
                    super.onSucceed(result)
                    if (result.isRequestSucceed() && result.data != null) {
                        sendPersonalMessage(result.data!!)
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }
            })
    }

    /**
     * Wraps the server's PersonalInfo in a PersonalInfoMessage and sends it into the private
     * conversation with mTargetId. All three send callbacks only log, so a failed send is not
     * retried or shown to the user.
     */
    private fun sendPersonalMessage(data: PersonalInfo) {
        val conversationType = Conversation.ConversationType.PRIVATE
        val targetId = mTargetId
        val content = PersonalInfoMessage.obtain(data)
        val message = Message.obtain(targetId, conversationType, content)
        RongIM.getInstance().sendMessage(
            message,
            null,
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    Log.e("MyConversationActivity", "onAttached")
                }

                override fun onSuccess(message: Message) {
                    Log.e("MyConversationActivity", "onSuccess")
                }

                override fun onError(
                    message: Message,
                    errorCode: RongIMClient.ErrorCode
                ) {
                    Log.e("MyConversationActivity", "onError")
                }
            })
    }

    /**
     * Loads every group the user belongs to and picks the one whose numeric id, written as a
     * string, equals mTargetId. For example, id 42 matches a target of "42".
     */
    private fun getGroupOnLineNum(){
        EasyHttp.get(this)
            .api(MyGroupApi())
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object :HttpCallback<HttpData<ArrayList<GroupWithOnlineUserNumResp>>>(this){
                override fun onSucceed(result: HttpData<ArrayList<GroupWithOnlineUserNumResp>>) {
                    if (result.isRequestSucceed() && !result.data.isNullOrEmpty()){
                        val data = result.data!!.find {
                            it.id.toString() == mTargetId
                        }

                        // When the group is found, the text is formatted with its online user
                        // count. When it is not found, the view is still shown but keeps its
                        // layout text.
                        if (data != null){
                            findViewById<TextView>(R.id.onlineNum).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.onlineNum).text = String.format(getString(R.string.activity_my_conversation_4),data.onlineUserNum)
                        }else{
                            findViewById<TextView>(R.id.onlineNum).visibility = View.VISIBLE
                        }
                    }else{
                        findViewById<TextView>(R.id.onlineNum).visibility = View.GONE

                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    findViewById<TextView>(R.id.onlineNum).visibility = View.GONE
                }

            })
    }

    /**
     * The adapter's click callback opens MediaRoomActivity and passes the room id in the "data"
     * extra. The hot-room section is shown only when the list is non-empty, and a failure leaves
     * its visibility unchanged.
     */
    private fun getRelationRequest(){
        EasyHttp.get(this)
            .api(HotRoomsInGroupApi(mTargetId!!.toInt()))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object :HttpCallback<HttpData<ArrayList<HotInRoomsInGroup>>>(this){
                override fun onSucceed(result: HttpData<ArrayList<HotInRoomsInGroup>>) {
                    if (result.isRequestSucceed() && !result.data.isNullOrEmpty()){
                        val adaptor = HotRoomsInGroupAdapter(this@MyConversationActivity,result.data,{
                                val intent = Intent(this@MyConversationActivity,MediaRoomActivity::class.java)
                                intent.putExtra("data",it.id)
                                startActivity(intent)
                        })
                        findViewById<RecyclerView>(R.id.inRoomsRecy).adapter = adaptor
                        findViewById<ConstraintLayout>(R.id.hotRoomInGroupLL).visibility = View.VISIBLE

                    }else{
                        findViewById<ConstraintLayout>(R.id.hotRoomInGroupLL).visibility = View.GONE
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)

                }

            })
    }


    /**
     * 监听用户信息变化
     */
    private fun observeUserInfoChange(){
        // The same empty-id check guards removal in onDestroy, so the observer is removed only if
        // it was added.
        if (!TextUtils.isEmpty(mTargetId)){
            RongUserInfoManager.getInstance().addUserDataObserver(mUserDataObserver)
        }
    }

    /**
     * For group chats, the group id is posted as a DeleteGroupViewEvent after teardown, so any
     * subscriber can drop its view for this group.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!TextUtils.isEmpty(mTargetId)) {
            RongUserInfoManager.getInstance().removeUserDataObserver(mUserDataObserver)
        }

        if (mConversationType == Conversation.ConversationType.GROUP){
            EventBus.getDefault().post(DeleteGroupViewEvent(mTargetId!!.toInt()))
        }

    }

    /**
     * Falls back to showing the raw target id when Rong has no cached group or user info yet. The
     * observer calls this method again once that info arrives.
     */
    private fun setTitle() {
        var title: String?
        if (!TextUtils.isEmpty(mTargetId) && mConversationType == Conversation.ConversationType.GROUP) {
            val group = RongUserInfoManager.getInstance().getGroupInfo(mTargetId)
            title = if (group == null) mTargetId else group.getName()
        } else {
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId)
            title = if (userInfo == null) mTargetId else userInfo.getName()
        }

        if (mConversationType == Conversation.ConversationType.CUSTOMER_SERVICE) {
        } else if (mConversationType == Conversation.ConversationType.CHATROOM) {
        }
        findViewById<TextView>(R.id.tool_bar_middle).setText(title)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When any requested permission was not granted, Rong's failure alert is shown and super
        // is skipped. super receives the result only when every permission is granted.
        if (!PermissionCheckUtil.checkPermissions(this, permissions)) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(this, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Wraps the base context with Rong's configuration context, so the activity's resources use
     * the language settings Rong manages.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
        RongConfigurationManager.getInstance()
            .getConfigurationContext(newBase)
        )
    }

    /**
     * Must run after super.onCreate so the window exists. It makes the root view fit the system
     * windows and paints the status bar with the given color resource.
     */
    fun initStatusBar(colorResId: Int) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(colorResId))
    }

    /**
     * The hardware back key is routed to the fragment the same way as the toolbar button. The
     * method returns false for every key without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (mConversationFragment != null) {

                if (!mConversationFragment!!.onBackPressed()) {
                    finish()
                }
            }
        }

        return false
    }

    override fun onClick(v: View) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Status 0 hides the join bar. Any other status shows it, may pull remote history, and records
     * this group id in the cached tempGroupIds list, creating the list when it is null, then saves
     * the cache. There is no duplicate check, so each visit with a non-zero status appends the id
     * again.
     */
    fun checkJoinedState(){
        EasyHttp.post(this)
            .api(GroupCreateGroupViewApi(mTargetId!!.toInt()))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object :HttpCallback<HttpData<GroupCreateGroupViewApi.Bean>>(this){
                override fun onSucceed(result: HttpData<GroupCreateGroupViewApi.Bean>) {
                    if (!result.isRequestSucceed() || result.data == null) return
                    if (result.data.status == 0){
                        findViewById<ConstraintLayout>(R.id.vBgJoinBottom).visibility = View.GONE
                    }else{
                        findViewById<ConstraintLayout>(R.id.vBgJoinBottom).visibility = View.VISIBLE
                        checkGetRemoteHistoryMessage()

                        val cache = UserCache.getInstance().getCache()
                        var tempGroupIds = cache.tempGroupIds
                        if (tempGroupIds == null){
                            tempGroupIds = ArrayList<Int>()
                        }
                        tempGroupIds.add(mTargetId!!.toInt())
                        cache.tempGroupIds = tempGroupIds

                        UserCache.getInstance().saveCache(cache)
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }

            })
    }



    /**
     * After a successful join, the bar is hidden and the first cached tempGroupIds entry equal to
     * this group id is removed and saved. indexOf returns -1 when the id is absent, and in that
     * case the cache is left untouched.
     */
    fun joinGroup(view:View){
        EasyHttp.get(this)
            .api(GroupJoinApi(mTargetId!!.toInt()))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object :HttpCallback<HttpData<Any>>(this){
                override fun onSucceed(result: HttpData<Any>) {
                    super.onSucceed(result)
                    ToastUtils.showShort("加入成功")
                    findViewById<ConstraintLayout>(R.id.vBgJoinBottom).visibility = View.GONE

                    val cache = UserCache.getInstance().getCache()
                    val tempGroupIds = cache.tempGroupIds
                    val indexOf = tempGroupIds.indexOf(mTargetId!!.toInt())
                    if (indexOf > -1){
                        tempGroupIds.removeAt(indexOf)
                        cache.tempGroupIds = tempGroupIds
                        UserCache.getInstance().saveCache(cache)
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    ToastUtils.showShort("加入失败")
                }
            })
    }


    /**
     * Compares the local GROUP message count with 20. A null count is treated as 0. For example, 5
     * local messages triggers a remote fetch, while 25 does not.
     */
    private fun checkGetRemoteHistoryMessage(){
        LogUtils.d("checkGetLocalHistoryMessage: targetID-> $mTargetId")
        RongIMClient.getInstance().getMessageCount(io.rong.imlib.model.Conversation.ConversationType.GROUP,mTargetId,object : RongIMClient.ResultCallback<Int>(){
            override fun onSuccess(t: Int?) {
                val localMessageCount = t?:0
                LogUtils.d("getLocalHistoryMessage..."+localMessageCount)
                if (localMessageCount < 20){
                    getRemoteHistoryMessage()
                }
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
                LogUtils.d("getLocalHistoryMessage..."+e)
            }
        })
    }

    /**
     * Requests 20 remote GROUP messages, passing 0 as the time. The fragment is reloaded only when
     * at least one message comes back, and errors are only logged.
     */
    private fun getRemoteHistoryMessage(){
        RongIM.getInstance().getRemoteHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.GROUP,mTargetId,0,20,object : RongIMClient.ResultCallback<List<Message>>(){
            override fun onSuccess(t: List<Message>?) {
                LogUtils.i("getRemoteHistoryList:"+t?.size)
                if ((t?.size ?: 0) > 0){
                    mConversationFragment?.reloadMessage(t)
                }
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
                LogUtils.i("getRemoteHistoryList error:"+e)
            }
        })
    }

    /**
     * Returning true subscribes this activity to EventBus, which is required for
     * onUnreadUpdateEvent to receive UnreadUpdateEvent posts.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

}
