/*
 * Runs a live audio room screen. It joins the room over HTTP once permissions are granted and
 * mirrors seat, mute and speaking changes from RoomManager callbacks into whichever speaker
 * adapter is active. It also routes EventBus messages, gifts and song-queue updates into the
 * message panel, the gift animation queue and the lyric control. The KTVOpen and voiceRoom flags
 * pick the target list in every add, delete, lookup and refresh helper, so those flags must be set
 * before the adapters are swapped. When KTV is on, a media player created from the RTC engine is
 * wrapped in a SingleMusicPlayer for each song, and that player's callbacks drive the lyric and
 * pitch views and advance the queue. Gift animations are serialized through a Runnable list, a
 * Handler message and the SVGA finish callback, and onDestroy leaves the room and releases the
 * player and the shared LiveData.
 */
package com.solrivex.afterfifty.activity.media

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.ObjectsCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.hjq.http.EasyHttp
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.tooltip.Tooltip
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.activity.RoomBlindDateActivity
import com.solrivex.afterfifty.activity.RoomGiftActivity
import com.solrivex.afterfifty.activity.RoomInviteActivity
import com.solrivex.afterfifty.activity.RoomMsgHalfActivity
import com.solrivex.afterfifty.activity.RoomRelatedGroupActivity
import com.solrivex.afterfifty.activity.RoomUserListActivity
import com.solrivex.afterfifty.activity.UserHomePageActivity
import com.solrivex.afterfifty.activity.base.BaseBindingActivity
import com.solrivex.afterfifty.adapter.OnItemClickListener
import com.solrivex.afterfifty.adapter.RoomSpeakerAdapter
import com.solrivex.afterfifty.adapter.RoomSpeakerSmallAdapter
import com.solrivex.afterfifty.adapter.RoomVideoAdapter
import com.solrivex.afterfifty.api.JoinRoomApi
import com.solrivex.afterfifty.api.KTVSingingApi
import com.solrivex.afterfifty.api.KTVSongCutApi
import com.solrivex.afterfifty.api.RemoveUserApi
import com.solrivex.afterfifty.api.RemoveWheatApi
import com.solrivex.afterfifty.api.ReplaceOwnerApi
import com.solrivex.afterfifty.api.UserInfoListApi
import com.solrivex.afterfifty.api.UserWheatApi
import com.solrivex.afterfifty.common.EasyHttpHelper
import com.solrivex.afterfifty.common.bean.AgoraMember
import com.solrivex.afterfifty.common.bean.ClickInfo
import com.solrivex.afterfifty.common.bean.KTCHomeResp
import com.solrivex.afterfifty.common.bean.KTVSongItem
import com.solrivex.afterfifty.common.bean.RoomGiftData
import com.solrivex.afterfifty.common.bean.RoomInfo
import com.solrivex.afterfifty.common.bean.RoomMessage
import com.solrivex.afterfifty.common.bean.UserInfoListItem
import com.solrivex.afterfifty.common.cache.UserCache
import com.solrivex.afterfifty.common.cache.UserInfoListCache
import com.solrivex.afterfifty.common.util.FileUtil
import com.solrivex.afterfifty.databinding.ActivityMediaRoomBinding
import com.solrivex.afterfifty.dialog.UserInfoDialog
import com.solrivex.afterfifty.event.KTVStatusChangeEvent
import com.solrivex.afterfifty.event.NewKTVSongOrderEvent
import com.solrivex.afterfifty.event.RoomMessageEvent
import com.solrivex.afterfifty.livedata.LeaveRoomLiveData
import com.solrivex.afterfifty.livedata.RemoveWheatBean
import com.solrivex.afterfifty.livedata.RoomInfoLiveData
import com.solrivex.afterfifty.livedata.UserWheatLiveData
import com.solrivex.afterfifty.manager.RoomManager
import com.solrivex.afterfifty.manager.SimpleRoomEventCallback
import com.solrivex.afterfifty.manager.message.ContextProvider
import com.solrivex.afterfifty.manager.message.NewMessageListPanelManager
import com.solrivex.afterfifty.manager.preview.BaseMusicPlayer
import com.solrivex.afterfifty.manager.preview.SingleMusicPlayer
import com.solrivex.afterfifty.view.LrcControlView
import com.solrivex.afterfifty.view.RoomChooseSongDialog
import com.solrivex.im.IMManager
import com.solrivex.media.bean.AgoraRoom
import io.agora.lrcview.LrcLoadUtils
import io.agora.lrcview.bean.LrcData
import io.agora.mediaplayer.IMediaPlayer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.imlib.model.Conversation
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlinx.android.synthetic.main.activity_media_room.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MediaRoomActivity : BaseBindingActivity<ActivityMediaRoomBinding?>() {
    /**
     * Selects which speaker adapter is active in voice rooms: true routes every list helper to the
     * small horizontal adapter, false to the grid adapter. openKtv and closeKtv set it before
     * touching the adapters.
     */
    var KTVOpen: Boolean = false
    /**
     * Set while a gift animation is running; startGiftAnim refuses to dequeue the next task until
     * the SVGA finish callback clears it.
     */
    var isAniming: Boolean = false

    /**
     * Player for the current song, rebuilt on each song change and released and nulled in closeKtv
     * and onDestroy.
     */
    private var mMusicPlayer: BaseMusicPlayer? = null
    /**
     * Media player created from the RTC engine in openKtv and handed to each SingleMusicPlayer;
     * destroyed and nulled in closeKtv.
     */
    protected var mPlayer: IMediaPlayer? = null

    var mRoomSpeakerAdapter: RoomSpeakerAdapter? = null
    private var mRoomSpeakerSmallAdapter: RoomSpeakerSmallAdapter? = null
    var roomVideoAdapter: RoomVideoAdapter? = null
    private var toolTips: Tooltip? = null
    /**
     * Room id from the launching intent's "data" extra; -1 means none was given.
     */
    private var mRoomId = -1
    /**
     * Chooses between the speaker adapters (true) and the video adapter (false) in every list
     * helper.
     */
    var voiceRoom: Boolean = true

    /**
     * Owner's user id from the latest RoomInfo; it stays -1 until the first RoomInfo arrives, so
     * owner checks compare against "-1" until then.
     */
    var ownerId: Int = -1
    /**
     * Created on first access, which happens in initListener when its click callback is assigned.
     */
    private val userInfoDialog: UserInfoDialog by lazy { UserInfoDialog(this) }

    /**
     * Receives SingleMusicPlayer events and maps them onto the lyric control: the preparing,
     * playing and paused events switch its mode, a ready resource loads lyrics, and position ticks
     * move both the lyric and pitch views.
     */
    private val mMusicCallback: BaseMusicPlayer.Callback = object : BaseMusicPlayer.Callback {
        override fun onPrepareResource() {
            lrcControlView.onPrepareStatus()
        }

        // A song without a lyric file passes null, which clears any lyrics left from the previous
        // song in both views.
        override fun onResourceReady(music: KTVSongItem) {
            val lrc: LrcData?

            if (music.fileLrc == null) {
                lrc = null
            } else {
                lrc = LrcLoadUtils.parse(music.fileLrc!!)
            }

            lrcControlView.lrcView.setLrcData(lrc)
            lrcControlView.pitchView.setLrcData(lrc)
        }

        // The duration is in milliseconds and is formatted by generateTime; for example, 245000
        // becomes 04:05.
        override fun onMusicOpenCompleted(duration: Long) {
            lrcControlView.lrcView.setTotalDuration(duration)
            lrcControlView.totalDuration = (generateTime(duration))
        }

        override fun onMusicOpening() {
        }

        // On an open failure the player is stopped and changeMusic asks the server to cut the
        // current order, so the queue moves on instead of stalling.
        override fun onMusicOpenError(error: Int) {
            ToastUtils.showLong("歌曲播放错误，将进行下一首")
            if (mMusicPlayer != null) {
                mMusicPlayer!!.stop()
            }
            changeMusic()
        }

        override fun onReceivedCountdown(countdown: Int) {
        }

        override fun onMusicPlaing() {
            lrcControlView.onPlayStatus()
        }

        override fun onMusicPause() {
            lrcControlView.onPauseStatus()
        }

        override fun onMusicStop() {
        }

        // The natural end of a song also cuts it through changeMusic; the lyric view is reset
        // first so the old lines are not left showing while the next song loads.
        override fun onMusicCompleted() {
            lrcControlView.lrcView.reset()
            changeMusic()
        }

        // Called repeatedly during playback with the position in milliseconds; the lyric view, the
        // pitch view and the elapsed-time label all follow the same value.
        override fun onMusicPositionChanged(position: Long) {
            lrcControlView.lrcView.updateTime(position)
            lrcControlView.pitchView.updateTime(position)
            lrcControlView.currentDuration = generateTime(position)
        }
    }

    /**
     * Reacts to room state changes delivered by RoomManager; it is registered in initListener and
     * removed in onDestroy, so callbacks stop once the activity is gone.
     */
    private val mRoomEventCallback: SimpleRoomEventCallback = object : SimpleRoomEventCallback() {
        // A member who arrives without user details gets them from the cache or from the user-info
        // API through checkUserInfo, which then refreshes the row.
        override fun onMemberJoin(member: AgoraMember) {
            super.onMemberJoin(member)
            addData(member)
            if (member.user == null) {
                checkUserInfo(member.id)
            }
        }

        override fun onRoomError(error: Int, msg: String) {
            super.onRoomError(error, msg)
        }

        override fun onRoomInfoChanged(room: AgoraRoom) {
            super.onRoomInfoChanged(room)
        }

        // Removes the departing member's row from the active list.
        override fun onMemberLeave(member: AgoraMember) {
            super.onMemberLeave(member)
            deleteData(member)
            if (RoomManager.Instance(this@MediaRoomActivity).isOwner) {
                RoomManager.Instance(this@MediaRoomActivity).musicModel
            }
        }

        // Handles seat changes: becoming a speaker adds the row and becoming a listener removes
        // it. For the local user it also switches the mute button, the need-seat icon, the seat
        // controls and the RTC client role, using role value 1 on taking a seat and 2 on leaving.
        override fun onRoleChanged(member: AgoraMember) {
            super.onRoleChanged(member)
            val mine: AgoraMember? = RoomManager.Instance(this@MediaRoomActivity).mine
            if (member.role === AgoraMember.Role.Speaker) {
                addData(member)
                if (ObjectsCompat.equals(member, mine)) {
                    muteIV.setSelected(member.isMuted == 0)
                    // The need-seat icon stays visible while seats remain; for example, 3 rows
                    // against a wheatTotalNum of 8 gives true.
                    setNeedWheatIcon(getCurrentWheatNum() < RoomManager.Instance(this@MediaRoomActivity)
                        .wheatTotalNum)
                    showOnSeatStatus()
                    RoomManager.Instance(this@MediaRoomActivity).rtcEngine
                        .setClientRole(1)
                }
            } else if (member.role === AgoraMember.Role.Listener) {
                deleteData(member)

                if (RoomManager.Instance(this@MediaRoomActivity).isOwner) {
                    RoomManager.Instance(this@MediaRoomActivity).musicModel
                }
                // Leaving a seat always shows the need-seat icon and hides the seat controls for
                // the local user.
                if (ObjectsCompat.equals(member, mine)) {
                    setNeedWheatIcon(true)
                    showNotOnSeatStatus()
                    RoomManager.Instance(this@MediaRoomActivity).rtcEngine
                        .setClientRole(2)
                }
            }
        }

        // Forwards to onAudioChange, which refreshes only members that are already listed.
        override fun onAudioStatusChanged(isMine: Boolean, member: AgoraMember) {
            super.onAudioStatusChanged(isMine, member)
            onAudioChange(isMine, member)
        }

        // Handles a new current song. The singer is looked up among the seated members; if the
        // singer has no row and the local user is the owner, the order is cut instead of played.
        override fun onMusicChanged(music: KTVSongItem) {
            val members: ArrayList<AgoraMember> = ArrayList<AgoraMember>()
            getSpeaker(members)
            var agoraMember: AgoraMember? = null

            for (member in members) {
                if (member.id == music.userId) {
                    agoraMember = member
                    break
                }
            }
            val userId: String = UserCache.getInstance().user.id

            // Only the owner cuts the song here; other clients carry on and build a player for it.
            if ((agoraMember == null) && (ownerId.toString() == userId)) {
                changeMusic()
                return
            }

            lrcControlView.music = music
            updateNextSongName()
            notifyDataSetChanged()


            val singer: String = music.userId.toString()
            val mine: AgoraMember? = RoomManager.Instance(this@MediaRoomActivity).mine
            val uid: String? = mine?.id

            val member: AgoraMember? = RoomManager.Instance(this@MediaRoomActivity).mine

            // Any previous player is stopped and destroyed before a new one is built, so the old
            // player stops driving the lyric view.
            if (mMusicPlayer != null) {
                mMusicPlayer!!.stop()
                mMusicPlayer!!.destory()
            }
            lrcControlView.onPrepareStatus()

            // The order's userId decides the role. The singer gets a role-1 player with their
            // local stream unmuted, and everyone else gets a role-2 player with their local stream
            // muted. Both branches set mic volume 100 and music volume 75.
            if (ObjectsCompat.equals(uid, singer)) {
                lrcControlView.setRole(LrcControlView.Role.Singer)
                mMusicPlayer?.switchRole(1)
                mMusicPlayer = SingleMusicPlayer(
                    this@MediaRoomActivity,
                    1,
                    mPlayer
                )
                RoomManager.Instance(this@MediaRoomActivity).rtcEngine
                    .muteLocalAudioStream(false)
                mMusicPlayer!!.setMicVolume(100)
                mMusicPlayer!!.setMusicVolume(75)
                muteIV.setSelected(true)
            } else {
                lrcControlView.setRole(LrcControlView.Role.Listener)
                mMusicPlayer?.switchRole(2)
                mMusicPlayer = SingleMusicPlayer(
                    this@MediaRoomActivity,
                    2,
                    mPlayer
                )
                RoomManager.Instance(this@MediaRoomActivity).rtcEngine
                    .muteLocalAudioStream(true)
                mMusicPlayer!!.setMicVolume(100)
                mMusicPlayer!!.setMusicVolume(75)
                muteIV.setSelected(false)
            }
            // Mirrors the new mute-button state into the local member (0 when the mic is live, 1
            // when muted) and refreshes their row.
            if (member != null) {
                member.isMuted = if (muteIV.isSelected()) (0) else (1)
                onAudioChange(true, member)
            }

            // The callback is registered before prepare so that the preparing and ready events for
            // this song reach the lyric control.
            mMusicPlayer!!.registerPlayerObserver(mMusicCallback)
            mMusicPlayer!!.prepare(music)
        }

        // Only the total-duration label is updated here; the position comes through
        // mMusicCallback.
        override fun onMusicProgress(total: Long, cur: Long, duration: Long) {
            lrcControlView.totalDuration = (generateTime(duration))
        }

        // Updates the speaking indicators; see updateSpeakerStatus.
        override fun onSpeakerStatusChanged(isMine: Boolean, member: ArrayList<AgoraMember?>) {
            updateSpeakerStatus(isMine, member)
        }

        override fun onMusicEmpty() {
            super.onMusicEmpty()
            this@MediaRoomActivity.onMusicEmpty()
        }

        override fun onMusicAdd(music: KTVSongItem) {
        }

        override fun onMusicDelete(music: KTVSongItem) {
        }
    }
    /**
     * Ties the syncMusics subscription to this activity's lifecycle, so its result is dropped
     * after destruction.
     */
    protected val mLifecycleProvider: LifecycleProvider<Lifecycle.Event?> =
        AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Reusable one-element id list for getUserInfoList; checkUserInfo clears it before each
     * request.
     */
    private val lastMsgUserIdArr: ArrayList<String?> = ArrayList()

    /**
     * 用户点击事件
     */
    val onItemClickListener: OnItemClickListener<AgoraMember?> =
        object : OnItemClickListener<AgoraMember?> {
            // Opens the user dialog for a tapped member, passing ownerId and the local member so
            // the dialog can pick its actions. Nothing happens while the local member is unknown.
            override fun onItemClick(data: AgoraMember?, view: View, position: Int, id: Long) {
                val current: AgoraMember? = RoomManager.Instance(this@MediaRoomActivity).mine
                if (current == null) return
                userInfoDialog.setData(ownerId, data!!, current)
                userInfoDialog.show()

                if (current.role === AgoraMember.Role.Owner) {
                    if (ObjectsCompat.equals(current, data)) {
                    } else {
                    }
                } else {
                    if (ObjectsCompat.equals(current, data)) {
                    } else {
                    }
                }
            }

            // Handles an item tap without data: a view type of 1 from getPosition marks the
            // need-seat slot. That slot requests a seat for listeners and shows a toast to anyone
            // already seated.
            override fun onItemClick(view: View, position: Int, id: Long) {
                if (getPosition(position) == 1) {
                    val current: AgoraMember? = RoomManager.Instance(this@MediaRoomActivity).mine
                    if (current == null) return
                    if (current.role === AgoraMember.Role.Listener) userWheat(true, false)
                    else {
                        ToastUtils.showShort("您已经在聊天中啦，无需再上麦")
                    }
                }
            }
        }

    /**
     * Startup order: read the room id, check permissions (which joins the room once they are
     * granted), wire the listeners and callbacks, then set the SVGA callback for gift animations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoomId = getIntent().getIntExtra("data", -1)
        if (mRoomId == -1) {
            finish()
        }
        // When permissions are missing, joining waits for onRequestPermissionsResult; otherwise
        // performInit runs right away.
        checkPermissions()
        initListener()
        initSvgaView()
    }

    override fun isStatusBarLightMode(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_media_room
    }

    override fun registerEventBus(): Boolean {
        return true
    }


    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Every entry in PERMISSIONS must be granted before the room is joined.
     */
    protected fun checkPermissions() {
        if (!permissionArrayGranted()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ)
        } else {
            performInit()
        }
    }

    private fun permissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false at the first permission that is not granted, and true only when all of them
     * are granted.
     */
    private fun permissionArrayGranted(): Boolean {
        for (permission in PERMISSIONS) {
            if (!permissionGranted(permission)) return false
        }
        return true
    }

    /**
     * Only this screen's request code is handled. If any permission is still missing, the user is
     * told and the activity finishes, so the room is not joined without them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQ) {
            if (permissionArrayGranted()) {
                performInit()
            } else {
                ToastUtils.showLong(R.string.permission_not_granted)
                finish()
            }
        }
    }

    /**
     * Joining the room is the only initialization step that waits for permissions.
     */
    private fun performInit() {
        joinRoomInfo()
    }

    /**
     * Wires the toolbar buttons, the lyric control, the user dialog callback and three LiveData
     * observers, and registers mRoomEventCallback with RoomManager. The sub-screens opened here
     * receive the room id under the "id" extra.
     */
    private fun initListener() {
        messageIV.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this@MediaRoomActivity,
                    RoomMsgHalfActivity::class.java
                )
            )
        }
        inviteIV.setOnClickListener { v: View? ->
            val intent = Intent(
                this@MediaRoomActivity,
                RoomInviteActivity::class.java
            )
            intent.putExtra("id", mRoomId)
            startActivity(intent)
        }
        // The gift screen needs the current speakers as recipients; with no speakers, a toast is
        // shown instead.
        sendGiftIV.setOnClickListener { v: View? ->
            val members: ArrayList<AgoraMember> = ArrayList<AgoraMember>()
            getSpeaker(members)
            if (!members.isEmpty()) {
                val intent = Intent(
                    this@MediaRoomActivity,
                    RoomGiftActivity::class.java
                )
                intent.putExtra("id", mRoomId)
                // The speakers are passed as a parcelable list under "data".
                intent.putParcelableArrayListExtra("data", members)
                startActivity(intent)
            } else {
                ToastUtils.showLong("当前无主播")
            }
        }

        // Leaving finishes the activity; onDestroy then leaves the room.
        leaveRoomIV.setOnClickListener { v: View? -> finish() }
        blindDateIV.setOnClickListener { v: View? ->
            val intent = Intent(
                this@MediaRoomActivity,
                RoomBlindDateActivity::class.java
            )
            intent.putExtra("id", mRoomId)
            startActivity(intent)
        }

        participantsNumIV.setOnClickListener { v: View? ->
            val intent = Intent(
                this@MediaRoomActivity,
                RoomUserListActivity::class.java
            )
            intent.putExtra("id", mRoomId)
            intent.putExtra("owner_id", ownerId)
            startActivity(intent)
        }

        groupInRoomIV.setOnClickListener { v: View? ->
            val intent = Intent(
                this@MediaRoomActivity,
                RoomRelatedGroupActivity::class.java
            )
            intent.putExtra("id", mRoomId)
            startActivity(intent)
        }

        // Registered once per activity instance; onDestroy removes the same callback object.
        RoomManager.Instance(this).addRoomEventCallback(mRoomEventCallback)

        muteIV.setOnClickListener { v: View? -> switchMute() }
        leaveMicIV.setOnClickListener { v: View? ->
            userWheat(false, false)
        }
        // The KTV button posts the opposite of KTVOpen to the server through switchKStatus. The
        // local KTV state changes in openKtv and closeKtv, which onKTVStatusChangeEvent calls when
        // a matching status event arrives.
        startKtv.setOnClickListener { v: View? ->
            if (KTVOpen) switchKStatus(false)
            else switchKStatus(true)
        }

        lrcControlView.setOnLrcClickListener(object : LrcControlView.OnLrcActionListener {
            override fun onSwitchOriginalClick() {
                toggleOriginal()
            }

            override fun onPlayClick() {
                toggleStart()
            }

            // Seeking goes straight to the player with the progress value given by the lyric
            // control; nothing happens without a player.
            override fun onProgressChanged(progress: Long) {
                mMusicPlayer?.seek(progress)
            }

            override fun onStartTrackingTouch() {
            }


            override fun onStopTrackingTouch() {
            }

            override fun onChangeMusicClick() {
                showChangeMusicDialog()
            }

            override fun onChooseSongClick() {
                showChooseSongDialog(false)
            }

            override fun onOrderedSongClick() {
                showChooseSongDialog(true)
            }


            override fun onMenuClick() {}
        })

        // Dispatches dialog actions by type: 0 calls sendGift, 1 opens UserHomePageActivity, 2
        // opens a private conversation, 3 calls removeWheat, 4 calls removeUser, 5 calls
        // replaceOwner, 6 and 7 toggle mute, and 8 leaves the seat. The dialog is cancelled after
        // any type, including unknown ones.
        userInfoDialog.onClickCallback = {
            when (this.type) {
                0 -> {
                    sendGift(this.data.id)
                }
                1 -> {
                    val intent = Intent(
                        this@MediaRoomActivity,
                        UserHomePageActivity::class.java
                    )
                    // The id is sent as an Int, or as null when it is not numeric.
                    intent.putExtra("userid", this.data.id.toIntOrNull() as Serializable?)
                    startActivity(intent)
                }
                2 -> {
                    IMManager.getInstance().routeToConversationActivity(
                        this@MediaRoomActivity,
                        Conversation.ConversationType.PRIVATE, this.data.id
                    )
                }
                3 -> {
                    // Non-numeric ids become null, and removeWheat, removeUser and replaceOwner
                    // each return early on null.
                    removeWheat(this.data.id.toIntOrNull())
                }
                4 -> {
                    removeUser(this.data.id.toIntOrNull())
                }
                5 -> {
                    replaceOwner(this.data.id.toIntOrNull())
                }
                6, 7 -> {
                    switchMute()
                }
                8 -> {
                    userWheat(false, false)
                }
            }
            userInfoDialog.cancel()
        }

        // Each RoomInfo update refreshes ownerId, and only the owner sees the KTV button. If KTV
        // is already open for the owner, the owner takes the singer role and changeMusic is called
        // again.
        RoomInfoLiveData.liveData.observe(
            this
        ) { info: RoomInfo? ->
            if (info != null) {
                ownerId = info.ownerId
                val userId: String = UserCache.getInstance().user.id
                // Compares the cached user's id string with ownerId as text; for example, "123"
                // matches an ownerId of 123.
                if (ownerId.toString() == userId) {
                    startKtv.visibility = View.VISIBLE
                    if (KTVOpen) {
                        lrcControlView.setRole(LrcControlView.Role.Singer)
                        mMusicPlayer?.switchRole(1)
                        changeMusic()
                        startKtv.setImageResource(R.drawable.stop_ktv)
                    } else {
                        startKtv.setImageResource(R.drawable.start_ktv)
                    }
                } else {
                    startKtv.visibility = View.GONE
                }
            }
        }

        // A value of 0 closes the activity after a toast; any other value or null is ignored.
        LeaveRoomLiveData.liveData.observe(
            this
        ) { integer: Int? ->
            if (integer != null && integer == 0) {
                ToastUtils.showShort("您已被房主踢出房间")
                finish()
            }
        }
        // A seat-up bean for this room requests a seat, with the room id compared as a string. Any
        // other bean goes to updateRoomUsersState.
        UserWheatLiveData.liveData.observe(
            this
        ) { bean: RemoveWheatBean? ->
            if (bean != null) {
                // A seat-up bean for a different room is dropped without reaching
                // updateRoomUsersState.
                if (bean.isUpWheat) {
                    if (bean.roomId == mRoomId.toString()) userWheat(true, false)
                } else {
                    updateRoomUsersState(bean)
                }
            }
        }
    }

    /**
     * A selected muteIV means the mic is live. Toggling mutes or unmutes the local stream, keeps
     * the recording volume at 100 and flips the selection. It then reports the change through
     * mRoomEventCallback so the local row refreshes.
     */
    private fun switchMute() {
        val member: AgoraMember? = RoomManager.Instance(this).mine
        if (muteIV.isSelected) {
            RoomManager.Instance(this).rtcEngine.muteLocalAudioStream(true)
            RoomManager.Instance(this).rtcEngine.adjustRecordingSignalVolume(100)
            muteIV.setSelected(false)
        } else {
            RoomManager.Instance(this).rtcEngine.muteLocalAudioStream(false)
            RoomManager.Instance(this).rtcEngine.adjustRecordingSignalVolume(100)
            muteIV.setSelected(true)
        }
        if (member != null) {
            member.isMuted = if (muteIV.isSelected()) (0) else (1)
            mRoomEventCallback.onAudioStatusChanged(true, member)
        }
    }

    /**
     * The "CHOSEN" flag picks the dialog mode: true for the ordered-song list and false for
     * choosing songs.
     */
    fun showChooseSongDialog(isOrdered: Boolean) {
        val arguments = Bundle()
        arguments.putBoolean("CHOSEN", isOrdered)
        val cosySongDialog = RoomChooseSongDialog()
        cosySongDialog.setArguments(arguments)
        cosySongDialog.show(supportFragmentManager)
    }

    /**
     * Returns silently without a player; otherwise the checkbox follows the state returned by the
     * player.
     */
    private fun toggleOriginal() {
        if (mMusicPlayer == null) return

        val selected: Boolean = mMusicPlayer!!.toggleOrigle()
        lrcControlView.setSwitchOriginalChecked(selected)
    }

    private fun toggleStart() {
        if (mMusicPlayer == null) return
        mMusicPlayer!!.togglePlay()
    }


    /**
     * Asks the server to cut the current order by sending a DELETE with the order id and room id.
     * Nothing is sent without a room, a current song or a live player, and the callback handles
     * the reply.
     */
    private fun changeMusic() {
        val room: RoomInfo? = RoomManager.Instance(this).room
        if (room == null) {
            return
        }
        room.component2()
        val musicModel: KTVSongItem? = RoomManager.Instance(this).musicModel
        if (musicModel == null) return

        if (mMusicPlayer == null) {
            return
        }
        EasyHttp.delete(this).api(KTVSongCutApi(musicModel.orderId.toString(), mRoomId))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomChangeMusicCallback(this))
    }

    /**
     * Confirming stops the current player and disables the lyric control; no cut request is sent
     * from here.
     */
    private fun showChangeMusicDialog() {
        val activity = this
        AlertDialog.Builder(this).setTitle("切歌").setMessage(
            "终止当前歌曲的演唱？"
        ).setNegativeButton("取消", null).setPositiveButton("确定") { di: DialogInterface?, i: Int ->
            activity.mMusicPlayer?.stop()
            lrcControlView.setEnabled(false)
        }.show()
    }

    /**
     * Shows the user dialog for a ClickInfo user who has a row in the active list; clicks on users
     * without a row, or before the local member is known, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXXLClick(info: ClickInfo) {
        val userId = info.userId
        userId ?: return
        val mine: AgoraMember? = RoomManager.Instance(this).mine
        if (mine == null) return
        // Uses the same adapter selection as the other helpers; -1 means the user has no row.
        val position =
            (if (voiceRoom) {
                (if (KTVOpen) {
                    mRoomSpeakerSmallAdapter?.checkItemExitByUserId(userId) ?: -1
                } else {
                    mRoomSpeakerAdapter?.checkItemExitByUserId(userId) ?: -1
                })
            } else {
                roomVideoAdapter?.checkItemExitByUserId(userId) ?: -1
            })
        if ((position != -1)) {
            val member = if (voiceRoom) {
                (if (KTVOpen) {
                    mRoomSpeakerSmallAdapter?.getItemData(position)
                } else {
                    mRoomSpeakerAdapter?.getItemData(position)
                })
            } else {
                roomVideoAdapter?.getItemData(position)
            }
            if (member != null) {
                userInfoDialog.setData(ownerId, member, mine)
                userInfoDialog.show()
            }
        }
    }

    /**
     * 收到房间新消息或礼物
     *
     * @param event 消息类型事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewRoomMessage(event: RoomMessageEvent) {
        // Text messages go to the message panel, and gift messages queue their special-effect URL
        // with a count of 1. Other event types are ignored.
        if ((event.msgType == RoomMessageEvent.MessageEventType.ROOM_NEW_MESSAGE_INFO)) {
            val messageListPanelManager: NewMessageListPanelManager =
                msgPanel.getMessageListPanelManager()
            messageListPanelManager.omMessageComing(event.data as RoomMessage)
        } else if ((event.msgType == RoomMessageEvent.MessageEventType.ROOM_NEW_RECEIVE_GIFT)) {
            // Only the gift's special-effect URL is used; playReciveGift drops a null or empty
            // URL.
            playReciveGift((event.data as RoomGiftData).gift_special_url, 1)
        }
    }

    /**
     * 歌曲
     *
     * @param event 歌曲消息类型事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewKTVSongOrder(event: NewKTVSongOrderEvent) {
        // An empty order list resets the lyric view to an idle label with 00 timers and no song
        // name.
        if (event.items().size == 0) {
            lrcControlView.lrcView.reset()
            lrcControlView.lrcView.setLabel("快去点歌吧")
            lrcControlView.currentDuration = "00"
            lrcControlView.totalDuration = "00"
            lrcControlView.songNameTV = ""
        }
        val songs: ArrayList<KTVSongItem> = event.items()
        // Also refreshes the queue from RoomManager asynchronously; the checks below use the
        // event's list directly.
        syncMusics()

        //是否发生歌曲切换
        val isMusicChanged: Boolean = (songs.firstOrNull()?.id != RoomManager.Instance(this)
            .musicModel?.id)
        // Example: with current song A, the list [B, C] counts as a change, so B becomes current,
        // while [A, C] replays nothing. An empty list clears RoomManager's song and sets the order
        // count to 0.
        if (songs.isEmpty()) {
            RoomManager.Instance(this).onMusicEmpty()
            lrcControlView.setOrderedNum("0")
        } else {
            //本地未保存数据
            if ((RoomManager.Instance(this).musicModel == null) || isMusicChanged) {
                RoomManager.Instance(this).onMusicChanged(songs[0])
            }

            //当前用户点歌成功
            if (songs[0].userId == RoomManager.Instance(this).mine?.id) {
                // Shown when the first order in the list belongs to the local member.
                ToastUtils.showShort("点歌成功")
            }
        }
    }

    /**
     * KTV 开关状态变化
     *
     * @param event KTV 状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKTVStatusChangeEvent(event: KTVStatusChangeEvent) {
        // Events for other rooms, or with no room id, are ignored. singing must be exactly true to
        // open KTV, and false or null closes it. Each branch acts only when the local flag
        // differs, so repeated events change nothing.
        val roomId = event.status().roomId
        if (roomId != null) {
            if (roomId == mRoomId) {
                if (event.status().singing == true) {
                    if (!KTVOpen) openKtv()
                } else {
                    if (KTVOpen) closeKtv()
                }
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up; for example, 3725000 gives
     * 01:02:05 and 95000 gives 01:35. Sub-second remainders are dropped.
     */
    fun generateTime(position: Long): String {
        val totalSeconds: Int = (position / 1000).toInt()
        val seconds: Int = totalSeconds % 60
        val minutes: Int = (totalSeconds / 60) % 60
        val hours: Int = totalSeconds / 3600

        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Counts the rows in the active adapter; a missing adapter counts as 1.
     */
    private fun getCurrentWheatNum(): Int {
        return if (voiceRoom) {
            (if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.itemCount ?: 1
            } else {
                mRoomSpeakerAdapter?.itemCount ?: 1
            })
        } else {
            roomVideoAdapter?.itemCount ?: 1
        }
    }

    /**
     * Shows the name of the order after the current one. Example: in the queue [A, B, C] with B
     * playing, it shows C's name; with C playing, the next index equals the size and a placeholder
     * is shown. If the current song is not in the queue, the label is left as it was.
     */
    private fun updateNextSongName() {
        val musics: ArrayList<KTVSongItem> = RoomManager.Instance(this).musics.queue
        val currentMusicId: String? = RoomManager.Instance(this).musicModel?.id
        val currentMusic: KTVSongItem? = musics.firstOrNull { it.id == currentMusicId }

        val index: Int = musics.indexOf(currentMusic)

        if (index != -1) {
            //当前歌曲正在播放

            val nextIndex: Int = index + 1
            if ((nextIndex < 0) || (nextIndex >= musics.size)) {
                lrcControlView.setNextSongNameTV(" 无")
            } else {
                lrcControlView.setNextSongNameTV(
                    java.lang.String.format(
                        getString(R.string.song_name_format2),
                        musics[nextIndex].name
                    ))
            }
        }
    }

    /**
     * Clearing the song puts the lyric control back in listener mode.
     */
    private fun onMusicEmpty() {
        lrcControlView.setRole(LrcControlView.Role.Listener)

    }

    /**
     * Fetches the order queue through RoomManager and applies it on the main thread: an empty
     * queue clears the song, otherwise the head starts if nothing is playing. The next-song label
     * and the order count are then refreshed. Synchronized guards only the subscribing, since the
     * result arrives later.
     */
    @Synchronized
    private fun syncMusics() {
        RoomManager.Instance(this).musicOrderList
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifecycleProvider.bindToLifecycle())
            .subscribe(object : SingleObserver<Result<KTCHomeResp, FuelError>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(musicModels: Result<KTCHomeResp, FuelError>) {
                    // A failed Result is passed to onError before musicModels.get() is called.
                    val error = musicModels.component2()
                    if (error != null) {
                        onError(error)
                        return
                    }
                    // Only an existing, empty queue counts as empty here.
                    if (musicModels.get().data?.queue?.isEmpty() == true) {
                        RoomManager.Instance(this@MediaRoomActivity).onMusicEmpty()
                        lrcControlView.setOrderedNum("0")
                    } else {
                        if (RoomManager.Instance(this@MediaRoomActivity).musicModel == null) { //当前未播放
                            RoomManager.Instance(this@MediaRoomActivity)
                                .onMusicChanged(musicModels.get().data?.queue?.get(0))
                        }
                        // The next-song label and the count are refreshed even when the current
                        // song did not change.
                        updateNextSongName()
                        lrcControlView.setOrderedNum(musicModels.get().data?.queue?.size?.toString())
                    }
                }

                // Errors, including failed Results routed here from onSuccess, are only printed.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Hides the leave-seat and mute buttons, which apply only to seated users.
     */
    private fun showNotOnSeatStatus() {
        leaveMicIV.visibility = View.GONE
        muteIV.visibility = View.GONE
    }

    /**
     * Shows the leave-seat and mute buttons once the local user holds a seat.
     */
    private fun showOnSeatStatus() {
        leaveMicIV.visibility = View.VISIBLE
        muteIV.visibility = View.VISIBLE
    }

    /**
     * Teardown order: reset the lyric view, leave the room, and drop the room callback so nothing
     * updates a dying view. Then release the player and clear the three shared LiveData holders
     * before the base class runs.
     */
    override fun onDestroy() {
        lrcControlView.lrcView.reset()
        RoomManager.Instance(this).leaveRoom()
        RoomManager.Instance(this).removeRoomEventCallback(mRoomEventCallback)
        if (mMusicPlayer != null) {
            mMusicPlayer!!.unregisterPlayerObserver()
            mMusicPlayer!!.destory()
            mMusicPlayer = null
        }
        RoomInfoLiveData.clearData()
        LeaveRoomLiveData.clearData()
        UserWheatLiveData.clearData()
        super.onDestroy()
    }

    /**
     * Looks in the cached room user list first; only a miss triggers a network request for that
     * single id.
     */
    private fun checkUserInfo(id: String) {
        val roomUserInfoList: ArrayList<UserInfoListItem> = UserInfoListCache.getRoomUserInfoList()
        val map: UserInfoListItem? = roomUserInfoList.firstOrNull { id == it.id }
        if (map == null) {
            lastMsgUserIdArr.clear()
            lastMsgUserIdArr.add(id)
            getUserInfoList(lastMsgUserIdArr, id)
        } else {
            updateAdapterItemUser(map)
        }
    }

    /**
     * The response is handled by MediaRoomUserInfoListCallback together with the id it was fetched
     * for.
     */
    private fun getUserInfoList(arrayList: ArrayList<String?>?, id: String) {
        EasyHttp.get(this)
            .api(UserInfoListApi(arrayList))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomUserInfoListCallback(id, this))
    }

    /**
     * Pending gift animations, oldest first; startGiftAnim removes a task just before posting it.
     */
    val animTaskList: ArrayList<Runnable?> = ArrayList()
    /**
     * SVGA parser bound to the context from ContextProvider rather than to this activity.
     */
    var sParser: SVGAParser = SVGAParser(ContextProvider.getContext())
    /**
     * Message code the handler uses to try the next gift animation.
     */
    val WHAT_GIFT_ANIM: Int = 100
    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so its
     * messages run on the main looper.
     */
    var mLiveHandler: LiveHandler? = LiveHandler()

    /**
     * Turns KTV on locally. It creates the RTC media player used by each song's player, pulls the
     * queue and shows the lyric control, and in voice rooms it swaps the grid for a horizontal row
     * of small speaker items.
     */
    fun openKtv() {
        KTVOpen = true
        mPlayer = RoomManager.Instance(this).rtcEngine.createMediaPlayer()

        // The queue result is delivered later on the main thread, so the small adapter set up
        // below is in place before any song from it starts.
        syncMusics()
        startKtv.setImageResource(R.drawable.stop_ktv)
        lrcControlView.setVisibility(View.VISIBLE)
        if (voiceRoom) {
            // The small adapter is built once, from the grid adapter's rows, the seat count and
            // whether the local user is a listener. Later openings refill it from the grid and
            // copy the need-seat flag, so both lists agree.
            if (mRoomSpeakerSmallAdapter == null) {
                val mine: AgoraMember? = RoomManager.Instance(this).mine
                mRoomSpeakerSmallAdapter = RoomSpeakerSmallAdapter(
                    mRoomSpeakerAdapter?.getData(),
                    RoomManager.Instance(this).getWheatTotalNum(),
                    mine?.role === AgoraMember.Role.Listener,
                    onItemClickListener
                )
                mRoomSpeakerSmallAdapter!!.setOnAttachListener {
                    member, view, position -> dealMineTips(member, view, position)
                }
            } else {
                mRoomSpeakerSmallAdapter!!.reAddItems(
                    mRoomSpeakerAdapter?.getData() ?: ArrayList<AgoraMember>()
                )
                if (mRoomSpeakerAdapter != null) {
                    mRoomSpeakerSmallAdapter!!.setNeedWheatIcon(mRoomSpeakerAdapter!!.needWheatIcon)
                }
            }

            // The small items are laid out in one horizontal row.
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvSpeakers.setLayoutManager(layoutManager)
            rvSpeakers.adapter = mRoomSpeakerSmallAdapter
        }
    }

    /**
     * Reverses openKtv. It releases both players and clears the lyrics and the current song, and
     * in voice rooms it copies the small list's rows and need-seat flag back into the grid
     * adapter, shown three per row.
     */
    fun closeKtv() {
        // Cleared first so that any list update during teardown goes to the grid adapter.
        KTVOpen = false
        mPlayer?.destroy()
        mPlayer = null

        if (mMusicPlayer != null) {
            mMusicPlayer!!.stop()
            mMusicPlayer!!.unregisterPlayerObserver()
            mMusicPlayer!!.destory()
            mMusicPlayer = null
        }
        lrcControlView.lrcView.reset()
        // Tells RoomManager there is no current song, matching the stopped playback.
        RoomManager.Instance(this).onMusicEmpty()


        startKtv.setImageResource(R.drawable.start_ktv)
        lrcControlView.setVisibility(View.GONE)
        if (voiceRoom) {
            if (mRoomSpeakerAdapter != null) {
                mRoomSpeakerAdapter!!.reAddItems((mRoomSpeakerSmallAdapter?.getData())
                    ?: ArrayList<AgoraMember>())
            }
            if (mRoomSpeakerSmallAdapter != null) {
                mRoomSpeakerAdapter?.setNeedWheatIcon(mRoomSpeakerSmallAdapter!!.needWheatIcon)
            }
            rvSpeakers.setLayoutManager(GridLayoutManager(this, 3))
            rvSpeakers.setAdapter(mRoomSpeakerAdapter)
        }
    }

    /**
     * Returns the item view type at the given position in the active adapter, not an index, and 0
     * when the adapter is missing; onItemClick treats 1 as the need-seat slot.
     */
    private fun getPosition(position: Int): Int {
        return if (voiceRoom) {
            (if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.getItemViewType(position) ?: 0
            } else {
                mRoomSpeakerAdapter?.getItemViewType(position) ?: 0
            })
        } else {
            roomVideoAdapter?.getItemViewType(position) ?: 0
        }
    }

    /**
     * 添加某项到集合
     */
    private fun addData(member: AgoraMember?, payload: String? = null) {
        // Null members are ignored; the payload is passed to the adapter, and the audio and
        // speaking updates use "audio".
        member ?: return
        if (voiceRoom) {
            if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.addItem(member, payload)
            } else {
                mRoomSpeakerAdapter?.addItem(member, payload)
            }
        } else {
            roomVideoAdapter?.addItem(member, payload)
        }
    }

    /**
     * Removes the member from the active adapter only; the other list catches up when KTV is
     * toggled and rows are copied across.
     */
    private fun deleteData(member: AgoraMember) {
        if (voiceRoom) {
            if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.deleteItem(member)
            } else {
                mRoomSpeakerAdapter?.deleteItem(member)
            }
        } else {
            roomVideoAdapter?.deleteItem(member)
        }
    }

    /**
     * Writes the flag to the active adapter only; openKtv and closeKtv copy it to the other one.
     */
    private fun setNeedWheatIcon(isMine: Boolean) {
        if (voiceRoom) {
            if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.setNeedWheatIcon(isMine)
            } else {
                mRoomSpeakerAdapter?.setNeedWheatIcon(isMine)
            }
        } else {
            roomVideoAdapter?.setNeedWheatIcon(isMine)
        }
    }

    /**
     * Refreshes only members that already have a row and ignores unknown ids. For the local user,
     * RoomManager's member object is refreshed rather than the one passed in.
     */
    private fun onAudioChange(isMine: Boolean, member: AgoraMember) {
        val position = if (voiceRoom) {
            (if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.checkItemExitByUserId(member.id) ?: -1
            } else {
                mRoomSpeakerAdapter?.checkItemExitByUserId(member.id) ?: -1
            })
        } else {
            roomVideoAdapter?.checkItemExitByUserId(member.id) ?: -1
        }

        if (isMine) {
            val mine: AgoraMember? = RoomManager.Instance(this).mine
            if (position != -1) {
                addData(mine, "audio")
            }
        } else {
            if (position != -1) {
                addData(member, "audio")
            }
        }
    }

    /**
     * Appends the rows of the active adapter to members, and leaves members unchanged when the
     * adapter or its data is missing.
     */
    private fun getSpeaker(members: ArrayList<AgoraMember>) {
        if (voiceRoom) {
            if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.data?.let { members.addAll(it) }
            } else {
                mRoomSpeakerAdapter?.data?.let { members.addAll(it) }
            }
        } else {
            roomVideoAdapter?.data?.let { members.addAll(it) }
        }
    }

    /**
     * Sets the fetched user details on the matching row and re-adds that row so the adapter
     * redraws it; users without a row are skipped.
     */
    fun updateAdapterItemUser(user: UserInfoListItem) {
        val position =
            (if (voiceRoom) {
                (if (KTVOpen) {
                    mRoomSpeakerSmallAdapter?.checkItemExitByUserId(user.id) ?: -1
                } else {
                    mRoomSpeakerAdapter?.checkItemExitByUserId(user.id) ?: -1
                })
            } else {
                roomVideoAdapter?.checkItemExitByUserId(user.id) ?: -1
            })

        if (position != -1) {
            val item = if (voiceRoom) {
                (if (KTVOpen) {
                    mRoomSpeakerSmallAdapter?.getItemData(position)
                } else {
                    mRoomSpeakerAdapter?.getItemData(position)
                })
            } else {
                roomVideoAdapter?.getItemData(position)
            }
            item?.let {
                it.user = user
                addData(it)
            }
        }
    }

    /**
     * Redraws the whole active list only; the inactive adapter is not touched.
     */
    private fun notifyDataSetChanged() {
        if (voiceRoom) {
            if (KTVOpen) {
                mRoomSpeakerSmallAdapter?.notifyDataSetChanged()
            } else {
                mRoomSpeakerAdapter?.notifyDataSetChanged()
            }
        } else {
            roomVideoAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Marks speaking members and returns early when no speakers are listed. With isMine, the local
     * member is flagged and refreshed if it has a row. Otherwise, each listed speaker whose id
     * appears in list is flagged and refreshed with the "audio" payload. Nothing here clears the
     * flag.
     */
    private fun updateSpeakerStatus(isMine: Boolean, list: ArrayList<AgoraMember?>?) {
        val members: ArrayList<AgoraMember> = ArrayList<AgoraMember>()
        getSpeaker(members)
        if (members.isEmpty()) {
            return
        }
        Log.e("SpeakerStatus,list", list.toString())
        Log.e("SpeakerStatus,members", members.toString())
        if (isMine) {
            val mine: AgoraMember? = RoomManager.Instance(this).mine
            val position =
                if (voiceRoom) {
                    if (KTVOpen) {
                        mRoomSpeakerSmallAdapter?.checkItemExitByUserId(mine?.id) ?: -1
                    } else {
                        mRoomSpeakerAdapter?.checkItemExitByUserId(mine?.id) ?: -1
                    }
                } else {
                    roomVideoAdapter?.checkItemExitByUserId(mine?.id) ?: -1
                }

            mine?.currentIsSpeak = true
            if (position != -1) {
                addData(mine, "audio")
            }
        } else {
            // Entries of list are dereferenced with !!, so every entry must be non-null.
            val userIds: MutableList<String?> = ArrayList()
            list?.forEach {
                Log.e("SpeakerStatus,until", it!!.id)
                userIds.add(it.id)
            }
            // Example: with rows for users 1, 2 and 3 and list ids 2 and 5, only user 2 is
            // updated.
            val beupdated: List<AgoraMember> = members.filter { member ->
                userIds.contains(member.id)
            }

            val iterator = beupdated.iterator()
            while (iterator.hasNext()) {
                val member: AgoraMember = iterator.next()
                member.currentIsSpeak = true
                addData(member, "audio")
            }
        }
    }

    /**
     * Sends a GET to join the room; the callback takes over once the server replies.
     */
    private fun joinRoomInfo() {
        EasyHttp.get(this).api(JoinRoomApi(mRoomId))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomJoinRoomCallback(this))
    }

    /**
     * Posts a seat request (isUp true) or a leave (false) as JSON with the room id, user id and
     * mic state; isReUp is only passed on to the callback.
     */
    fun userWheat(isUp: Boolean, isReUp: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map.put("roomId", mRoomId)
        map.put("up", isUp)
        map.put("userId", UserCache.getInstance().id)
        // A selected mute button means the mic is live, so it is sent as NORMAL, and otherwise as
        // VOICE_MUTE.
        map.put(
            "wheatUserStatus",
            if (muteIV.isSelected) "NORMAL" else "VOICE_MUTE"
        )

        EasyHttp.post(this).api(UserWheatApi()).json(map)
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomUserWheatCallback(this, isUp, isReUp))
    }

    /**
     * Posts the requested KTV state; the callback receives the same status.
     */
    private fun switchKStatus(status: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map.put("roomId", mRoomId)
        map.put("singing", status)
        EasyHttp.post(this).api(KTVSingingApi()).json(map)
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomSwitchKStatusCallback(status, this))
    }

    /**
     * Queues a gift animation for a non-empty URL and sends the handler a message, passing count
     * on to MediaRoomGiftPlayer. While another animation runs, the new task waits in animTaskList.
     */
    fun playReciveGift(url: String?, count: Int) {
        if (url == null || url.isEmpty()) return
        // The task launches the gift player on the main dispatcher when startGiftAnim posts it.
        animTaskList.add(Runnable {
            CoroutineScope(Dispatchers.Main).launch {
                MediaRoomGiftPlayer(this@MediaRoomActivity, url, count).play()
            }
        })
        mLiveHandler?.sendEmptyMessage(WHAT_GIFT_ANIM)
    }

    private fun initSvgaView() {
        giftAnimView.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            // Clearing the flag and sending the handler message starts the next queued gift, if
            // there is one, so the queue drains one animation per finish.
            override fun onFinished() {
                isAniming = false
                mLiveHandler?.sendEmptyMessage(WHAT_GIFT_ANIM)
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }

    /**
     * Handles WHAT_GIFT_ANIM by offering the head of the queue to startGiftAnim; an empty queue
     * ends the chain.
     */
    inner class LiveHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_GIFT_ANIM) {
                if (animTaskList.isEmpty()) return
                val animTask = animTaskList[0]
                startGiftAnim(animTask)
            }
        }
    }

    /**
     * Dequeues and runs one task unless another animation is playing; a refused task stays at the
     * head until the next finish message. Example: gifts A and B arrive together, A runs while B
     * waits, and A's onFinished starts B.
     */
    private fun startGiftAnim(animTask: Runnable?) {
        if (isAniming) return

        animTaskList.remove(animTask)
        isAniming = true
        giftAnimView.post(animTask)
    }

    /**
     * PERMISSION_REQ pairs the request in checkPermissions with its result in
     * onRequestPermissionsResult.
     */
    companion object {
        private const val PERMISSION_REQ = 1
        /**
         * Camera, microphone and external-storage write access; all three are required to enter.
         */
        protected val PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Called by the small adapter when a row attaches; only the local user's row gets the seat
     * tip.
     */
    fun dealMineTips(member: AgoraMember?, view: View, position: Int) {
        member?.let { member ->
            if (member.id == RoomManager.Instance(this@MediaRoomActivity).mine?.id) {
                showWheatTips(view, position)
            }
        }
    }

    /**
     * After a 2-second delay, anchors a tooltip below the child of rvSpeakers at position and
     * dismisses it 3 seconds after showing it. toolTips is kept after dismissal, so later calls
     * skip it and the tip shows at most once per activity.
     */
    private fun showWheatTips(view: View, position: Int) {
        mLiveHandler?.postDelayed(Runnable {
            viewBinding?.let { view ->
                view.rvSpeakers?.let { rvSpeakers ->
                    if (view.rvSpeakers != null && toolTips == null) {
                        // The child index is the position passed in by the adapter, so the anchor
                        // is that child of rvSpeakers.
                        toolTips = Tooltip.Builder(rvSpeakers.getChildAt(position))
                            .setCancelable(true)
                            .setArrow(R.drawable.icon_arrow_up_red)
                            .setArrowHeight(R.dimen.dimen_10)
                            .setArrowWidth(R.dimen.dimen_20)
                            .setBackgroundColor(
                                resources.getColor(R.color.color_fb5853)
                            ).setText("您在这个位置，可以开始说话聊天啦～")
                            .setTextSize(14f).setTextColor(Color.parseColor("#FFFFFF"))
                            .setMaxWidth(resources.getDimensionPixelOffset(R.dimen.dimen_180))
                            .setPadding(SizeUtils.dp2px(10f))
                            .setGravity(Gravity.BOTTOM)
                            .setCornerRadius(R.dimen.dimen_12)
                            .build()

                        toolTips?.let { tip ->
                            tip.show()
                        }
                        mLiveHandler?.postDelayed(Runnable {
                            toolTips?.let { tip ->
                                if (tip.isShowing()) {
                                    tip.dismiss()
                                }
                            }
                        }, 3 * 1000)

                    }
                }
            }
        }, 2 * 1000)
    }

    /**
     * Returns the cached SVGA file for path, or downloads it through Glide, moves it into the
     * cache with FileUtil and returns the downloaded File. Glide's blocking get() must not be
     * called on the main thread, and any exception yields null.
     */
    fun downloadSVGA(path: String): File? {
        try {
            var file: File? = FileUtil.getSVGAFile(path)
            if (file != null) {
                return file
            } else {
                val f = Glide.with(ContextProvider.getContext())
                    .downloadOnly()
                    .load(path)
                    .submit()
                    .get() as File
                FileUtil.moveSVGAFile(f, path)
                file = f
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Works like the gift button, but also passes the chosen user id under "userid".
     */
    private fun sendGift(userId: String?) {
        val members: java.util.ArrayList<AgoraMember> = java.util.ArrayList<AgoraMember>()
        getSpeaker(members)
        if (!members.isEmpty()) {
            val intent = Intent(this@MediaRoomActivity, RoomGiftActivity::class.java)
            intent.putExtra("id", mRoomId)
            intent.putExtra("userid", userId)
            intent.putParcelableArrayListExtra("data", members)
            startActivity(intent)
        } else {
            ToastUtils.showLong("当前无主播")
        }
    }

    /**
     * Posts a RemoveWheatApi request with the room id and user id; a null id from a non-numeric
     * string is skipped.
     */
    private fun removeWheat(userId: Int?) {
        if (userId == null) return
        EasyHttp.post(this).api(RemoveWheatApi(mRoomId, userId))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomRemoveWheatCallback(this))
    }

    /**
     * Calls changeCurrentUserRole(false) when the bean's userId matches the local member; beans
     * about other users are ignored here.
     */
    private fun updateRoomUsersState(bean: RemoveWheatBean) {
        val mine = RoomManager.Instance(this@MediaRoomActivity).mine
        if (bean.userId == mine?.id) {
            RoomManager.Instance(this@MediaRoomActivity).changeCurrentUserRole(false)
        }
    }

    /**
     * Posts a RemoveUserApi request with the room id and user id; a null id is skipped.
     */
    private fun removeUser(userId: Int?) {
        if (userId == null) return
        EasyHttp.post(this).api(RemoveUserApi(mRoomId, userId))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomRemoveUserCallback(this))
    }

    /**
     * Posts a ReplaceOwnerApi request with the room id and user id; a null id is skipped.
     */
    private fun replaceOwner(userId: Int?) {
        if (userId == null) return
        EasyHttp.post(this).api(ReplaceOwnerApi(mRoomId, userId))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(MediaRoomReplaceOwnerCallback(this))
    }


    override fun onClick(v: View) {
    }
}
