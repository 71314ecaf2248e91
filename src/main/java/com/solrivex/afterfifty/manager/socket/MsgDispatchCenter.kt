/*
 * Decodes raw socket text of the form "action|payload" and fans it out. dispatchMsg wraps dispatch
 * between before and after hooks. dispatch splits off the numeric action and lets
 * systemMessageDispatch parse the payload with Gson. Depending on the action, the result is posted
 * to EventBus or a LiveData holder, and the pair is returned as a SocketMessageEvent. Any
 * exception that escapes parsing makes the result null.
 */
package com.solrivex.afterfifty.manager.socket

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.solrivex.afterfifty.common.bean.KTVSongItem
import com.solrivex.afterfifty.common.bean.QueueList
import com.solrivex.afterfifty.common.bean.RoomGiftData
import com.solrivex.afterfifty.common.bean.RoomInfo
import com.solrivex.afterfifty.common.bean.RoomMessage
import com.solrivex.afterfifty.event.KTVStatusChangeEvent
import com.solrivex.afterfifty.event.NewFriendRequestEvent
import com.solrivex.afterfifty.event.NewKTVSongOrderEvent
import com.solrivex.afterfifty.event.RoomMessageEvent
import com.solrivex.afterfifty.livedata.LeaveRoomLiveData
import com.solrivex.afterfifty.livedata.RemoveWheatBean
import com.solrivex.afterfifty.livedata.RoomInfoLiveData
import com.solrivex.afterfifty.livedata.UserWheatLiveData

import org.greenrobot.eventbus.EventBus

//用于接收分发socket消息
class MsgDispatchCenter(val context: Context) :
    IMsgDispatch {

    private val gson = Gson()

    /**
     * Returns null when the text cannot be split or parsed; otherwise it returns the action and
     * payload for every action code, handled or not.
     */
    override fun dispatchMsg(msg: String?): SocketMessageEvent? {
        beforeDispatch(msg)
        val result = dispatch(msg)
        afterDispatch(msg)

        return result
    }

    //分发消息
    private fun dispatch(msg: String?): SocketMessageEvent? {
        try {
            // limit = 2 splits only at the first '|', so "10004|a|b" gives action "10004" and
            // payload "a|b". Text with no '|' has no second part, so get(1) throws and the catch
            // returns null.
            val split = msg?.split("|", limit = 2)
            val action = split?.get(0) ?: ""
            val result = split?.get(1) ?: ""

            // A null message yields an empty action, and a non-numeric action fails here; both end
            // in the catch.
            val actionValue = action.toInt()

            //系统通知
            systemMessageDispatch(actionValue, result)

            //发送socket消息
            return SocketMessageEvent(actionValue, result)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    //分发到系统消息
    private fun systemMessageDispatch(action: Int, data: String) {
        Log.e("systemMessgaeDispatch", "action   $action      data   $data")
        val value = action
        when (value) {

            //新的房间广播（送礼物）
            SocketClientId.GIVING_GIFT -> {
                // A Gson failure in this branch, or in any other branch without its own try,
                // escapes to dispatch and makes dispatchMsg return null.
                val bean = gson.fromJson(data, RoomGiftData::class.java)
                EventBus.getDefault().post(
                    RoomMessageEvent(
                        RoomMessageEvent.MessageEventType.ROOM_NEW_RECEIVE_GIFT,
                        bean
                    )
                )
            }

            //新的房间信息广播
            SocketClientId.NEW_ROOM_INFO -> {
                //房间消息或者送礼消息
                val bean = gson.fromJson(data, RoomMessage::class.java)

                EventBus.getDefault().post(
                    RoomMessageEvent(
                        RoomMessageEvent.MessageEventType.ROOM_NEW_MESSAGE_INFO,
                        bean
                    )
                )
            }
            //新的好友申请
            SocketClientId.NEW_FRIEND_REQUEST -> {
                //先发个空事件过去 后续用处再看
                //如果用户在聊天页面 好友列表页面 直接重新拉取列表
                EventBus.getDefault().post(NewFriendRequestEvent(SocketClientId.NEW_FRIEND_REQUEST_EVENT))
            }
            //新的点歌
            SocketClientId.NEW_KTV_SONG_ORDER -> {
                //解析成点歌列表bean
                val bean = gson.fromJson(data,QueueList::class.java)
                // Flattens the queue into its song entries, copying each queue item's id, user id
                // (as a string) and room id onto the entry; items without an entry are skipped.
                val itemList = bean.items

                val resultList = ArrayList<KTVSongItem>()

                itemList?.forEach {
                    if (it.musicLibrary == null) {
                        return@forEach
                    }

                    it.musicLibrary!!.orderId = it.id
                    it.musicLibrary!!.userId = it.userId.toString()
                    it.musicLibrary!!.roomId = it.roomId

                    resultList.add(it.musicLibrary!!)
                }

                //发送点歌订单
                EventBus.getDefault().post(NewKTVSongOrderEvent(resultList))
            }

            //K歌房开麦状态改变
            SocketClientId.KTV_START -> {
                val bean = gson.fromJson(data, KTVStatus::class.java)
                //此时告知主播可以开麦了
                EventBus.getDefault().post(KTVStatusChangeEvent(bean))
            }

            //房间被关闭
            SocketClientId.REMOVE_ROOM -> {
                //提示退出房间
                LeaveRoomLiveData.post(0)
            }

            //房间信息改变
            SocketClientId.CHANGE_OWNER -> {
                //更新房间信息
                val bean = try {
                    // Here and in the two seat branches, a parse failure is caught locally and
                    // null is posted instead.
                    gson.fromJson(data, RoomInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                RoomInfoLiveData.post(bean)
            }

            //成功进入麦位
            SocketClientId.UP_WHEAT -> {
                val bean = try {
                    gson.fromJson(data, RemoveWheatBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Both seat branches use the same bean type; isUpWheat marks a user as up (true)
                // or removed (false).
                UserWheatLiveData.post(bean?.apply { this.isUpWheat = true })
            }

            //麦位抱下
            SocketClientId.REMOVE_WHEAT -> {
                val bean = try {
                    gson.fromJson(data, RemoveWheatBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                UserWheatLiveData.post(bean?.apply { this.isUpWheat = false })
            }

        }
    }


    //分发前调用
    private fun beforeDispatch(msg: String?) {
    }

    //分发后调用

    private fun afterDispatch(msg: String?) {
        //用处暂无
    }
}
