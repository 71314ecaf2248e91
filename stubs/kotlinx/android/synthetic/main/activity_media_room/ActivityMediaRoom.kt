// Stand-in for the removed Kotlin Android Extensions plugin: the activity_media_room views MediaRoomActivity names.
package kotlinx.android.synthetic.main.activity_media_room

import android.app.Activity
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.manager.message.NewMessageListPanel
import com.solrivex.afterfifty.view.LrcControlView

/**
 * Each access looks the view up again and throws if the id is missing; the plugin cached views and
 * gave null instead.
 */
val Activity.blindDateIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.blindDateIV)
val Activity.giftAnimView: SVGAImageView get() = ActivityCompat.requireViewById<SVGAImageView>(this, R.id.giftAnimView)
val Activity.groupInRoomIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.groupInRoomIV)
val Activity.inviteIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.inviteIV)
val Activity.leaveMicIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.leaveMicIV)
val Activity.leaveRoomIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.leaveRoomIV)
val Activity.lrcControlView: LrcControlView get() = ActivityCompat.requireViewById<LrcControlView>(this, R.id.lrcControlView)
val Activity.messageIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.messageIV)
val Activity.msgPanel: NewMessageListPanel get() = ActivityCompat.requireViewById<NewMessageListPanel>(this, R.id.msgPanel)
val Activity.muteIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.muteIV)
val Activity.participantsNumIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.participantsNumIV)
val Activity.rvSpeakers: RecyclerView get() = ActivityCompat.requireViewById<RecyclerView>(this, R.id.rvSpeakers)
val Activity.sendGiftIV: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.sendGiftIV)
val Activity.startKtv: ImageView get() = ActivityCompat.requireViewById<ImageView>(this, R.id.startKtv)
