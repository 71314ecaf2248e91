/*
 * Binds a room's user list made of two row kinds: title rows and user rows. Title rows take their
 * text from the item's nickname. User rows show avatar, name, gender-age, honor and charm levels
 * and a distance label. The layout for each kind is registered in init, and convert branches on
 * holder.itemViewType to fill the matching views.
 */
package com.solrivex.afterfifty.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.UserInfoListItem
import com.solrivex.base.view.GenderAgeView
import com.solrivex.base.view.LevelView
import com.solrivex.base.view.MediumBoldTextView
import com.solrivex.base.view.xfer.XfermodeImageView
import com.solrivex.glide.util.GlideUtils
import java.text.DecimalFormat

class RoomUserListAdapter(val ownerId: Int) :
    BaseMultiItemQuickAdapter<UserInfoListItem, BaseViewHolder>(null) {

    companion object {
        const val TYPE_USER_LIST_TITLE = 0
        const val TYPE_USER_LIST_ITEM = 1
    }

    init {
        addItemType(TYPE_USER_LIST_TITLE, R.layout.item_uset_list_title)
        addItemType(TYPE_USER_LIST_ITEM, R.layout.item_uset_list_layout)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoListItem) {
        if (holder.itemViewType == TYPE_USER_LIST_TITLE) {
            holder.getView<MediumBoldTextView>(R.id.tvTitle).text = item.nickname
        } else {
            GlideUtils.loadImg(
                context,
                item.avatar,
                holder.getView<XfermodeImageView>(R.id.ivAvatar)
            )
            val tvRoomOwner = holder.getView<TextView>(R.id.tvRoomOwner)
            // If ownerId is 0 or below, no row shows the badge. An id that does not parse as Int
            // never matches.
            if (ownerId > 0 && item.id.toIntOrNull() == ownerId) {
                tvRoomOwner.visibility = View.VISIBLE
            } else {
                tvRoomOwner.visibility = View.GONE
            }
            holder.getView<TextView>(R.id.tvName).text = item.nickname

            holder.getView<GenderAgeView>(R.id.genderAgeView)
                .setData(item.sex ?: 1, item.age ?: 50)
            holder.getView<LevelView>(R.id.lvlHonor).setData(item.honorLv)
            holder.getView<LevelView>(R.id.lvCharm).setData(item.charmLv)
            holder.getView<TextView>(R.id.tvDistance).text =
                getDistance(context, (item.distance ?: 0).toDouble())
        }
    }

    // 距离
    fun getDistance(context: Context, distance: Double): String {
        // Values below 1000 are truncated to an integer, so 999.9 shows 999. Larger values are
        // divided by 1000 and shown with one decimal, so 1530 gives 1.5. If a format call throws,
        // the label reads "0.0".
        return try {
            if (distance < 1000) {
                context.getString(R.string.fragment_recommend_12_1)
                    .format(distance.toInt())
            } else {
                context.getString(R.string.fragment_recommend_12)
                    .format(DecimalFormat("0.0").format(distance / 1000))
            }
        } catch (e: Exception) {
            "0.0"
        }
    }

}
