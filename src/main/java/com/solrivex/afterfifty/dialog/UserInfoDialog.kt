/*
 * Shows a centred dialog with a member's avatar, name, gender and age, levels and distance, above
 * a three-column grid of actions. The actions depend on whether the member is the current user and
 * whether the current user owns the room. setData stores the owner id, the viewed member and the
 * current user. onInitViews builds the grid and then runs initData on those stored values, while
 * later setData calls rebuild the dialog directly. initData fills basic fields from the member,
 * and loadUserInfo then overwrites them from the local user cache or from an asynchronous
 * UserInfoApi request. Tapping an item hands its UserOperateBean to onClickCallback, whose type
 * code tells the caller which action was picked.
 */
package com.solrivex.afterfifty.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.ObjectsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.api.UserInfoApi
import com.solrivex.afterfifty.common.EasyHttpHelper
import com.solrivex.afterfifty.common.bean.AgoraMember
import com.solrivex.afterfifty.common.bean.UserInfoListItem
import com.solrivex.afterfifty.common.bean.UserOperateBean
import com.solrivex.afterfifty.common.cache.UserCache
import com.solrivex.afterfifty.databinding.DialogUserInfoBinding
import com.solrivex.afterfifty.utils.Utils
import com.solrivex.base.dialog.BaseBindingDialog
import com.solrivex.glide.util.GlideUtils
import com.solrivex.network.easyhttp.model.HttpData

