/*
 * Shows a live room's members as one list split into titled groups. initViews reads the room and
 * owner ids from the intent, wires the two close targets, builds the adapter in initUserList and
 * then requests the members once. initUserList must run before getData so the adapter exists when
 * the response arrives. reGroupUserList flattens the response into a title row followed by its
 * users, first for wheatUsers and then for onlineUsers, and the result replaces the adapter's
 * list. Tapping a row opens that user's home page.
 */
package com.solrivex.afterfifty.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.activity.base.BaseBindingActivity
import com.solrivex.afterfifty.adapter.RoomUserListAdapter
import com.solrivex.afterfifty.api.RoomUserListApi
import com.solrivex.afterfifty.common.EasyHttpHelper
import com.solrivex.afterfifty.common.bean.UserInfoListItem
import com.solrivex.afterfifty.common.model.RoomUserListModel
import com.solrivex.afterfifty.databinding.ActivityRoomUserListBinding
import com.solrivex.network.easyhttp.model.HttpData

/**
 * 房间成员列表
 */
class RoomUserListActivity : BaseBindingActivity<ActivityRoomUserListBinding>() {

    private var mAdapter: RoomUserListAdapter? = null
    private var mRoomId: Int = 0

    private var mOwnerId = 0

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra leaves -1, and that value is then sent as the room id in the request.
        mRoomId = intent.getIntExtra("id", -1)
        mOwnerId = intent.getIntExtra("owner_id", -1)

        viewBinding.vTop.setOnClickListener(this)
        viewBinding.ivClose.setOnClickListener(this)

        initUserList()
        getData()
    }

    private fun initUserList() {
        viewBinding.rvUserList.layoutManager = LinearLayoutManager(this)
        // The adapter is created only once and takes the owner id, so the intent must already have
        // been read.
        if (mAdapter == null) {
            mAdapter = RoomUserListAdapter(mOwnerId)
        }
        viewBinding.rvUserList.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_item)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@RoomUserListActivity, UserHomePageActivity::class.java)
            // The row's string id is parsed with toIntOrNull, so a non-numeric id gives null
            // instead of throwing.
            intent.putExtra("userid", mAdapter?.getItem(position)?.id?.toIntOrNull())
            startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the close icon and the top area simply finish the activity.
            R.id.ivClose,
            R.id.vTop -> {
                finish()
            }
        }
    }

    fun getData() {
        EasyHttp.get(this)
            .api(RoomUserListApi(mRoomId))
            .interceptor(EasyHttpHelper.checkInterceptor())
            .request(object : HttpCallback<HttpData<RoomUserListModel>>(this) {
                override fun onSucceed(result: HttpData<RoomUserListModel>?) {
                    super.onSucceed(result)
                    if (null != result) {
                        // A null result is ignored and leaves the current list as it is. A result
                        // whose data is null still goes through reGroupUserList and ends in an
                        // empty list.
                        reGroupUserList(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // On failure the list is cleared, so the adapter shows the empty view set in
                    // initUserList.
                    mAdapter?.setList(null)
                }

            })
    }

    private fun reGroupUserList(model: RoomUserListModel?) {
        val newList = mutableListOf<UserInfoListItem>()
        if (null != model) {
            //嘉宾
            if (!model.wheatUsers.isNullOrEmpty()) {
                // Title rows reuse UserInfoListItem, with the group label as nickname and id "-1".
                // For example, three users give the label 热聊用户(3) followed by those users.
                var group = "热聊用户(${model.wheatUsers.size})"
                newList.add(
                    UserInfoListItem(
                        nickname = group,
                        id="-1"
                    )
                )
                // Null entries are dropped here. onlineUsers below is added without this
                // filtering.
                newList.addAll(model.wheatUsers.filterNotNull())
            }

            //在线观众
            if (!model.onlineUsers.isNullOrEmpty()) {
                var group = "在线观众(${model.onlineUsers.size})"
                newList.add(
                    UserInfoListItem(
                        nickname = group,
                        id="-1"
                    )
                )
                newList.addAll(model.onlineUsers)
            }

        }
        // A null model gives an empty list. Each empty group is left out together with its title
        // row.
        mAdapter?.setList(newList)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_room_user_list
    }
}
