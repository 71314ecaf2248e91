/*
 * Lists the groups associated with the room whose id arrives in the "id" extra. Setup reads the
 * id, gives the list a vertical layout and an empty-state view, and then requests the associated
 * groups. On success the adapter shows the returned list. On failure the list is set to null,
 * which leaves only the empty view. Tapping the back arrow or the top strip finishes the screen.
 */
package com.solrivex.afterfifty.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.adapter.GroupAdapter;
import com.solrivex.afterfifty.api.GroupAssociatedGroupsApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.databinding.ActivityRoomRelatedGroupBinding;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;

public class RoomRelatedGroupActivity extends BaseBindingActivity<ActivityRoomRelatedGroupBinding> {

    private int mRoomId;

    private GroupAdapter mAdapter;
    private ArrayList<GroupItemModel> mList;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_related_group;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // A missing extra yields -1, which is still sent to the request unchanged.
        mRoomId = getIntent().getIntExtra("id",-1);

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vTop.setOnClickListener(this);

        initList();
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.vTop://返回键和顶部是同一个
                finish();
                break;
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    protected void getData() {
        getList();
    }

    private void initList(){

        mList = new ArrayList<>();

        // The activity is passed twice, once as context and once as a second argument the adapter
        // takes.
        mAdapter = new GroupAdapter(mList,this,this);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        // The empty layout also shows before the first response arrives, while the list is still
        // empty.
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void getList(){
        EasyHttp.get(this)
                .api(new GroupAssociatedGroupsApi(mRoomId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<ArrayList<GroupItemModel>>>(this) {

                    @Override
                    public void onSucceed(HttpData<ArrayList<GroupItemModel>> data) {
                        super.onSucceed(data);

                        // setList replaces whatever the adapter showed before with the server's
                        // list.
                        mAdapter.setList(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        // Clearing on failure keeps stale groups from staying on screen after a
                        // failed reload.
                        mAdapter.setList(null);
                    }
                });
    }

    private ArrayList<GroupItemModel> getTestList(){

        // All three entries are the same object, so a change to one shows in every row.
        ArrayList<GroupItemModel> result = new ArrayList<>();
        GroupItemModel model = new GroupItemModel();
        result.add(model);
        result.add(model);
        result.add(model);
        return result;
    }
}