class UserInfoDialog(val mContext: FragmentActivity) :
    BaseBindingDialog<DialogUserInfoBinding>(mContext) {
    /**
     * Runs with the tapped bean as receiver. The default does nothing, so taps are ignored until a
     * caller assigns it.
     */
    var onClickCallback: UserOperateBean.() -> Unit = {}
    private val list = arrayListOf<UserOperateBean>()
    private var mAdapter: UserOperateAdapter? = null
    private var ownerId = -1;
    private var userData: AgoraMember? = null;
    private var mineData: AgoraMember? = null;
    override fun getLayoutRes() = R.layout.dialog_user_info

    override fun onInitViews(savedInstanceState: Bundle?) {
        initWindow(0.9f, 0f, Gravity.CENTER)
        // The adapter's divider logic assumes exactly three columns, so the two must change
        // together.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        if (mAdapter == null) mAdapter = UserOperateAdapter()
        viewBinding.recyclerView.adapter = mAdapter
        // list and the adapter rows are built in the same order, so the clicked position indexes
        // list directly.
        mAdapter?.setOnItemClickListener { _, _, position ->
            onClickCallback(list[position])
        }
        // Uses whatever setData stored before the dialog was shown; if setData was never called,
        // both members are null and the grid stays empty.
        initData(ownerId, userData, mineData)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    private fun initData(ownerId: Int, data: AgoraMember?, mMine: AgoraMember?) {
        if (data == null || mMine == null) return
        try {
            // Cleared first so repeated calls rebuild the actions instead of appending duplicates.
            list.clear()
            GlideUtils.loadImg(
                mContext,
                data.user.avatar,
                viewBinding.ivAvatar
            )
            viewBinding.tvName.text = data.user.nickname
            viewBinding.genderAgeView.setData(data.user.sex ?: 1, data.user.age ?: 50)
            // This is the current user's own card, which offers only the mute toggle, hang up and
            // profile.
            if (ObjectsCompat.equals(mMine, data)) {
                loadUserInfo(true, data.id.toIntOrNull())
                if (ownerId.toString() == mMine.id) {
                    viewBinding.tvRoomOwner.visibility = View.VISIBLE
                } else {
                    viewBinding.tvRoomOwner.visibility = View.GONE
                }
                // A muted user (isMuted == 1) is offered unmute (type 7), and anyone else is
                // offered mute (type 6).
                if (mMine.isMuted == 1) {
                    list.add(UserOperateBean(data, R.drawable.icon_unmute_logo, "开启声音", 7))
                } else {
                    list.add(UserOperateBean(data, R.drawable.icon_mute_logo, "开启静音", 6))
                }
                list.add(UserOperateBean(data, R.drawable.icon_hangup_on, "结束通话", 8))
                list.add(UserOperateBean(data, R.drawable.icon_user_logo, "个人主页", 1))
            } else {
                loadUserInfo(false, data.id.toIntOrNull())
                if (ownerId.toString() == data.id) {
                    viewBinding.tvRoomOwner.visibility = View.VISIBLE
                } else {
                    viewBinding.tvRoomOwner.visibility = View.GONE
                }
                list.add(UserOperateBean(data, R.drawable.icon_gift_logo, "送个礼物", 0))
                list.add(UserOperateBean(data, R.drawable.icon_user_logo, "个人主页", 1))
                list.add(UserOperateBean(data, R.drawable.icon_hi_logo, "打招呼", 2))
                // Only the room owner gets the moderation actions on someone else's card. That
                // turns three items into six, or two full rows.
                if (ownerId.toString() == mMine.id) {
                    list.add(
                        UserOperateBean(data, R.drawable.icon_hangup_on, "请他下麦", 3)
                    )
                    list.add(
                        UserOperateBean(data, R.drawable.icon_kick_logo, "踢出房间", 4)
                    )
                    list.add(
                        UserOperateBean(
                            data,
                            R.drawable.icon_transfer_own_logo,
                            "移交房主",
                            5
                        )
                    )
                }
            }
            mAdapter?.setList(list)
        } catch (e: Exception) {
            // Any exception while binding is printed and swallowed, so the dialog keeps whatever
            // was filled before it.
            e.printStackTrace()
        }
    }

    private fun loadUserInfo(isMine: Boolean, userId: Int?) {
        // A null id here comes from a member id that is not numeric; the card then keeps the
        // fields set from AgoraMember.
        if (userId == null) return
        if (isMine) {
            // The current user's profile comes from the local UserCache, so no request is made and
            // userId is not used in this branch.
            UserCache.getInstance().cache.apply {
                GlideUtils.loadImg(
                    mContext,
                    avatar,
                    viewBinding.ivAvatar
                )
                viewBinding.tvName.text = nickname
                viewBinding.genderAgeView.setData(sex, age)
                viewBinding.lvlHonor.setData(honorLv)
                viewBinding.lvCharm.setData(charmLv)
                // A missing distance is formatted as 0.
                viewBinding.tvDistance.text = Utils.getDistance(mContext, (this.distance ?: 0).toDouble())
            }
        } else {
            EasyHttp.get(mContext).api(UserInfoApi(userId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(object : OnHttpListener<HttpData<UserInfoListItem>> {
                    // On failure the fields keep the values set from AgoraMember in initData.
                    override fun onFail(e: Exception?) {}
                    override fun onSucceed(result: HttpData<UserInfoListItem>?) {
                        // A null response or null data leaves the card unchanged.
                        result?.data ?: return
                        result.data.apply {
                            GlideUtils.loadImg(
                                mContext,
                                avatar,
                                viewBinding.ivAvatar
                            )
                            viewBinding.tvName.text = nickname
                            viewBinding.genderAgeView.setData(sex ?: 1, age ?: 51)
                            viewBinding.lvlHonor.setData(honorLv)
                            viewBinding.lvCharm.setData(charmLv)
                            viewBinding.tvDistance.text =
                                Utils.getDistance(mContext, (this.distance ?: 0).toDouble())
                        }
                    }
                })

        }
    }

    fun setData(ownerId: Int, data: AgoraMember, mMine: AgoraMember) {
        this.ownerId = ownerId;
        this.userData = data;
        this.mineData = mMine;
        // Before the views exist, list is empty and onInitViews will call initData itself. Once
        // the dialog has been filled, new data refreshes it here instead.
        if (!list.isNullOrEmpty()) initData(ownerId, data, mMine)
    }

    /**
     * Binds each action's icon and title and hides grid dividers at the edges. It relies on the
     * three-column GridLayoutManager set in onInitViews.
     */
    private class UserOperateAdapter :
        BaseQuickAdapter<UserOperateBean, BaseViewHolder>(R.layout.item_user_operate_layout) {
        override fun convert(holder: BaseViewHolder, item: UserOperateBean) {
            GlideUtils.loadImg(
                context,
                item.imgRes,
                holder.getView<ImageView>(R.id.ivLogo)
            )
            holder.getView<TextView>(R.id.tvTitle).text = item.title
            val hView = holder.getView<View>(R.id.hLine)
            val vView = holder.getView<View>(R.id.vLine)
            // no vertical divider in the last column, no horizontal divider in the last row
            if (holder.layoutPosition % 3 == 2) {
                vView.visibility = View.GONE
            } else {
                vView.visibility = View.VISIBLE
            }
            // With 5 items the last row is (5 - 1) / 3 = 1, so positions 3 and 4 lose the
            // horizontal line. Position 2 keeps its horizontal line but loses the vertical one,
            // because 2 % 3 == 2.
            if (holder.layoutPosition / 3 == (data.size - 1) / 3) {
                hView.visibility = View.GONE
            } else {
                hView.visibility = View.VISIBLE
            }
        }
    }
}
