/*
 * Builds the home "recommend" tab, which shows three vertical room lists, a horizontal group strip
 * and a horizontal friend strip, all filled from network calls. initViews wires the click handlers
 * and pull-to-refresh, creates every list and adapter, and only then calls refreshData, because
 * the response callbacks write straight into those adapters. refreshData resets the shared page
 * counter and fires the room, group and friend requests. The first room page is split across the
 * three room lists, while load-more on the bottom list appends later pages. Tapping a group first
 * asks the server whether the user is a member, then opens either the group chat or a preview
 * screen.
 */
package com.solrivex.afterfifty.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.CreateRoomActivity;
import com.solrivex.afterfifty.activity.NotJoinedGroupActivity;
import com.solrivex.afterfifty.activity.SearchAllActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebActivity;
import com.solrivex.afterfifty.activity.base.BaseBindingFragment;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.adapter.RoomAdapter;
import com.solrivex.afterfifty.api.GroupHomeRecommendApi;
import com.solrivex.afterfifty.api.GroupInGroupApi;
import com.solrivex.afterfifty.api.JoinRoomQuicklyApi;
import com.solrivex.afterfifty.api.RoomBaseHomeRecommendApi;
import com.solrivex.afterfifty.api.UserHomeRecommendApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.RoomInfo;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.common.model.RoomItemModel;
import com.solrivex.afterfifty.databinding.FragmentRecommendBinding;
import com.solrivex.afterfifty.event.GoSameCitySubFragmentEvent;
import com.solrivex.base.util.ListUtil;
import com.solrivex.base.util.NoDoubleClickListener;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-推荐
 */
public class RecommendFragment extends BaseBindingFragment<FragmentRecommendBinding> implements OnLoadMoreListener {


