package com.solrivex.afterfifty.manager.socket

/**
 * Action codes that prefix socket messages; only some are handled in MsgDispatchCenter, and the
 * rest travel only in SocketMessageEvent.
 */
object SocketClientId {

    //礼物广播
    const val GIVING_GIFT = 10001
    //超级送礼 暂时也归在这里
    const val SUPER_GIVING_GIFT = 11000
    //普通送礼送礼
    const val KIND_GIVING_GIFT = 10005
    //新的房间消息 项
    const val NEW_ROOM_INFO = 10004
    //房间关闭
    const val REMOVE_ROOM = 10204
    //新的用户加入房间
    const val NEW_ROOM_JOIN = 10006
    //新的好友申请
    const val NEW_FRIEND_REQUEST = 10101
    //房间本地通用消息
    const val NEW_FRIEND_REQUEST_EVENT = -1005
    //K 歌房开麦中
    const val KTV_START = 10202
    //新的K 歌订单
    const val NEW_KTV_SONG_ORDER = 10201
    //到自己的麦位上
    const val TO_WHEAT = 100003
    //房主进入房间改变
    const val CHANGE_OWNER = 10203
    //被抱下麦位
    const val REMOVE_WHEAT = 10205
    //成功进入麦位
    const val UP_WHEAT = 10206
    //主播有密流
    const val ROOM_HAS_WHEAT_STREAM = 100005
    //主播有流
    const val ROOM_HAS_WHEAT = 100004
    //邀请粉丝上麦
    const val IM_INVITE_FANS = 100009

    // ------------------------------------PK------------------------------------
    //PK房间消息
    const val WHEAT_UPDATE_STATUS = 100010
    //PK房间推流
    const val ROOM_INFO_PUSH = 100013
    //PK房间拉流
    const val ROOM_WHEAT_PULL=100008
    //用户发起PK请求
    const val USER_SEND_PICK_REQUEST =130001
    //挑战PK
    const val PICK_INVITE =130002
    //PK房间用户下麦
    const val PICK_ROOM_USER_LEAVE_WHEAT =130003
    //PK结果失败
    const val USER_PICK_RESULT_FAIL =130005
    //PK结果成功
    const val USER_PICK_RESULT_SUCCESS =130006
    //PK推荐名单
    const val REFRESH_PICK_LIST = 130011
    //PK扣费成功
    const val PICK_NEXT_PAY_SUCCESS =130010
    //PK扣费失败
    const val PICK_NEXT_PAY_NOT_ENOUGH =130009
    //PK状态更新
    const val PICK_WHEAT_STATUS_UPDATEED =130023
    //PK房间拉流
    const val PICK_ROOM_WHEAT_PULL =130021
    //PK上麦
    const val PICK_TO_WHEAT =130022
    //PK房间拉主播流
    const val PICK_ROOM_HAS_WHEAT_STREAM =130024
    //PK成功开始连麦
    const val PICK_SUCCESS_MESSAGE =130025
    //PK加时
    const val PICKING_PLUS_TIME =130015
    //PK警告通知
    const val PICK_WARNING =130017
    //调用马甲混流失败
    const val MIXEDFLOW_ERROR =100012
    //警告通知
    const val ANCHOR_WARNING =200000
    //PK成功连麦   暂时作为PK 开始的指令
    const val AUCHOR_PICK_START =130004

    //挑战关闭指引
    const val PICK_RETURN_FIRST_GUIDE =130018

    //被邀请PK拒绝弹出
    const val INVITE_EXCEPTION_CLOSE_TO_ROOM =130019

    //邀请的上了用户麦位 主播没有
    const val INVITE_EXCEPTION_CLOSE_TO_USER =130020

    //PK推流
    const val PUSH_ROOM_PICK_WHEAT_INFO =130013

    // ------------------------------------PK------------------------------------


    //设置房管
    const val USER_SET_MANAGER = 110004

    //取消房管
    const val USER_REMOVE_MANAGER = 110005

    //虚拟掉麦
    const val USER_BANNED = 444444

    //直播间关闭
    const val ROOM_CLOSE = 110001

    //踢出直播间
    const val BE_KICK_LIVE_ROOM = 110006

    //邀请上麦
    const val INVITE_WHEAT = 110007

    //申请上麦
    const val NEW_CONNECT_WHEAT_APPLY = 110008

    //麦位情况改变
    const val WHEAT_STATUS_UPDATEED = 100011

    //房间禁麦/解禁麦
    const val ROOM_WHEAT_BAN = 100007

    //强制上麦
    const val FORCE_USER_ON_WHEAT = 110011

    //挑战异常通知
    const val ROOM_WARNING = 110000

    // ------------------------------------寂寞相亲------------------------------------
    //开始挑选
    const val PROGRAM_UPDATE = 120000

    //心动通知
    const val PROGRAM_CLOSE = 120001

    //我的相亲
    const val PROGRAM_COMMENTS_FEEDBACK = 120003

    //其他人 提交评论的消息
    const val PROGRAM_ORDER = 120004

    //寂寞相亲
    //打招呼1
    const val SAY_HELLO=11009
    //打招呼2
    const val SAY_HELLO_2=11010

    // ------------------------------------寂寞相亲------------------------------------

    // ------------------------------------人气榜相关接口------------------------------------
    //更新用户经验值
    const val USER_EXP=11008

    //公屏飘屏相关
    const val JOIN_ROOM_TALENT = 11011

    /**
     * Values must stay unique, since dispatch matches on the integer alone.
     */
    const val JOIN_ROOM_HONOR = 140000
    //挑选用户的收益相关
    const val ANCHOR_PICK_USER_EARNINGS =130016

    // ------------------------------------ pk 骚扰------------------------------------

    const val MOLEST = 110010


}
