/*
 * Caches the fetched room user list and refreshes the adapter entry for the one user this request
 * was made for.
 */
package com.solrivex.afterfifty.activity.media

import com.hjq.http.listener.HttpCallback
import com.solrivex.afterfifty.api.UserInfoListApi
import com.solrivex.afterfifty.common.bean.UserInfoListItem
import com.solrivex.afterfifty.common.cache.UserInfoListCache
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomUserInfoListCallback constructor(val userId:String,val mActivity: MediaRoomActivity) : HttpCallback<HttpData<UserInfoListApi.Bean>>(mActivity) {
    override fun onSucceed(result: HttpData<UserInfoListApi.Bean>) {
        super.onSucceed(result)
        val userInfoListItemList=result.data.items
        // All returned items are added to the room user cache before the search, whether or not
        // they match userId.
        UserInfoListCache.getRoomUserInfoList().addAll(userInfoListItemList)
        var user: UserInfoListItem?=null
        // The loop stops at the first item whose id equals userId, and if none matches, the
        // adapter is left alone.
        for (item in userInfoListItemList) {
           if(userId==item.id){
               user=item
               break
           }
        }
        user?.let {
            mActivity.updateAdapterItemUser(it)
        }
    }


    override fun onFail(e: Exception) {
        super.onFail(e)
    }
}