    /**
     * Adapter for the horizontal group strip; it shares mGroupList, so callbacks change the list
     * and then call notifyDataSetChanged.
     */
    private GroupAdapter mGroupAdapter;
    private ArrayList<GroupItemModel> mGroupList;
    /**
     * Top room list: holds at most the first three rooms of page 1.
     */
    private ArrayList<RoomItemModel> mRoomList1;
    private RoomAdapter mRoomAdapter;
    /**
     * Adapter for the middle list, which gets rooms four to six of page 1.
     */
    private RoomAdapter mRoomAdapter2;
    /**
     * Backing list for the friend strip, cleared and refilled on each friend response.
     */
    private ArrayList<SimpleUser> mFriendList;
    private FriendAdapter mFriendAdapter;
    private ArrayList<RoomItemModel> mRoomList2;
    /**
     * Bottom room list: rooms past the sixth on page 1; later pages are appended through
     * mRoomAdapter3.
     */
    private ArrayList<RoomItemModel> mRoomList3;
    /**
     * The only adapter with load-more, so the paging callbacks go through it.
     */
    private RoomAdapter mRoomAdapter3;
    /**
     * Next room page to request. refreshData resets it to 1, and it only goes up after a non-empty
     * room response, so an empty or failed page is asked for again next time.
     */
    public int page = 1;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // These views pass the fragment itself as listener, so their taps arrive in onClick below;
        // the message button uses NoDoubleClickListener instead.
        viewBinding.vAvatar.setOnClickListener(this);
        viewBinding.vSearch.setOnClickListener(this);
        viewBinding.vMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goSysMsgPage();
            }
        });
        viewBinding.vBgCreateRoom.setOnClickListener(this);
        viewBinding.vBgJoinRoom.setOnClickListener(this);
        viewBinding.tvMoreGroup.setOnClickListener(this);
        viewBinding.tvMoreFriend.setOnClickListener(this);

        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        viewBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
                // The spinner is also cleared in the room callbacks; this one-second fallback
                // hides it even when a request hasn't answered yet.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        viewBinding.swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        // Lists must exist before initLoadMore, which reads mRoomAdapter3, and before refreshData,
        // whose callbacks write into all adapters.
        initRoomList1();
        initGroupList();
        initRoomList2();
        initRoomList3();
        initFriendList();
        initLoadMore();
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // The base fragment sees the click first; then the view id picks the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.vAvatar:
                goSelfHomePage();
                break;
            case R.id.vSearch:
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
            case R.id.vBgCreateRoom:
                startActivity(new Intent(getContext(), CreateRoomActivity.class));
                break;
            case R.id.vBgJoinRoom:
                enterRoomQuickly();
                break;
            case R.id.tvMoreGroup:
                // Both "more" links post the same event type; the friend link passes 2, which lets
                // a subscriber tell the two apart.
                EventBus.getDefault().post(new GoSameCitySubFragmentEvent());
                break;
            case R.id.tvMoreFriend:
                EventBus.getDefault().post(new GoSameCitySubFragmentEvent(2));
                break;
            default:
                break;
        }
    }

    private void goSysMsgPage() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("title", getString(R.string.activity_sys_msg_1));
        intent.putExtra("url", "http://m.app.example/#/page_system_notice");
        startActivity(intent);
    }


    private void goSelfHomePage() {
        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
        // Uses the signed-in user's id from the cache, so the profile page opens on the user's own
        // profile.
        intent.putExtra("userid", UserCache.getInstance().getCache().id);
        startActivity(intent);
    }


    private void refreshData() {
        // getData sends the group request right away with this value, so groups are always asked
        // for page 1.
        page = 1;
        getData();
    }

    private void getData() {
        getRecommendRoom();
        getRecommendGroup();
        getRecommendFriend();
    }

    private void initLoadMore() {
        // Auto load-more fires onLoadMore near the list end; with not-full-page loading off, a
        // short first page doesn't set off a second request at once.
        mRoomAdapter3.getLoadMoreModule().setOnLoadMoreListener(this);
        mRoomAdapter3.getLoadMoreModule().setAutoLoadMore(true);
        mRoomAdapter3.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void onLoadMore() {
        // Uses the current page, which after a good first page is 2 or more, so only the else
        // branch of the success callback runs. If page 1 came back empty, page is still 1 and this
        // call rebuilds all three lists.
        getRecommendRoom();
    }

    private void getRecommendRoom() {
        // District and the xy value from the cached location go with the page number as a JSON
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("district", UserCache.getInstance().getCache().location.district);
        map.put("pageNum", page);
        map.put("xy", UserCache.getInstance().getCache().location.getXY());

        PostRequest request = EasyHttp.post(this)
                .api(new RoomBaseHomeRecommendApi())
                .json(map);
        request.interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<RoomBaseHomeRecommendApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<RoomBaseHomeRecommendApi.Bean> result) {
                super.onSucceed(result);
                // Load-more is turned back on each time, so the module can be moved to its
                // complete or end state below.
                mRoomAdapter3.getLoadMoreModule().setEnableLoadMore(true);

                ArrayList<RoomItemModel> data = result.getData().items;
                // Page 1 replaces everything: all three lists are cleared even when data is null,
                // so an empty first page leaves every room list blank.
                if (page == 1) {
                    mRoomList1.clear();
                    mRoomList2.clear();
                    mRoomList3.clear();
                    if (data != null) {
                        // first three rooms go to the top list
                        if (data.size() > 0) {
                            for (RoomItemModel item : data) {
                                mRoomList1.add(item);
                                if (mRoomList1.size() >= 3) {
                                    break;
                                }
                            }
                            // Each room copied to the top list is removed from data by object, so
                            // the next step starts at the fourth room. Example: 8 rooms give 3 to
                            // the top list, 3 to the middle list and 2 to the bottom list.
                            for (int i = 0; i < mRoomList1.size(); i++) {
                                data.remove(mRoomList1.get(i));
                            }
                        }

                        // next three rooms go to the middle list
                        if (data.size() > 0) {
                            for (RoomItemModel item : data) {
                                mRoomList2.add(item);
                                if (mRoomList2.size() >= 3) {
                                    break;
                                }
                            }
                            for (int i = 0; i < mRoomList2.size(); i++) {
                                data.remove(mRoomList2.get(i));
                            }
                        }

                        // the rest go to the paged bottom list
                        if (data.size() > 0) {
                            for (RoomItemModel item : data) {
                                mRoomList3.add(item);
                            }
                        }

                    }
                    // setList hands each adapter its rebuilt list at once, instead of notifying
                    // one list at a time.
                    mRoomAdapter.setList(mRoomList1);
                    mRoomAdapter2.setList(mRoomList2);
                    mRoomAdapter3.setList(mRoomList3);
                } else {
                    if (data != null) {
                        // Later pages skip the split and go only to the bottom list.
                        mRoomAdapter3.addData(data);
                    }
                }
                // Only a non-empty page moves the counter on. An empty page, or one with null
                // items, calls loadMoreEnd, so auto load-more stops until the next refresh.
                if (data != null && data.size() > 0) {
                    page++;
                    mRoomAdapter3.getLoadMoreModule().loadMoreComplete();
                } else {
                    mRoomAdapter3.getLoadMoreModule().loadMoreEnd();
                }
                viewBinding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                viewBinding.swipeRefresh.setRefreshing(false);
                // loadMoreFail sets the bottom list's footer to its failed state, and page is left
                // as it was, so the same page is requested again.
                mRoomAdapter3.getLoadMoreModule().setEnableLoadMore(true);
                mRoomAdapter3.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void getRecommendGroup() {
        Map<String, Object> map = new HashMap<>();
        map.put("district", UserCache.getInstance().getCache().location.district);
        // page is always 1 here, because getData runs only from refreshData.
        map.put("pageNum", page);
        map.put("xy", UserCache.getInstance().getCache().location.getXY());

        PostRequest request = EasyHttp.post(this)
                .api(new GroupHomeRecommendApi())
                .json(map);
        request.interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<GroupHomeRecommendApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<GroupHomeRecommendApi.Bean> result) {
                super.onSucceed(result);
                mGroupList.clear();
                // The whole strip is replaced with the response items; this and the friend
                // callback have no onFail override, so a failed call keeps what was shown before.
                mGroupList.addAll(result.getData().items);
                mGroupAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getRecommendFriend() {
        // The friend request sends no parameters and isn't paged.
        GetRequest request = EasyHttp.get(this)
                .api(new UserHomeRecommendApi());

        request.interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<UserHomeRecommendApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<UserHomeRecommendApi.Bean> result) {
                super.onSucceed(result);
                mFriendList.clear();
                // Each refresh replaces the strip with the server's list.
                mFriendList.addAll(result.getData().items);
                mFriendAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initRoomList1() {
        mRoomList1 = new ArrayList<>();
        mRoomAdapter = new RoomAdapter(mRoomList1);
        viewBinding.rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvRoom.setAdapter(mRoomAdapter);
    }

    private void initRoomList2() {
        mRoomList2 = new ArrayList<>();
        mRoomAdapter2 = new RoomAdapter(mRoomList2);
        viewBinding.rvRoom2.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvRoom2.setAdapter(mRoomAdapter2);
    }

    private void initRoomList3() {
        mRoomList3 = new ArrayList<>();
        mRoomAdapter3 = new RoomAdapter(mRoomList3);
        viewBinding.rvRoom3.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvRoom3.setAdapter(mRoomAdapter3);
    }

    private void initGroupList() {
        // Starts from the list getList1 returns; the adapter shares that list object with
        // mGroupList.
        mGroupList = getList1();
        mGroupAdapter = new GroupAdapter(mGroupList);
        // Horizontal, unreversed layout for the group card strip.
        viewBinding.rvGroup.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinding.rvGroup.setAdapter(mGroupAdapter);
    }

    private void initFriendList() {
        mFriendList = getList2();
        mFriendAdapter = new FriendAdapter(mFriendList);
        viewBinding.rvFriend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinding.rvFriend.setAdapter(mFriendAdapter);
    }


    private class GroupAdapter extends BaseQuickAdapter<GroupItemModel, BaseViewHolder> {

        public GroupAdapter(List<GroupItemModel> data) {
            super(R.layout.item_recommend_group_list_h, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(@NonNull BaseViewHolder holder, GroupItemModel model) {
            // The card shadow is set on every bind, since rows are reused.
            setViewShadow(holder.itemView);
            ImageView iv = holder.findView(R.id.ivAvatar);
            TextView tvTitle = holder.findView(R.id.tvTitle);
            TextView tvNum = holder.findView(R.id.tvNum);
            TextView tvDes = holder.findView(R.id.tvDes);
            TextView tvDes2 = holder.findView(R.id.tvDes2);
            TextView tvDis = holder.findView(R.id.tvDistance);
            GlideUtils.loadImg(getActivity(), model.getAvatar(), iv);
            tvTitle.setText(model.name);
            tvDes.setText(model.introduction);
            // The count comes from getUserNum, while the click below passes the raw userNum field.
            tvNum.setText(model.getUserNum());
            // When the group holds at least one friend, the first friend's nickname goes into the
            // formatted line; otherwise the line is GONE, so the card collapses that space.
            if (!ListUtil.isEmptyOrNull(model.friends)) {
                tvDes2.setVisibility(View.VISIBLE);
                tvDes2.setText(String.format(getString(R.string.fragment_recommend_11), model.friends.get(0).nickname));
            } else {
                tvDes2.setVisibility(View.GONE);
            }
            tvDis.setText(model.getDistance(getContext()));

            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // NoDoubleClickListener keeps a quick double tap from sending two membership
                    // checks.
                    checkJoinedGroup(model.id, model.userNum, model.name);
                }
            });
        }
    }

    private class FriendAdapter extends BaseQuickAdapter<SimpleUser, BaseViewHolder> {

        public FriendAdapter(List<SimpleUser> data) {
            super(R.layout.item_recommend_friend_list_h, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SimpleUser model) {
            setViewShadow(holder.itemView);
            ImageView iv = holder.findView(R.id.ivAvatar);
            TextView tvTitle = holder.findView(R.id.tvName);
            TextView tvSayHi = holder.findView(R.id.tvSayHi);
            tvSayHi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a private chat keyed by the user id as a string.
                    IMManager.Companion.getInstance().routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, String.valueOf(model.id));
                }
            });

            TextView tvTop = holder.findView(R.id.tvTop);
            // INVISIBLE rather than GONE, so every friend card keeps the same layout whether or
            // not the tag is shown.
            tvTop.setVisibility(model.maybeFamiliar ? View.VISIBLE : View.INVISIBLE);

            GlideUtils.loadImg(getContext(), model.getAvatar(), iv);
            tvTitle.setText(model.nickname);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens that user's profile, while the say-hi view opens
                    // the chat.
                    goUserHomePage(model.id);
                }
            });
        }
    }

    // opens the group conversation for a member, else the not-joined preview
    private void checkJoinedGroup(int groupId, int groupNum, String groupName) {
        GetRequest request = EasyHttp.get(this).api(new GroupInGroupApi(groupId));
        request.interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<Boolean>>(this) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                super.onSucceed(result);
                // Boolean.TRUE.equals treats a null body the same as false, so anything but a
                // clear true opens the not-joined screen with id, name and member count.
                if (!Boolean.TRUE.equals(result.getData())) {
                    startActivity(new Intent(getContext(), NotJoinedGroupActivity.class).putExtra("data", groupId).putExtra("name", groupName).putExtra("num", groupNum));
                    return;
                }
                // Membership is confirmed, so the group's chat opens with the group id as the
                // target id.
                IMManager.Companion.getInstance().routeToConversationActivity(RecommendFragment.this.getContext(), Conversation.ConversationType.GROUP, String.valueOf(groupId));
            }

            @Override
            public void onFail(Exception e) {
                // A failed check does nothing past the base callback, so the tap has no visible
                // effect.
                super.onFail(e);
            }
        });
    }

    /**
     * Unlike goSelfHomePage, the id comes from the tapped friend card.
     */
    private void goUserHomePage(int id) {
        Intent intent = new Intent(getContext(), UserHomePageActivity.class);
        intent.putExtra("userid", id);
        getContext().startActivity(intent);
    }


    /**
     * Builds a fixed sample list of nine rooms: item1 is added seven times, and item2 and item3
     * once each.
     */
    private ArrayList<RoomItemModel> getList() {
        ArrayList<RoomItemModel> data = new ArrayList<>();
        RoomItemModel item1 = new RoomItemModel(9, "voice", "闲聊", 0.12, "80/90年代子女相亲啦～");
        RoomItemModel item2 = new RoomItemModel(9, "voice", "子女相亲", 0.32, "大标题最多十五个字");
        RoomItemModel item3 = new RoomItemModel(6, "video", "K歌", 0.52, "大标题最多十五个字");

        data.add(item1);
        data.add(item2);
        data.add(item3);

        data.add(item1);
        data.add(item1);
        data.add(item1);
        data.add(item1);
        data.add(item1);
        data.add(item1);

        return data;
    }

    /**
     * Returns a new, empty list, which is the group strip's starting data until the first group
     * response fills it.
     */
    private ArrayList<GroupItemModel> getList1() {
        ArrayList<GroupItemModel> data = new ArrayList<>();
        GroupItemModel item1 = new GroupItemModel(0.11, "intro", "name1", 10);
        GroupItemModel item2 = new GroupItemModel(0.22, "adfasfdsfsfsd", "name2", 20);
        GroupItemModel item3 = new GroupItemModel(0.33, "ddddddddddd", "name3", 30);

        return data;
    }

    /**
     * Returns a new, empty list, which is the friend strip's starting data until the first friend
     * response.
     */
    private ArrayList<SimpleUser> getList2() {
        ArrayList<SimpleUser> data = new ArrayList<>();
        SimpleUser item1 = new SimpleUser("aaa");
        SimpleUser item2 = new SimpleUser("bbb");
        SimpleUser item3 = new SimpleUser("ccc");

        return data;
    }


    //语音/视频所有房间---快速进入
    private void enterRoomQuickly() {
        // The server picks a room from the user's cached coordinates alone.
        GetRequest request = EasyHttp.get(this).api(new JoinRoomQuicklyApi(UserCache.getInstance().getCache().location.getXY()));
        request.interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<RoomInfo>>(this) {
            @Override
            public void onSucceed(HttpData<RoomInfo> result) {
                super.onSucceed(result);
                // Opens the room only when the response reports success and carries a room;
                // otherwise the tap does nothing.
                if (result.isRequestSucceed() && result.getData() != null) {
                    Intent data = new Intent(getContext(), MediaRoomActivity.class);
                    // The room's id is passed as the "data" extra to the media room screen.
                    data.putExtra("data", result.getData().getId());
                    startActivity(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });

    }


    @Override
    protected int getLayoutRes() {
        // The binding base class inflates this layout, so it must contain every view used here.
        return R.layout.fragment_recommend;
    }
}
