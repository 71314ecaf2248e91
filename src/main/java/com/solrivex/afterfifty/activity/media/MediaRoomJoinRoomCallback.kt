/*
 * Sets up the media room screen once the join request returns room data. It passes the room to
 * RoomManager, stores the owner and room type on the activity, and shows or hides the owner-only
 * and label-dependent buttons. It then installs a speaker adapter for voice rooms or a video
 * adapter for other rooms. Both adapters read wheatTotalNum and isOwner from RoomManager after
 * joinRoom has been given the room. openKtv is called last, and only when the room is already
 * singing.
 */
package com.solrivex.afterfifty.activity.media

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.hjq.http.listener.HttpCallback
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.adapter.RoomSpeakerAdapter
import com.solrivex.afterfifty.adapter.RoomVideoAdapter
import com.solrivex.afterfifty.common.bean.AgoraMember
import com.solrivex.afterfifty.common.bean.RoomInfo
import com.solrivex.afterfifty.common.cache.ConfigCache
import com.solrivex.afterfifty.common.cache.UserCache
import com.solrivex.afterfifty.manager.RoomManager
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomJoinRoomCallback constructor(val mActivity: MediaRoomActivity) : HttpCallback<HttpData<RoomInfo?>>(mActivity) {
    override fun onSucceed(result: HttpData<RoomInfo?>) {
        super.onSucceed(result)
        // Nothing is set up unless the request succeeded and data is present, so a success with
        // null data leaves the screen unchanged.
        if (result.isRequestSucceed&&result.data!=null) {
            val roomInfo = result.data
            RoomManager.Instance(mActivity).joinRoom(result.data)
            mActivity.findViewById<TextView>(R.id.roomNameTV).text = roomInfo!!.name

            mActivity.ownerId = roomInfo.ownerId
            // Only the exact type string VOICE makes a voice room, and any other value, including
            // null, selects the video layout.
            mActivity.voiceRoom = "VOICE".equals(roomInfo.type)
            val currentUserId = UserCache.getInstance().user.component9()
            // ownerId is turned into a string for comparison with the cached user's value, so the
            // startKtv button shows only for the owner.
            if (currentUserId == roomInfo.ownerId.toString()) {
                mActivity.findViewById<ImageView>(R.id.startKtv).visibility = View.VISIBLE
            } else {
                mActivity.findViewById<ImageView>(R.id.startKtv).visibility = View.GONE

            }

            // The room's label is looked up in the cached interestLabels, and blindDateIV shows
            // only when the result equals txt_label_2.
            val roomLabel =
                ConfigCache.getInstance().cache.interestLabels[roomInfo.label]
            if (mActivity.getString(R.string.txt_label_2) == roomLabel) {
                mActivity.findViewById<ImageView>(R.id.blindDateIV).visibility = View.VISIBLE
            } else {
                mActivity.findViewById<ImageView>(R.id.blindDateIV).visibility = View.GONE

            }
            if (mActivity.voiceRoom) {
                // Voice rooms get 15dp of left and right padding on the speaker list, which
                // SizeUtils converts to pixels.
                mActivity.findViewById<RecyclerView>(R.id.rvSpeakers)
                    .setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
                mActivity.findViewById<TextView>(R.id.roomNameTV)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_room_type_voice_light
                        ), null, null, null
                    )
                // The adapter gets the seat total, the negation of isOwner as its flag, and the
                // activity's shared click listener.
                mActivity.mRoomSpeakerAdapter = RoomSpeakerAdapter(
                    ArrayList(),
                    RoomManager.Instance(mActivity).wheatTotalNum,
                    !RoomManager.Instance(mActivity).isOwner,
                    mActivity.onItemClickListener
                )
                mActivity.findViewById<RecyclerView>(R.id.rvSpeakers).adapter =
                mActivity.mRoomSpeakerAdapter
                // Each attached seat view is passed to dealMineTips along with its member and
                // position.
                mActivity.mRoomSpeakerAdapter?.setOnAttachListener { member: AgoraMember?, memberView: View, index: Int ->
                    mActivity.dealMineTips(member, memberView, index)
                }
            } else {
                // In a video room the owner calls userWheat(true, false) at once, while voice-room
                // owners do not.
                if (currentUserId == roomInfo.ownerId.toString()) {
                    mActivity.userWheat(true, false)
                }
                mActivity.findViewById<TextView>(R.id.roomNameTV)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_room_type_video
                        ), null, null, null
                    )
                // Besides the speaker adapter's arguments, the video adapter also receives
                // RoomManager's rtcEngine.
                mActivity.roomVideoAdapter = RoomVideoAdapter(
                    ArrayList(),
                    RoomManager.Instance(mActivity).wheatTotalNum,
                    !RoomManager.Instance(mActivity).isOwner,
                    RoomManager.Instance(mActivity).rtcEngine,
                    mActivity.onItemClickListener
                )
                mActivity.findViewById<RecyclerView>(R.id.rvSpeakers).adapter =
                mActivity.roomVideoAdapter
                mActivity.roomVideoAdapter?.setOnAttachListener { member: AgoraMember?, memberView: View, index: Int ->
                    mActivity.dealMineTips(member, memberView, index)
                }
            }

            // Because openKtv runs last, the adapter and the owner controls already exist when it
            // is called.
            if(roomInfo.singing){
                mActivity.openKtv()
            }

        }
    }


    override fun onFail(e: Exception) {
        super.onFail(e)
    }
}
