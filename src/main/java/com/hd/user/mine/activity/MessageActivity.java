/*
 * Lists the user's messages in a paged, pull-to-refresh RecyclerView built on
 * BaseMvpListActivity2. Each page request comes through loadListData, which passes the page
 * number, page size, refresh flag and refresh layout on to the presenter. The presenter's reply
 * returns through getDataSussess, which hands the rows to showPage together with the empty-list
 * text.
 */
package com.hd.user.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpListActivity2;
import com.hd.user.mine.adapter.MessageAdapter;
import com.hd.user.mine.bean.MessageListBean;
import com.hd.user.mine.mvp.contract.MessageContract;
import com.hd.user.mine.mvp.presenter.MessagePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The user's messages, pageSize a page, newest first.
 */
public class MessageActivity extends BaseMvpListActivity2<MessageContract.View, MessageContract.Presenter> implements MessageContract.View {

    private SmartRefreshLayout srlLayout;

    @Override
    public int getContentId() {
        return R.layout.activity_message;
    }

    @Override
    public void loadListData(boolean isRefresh, Object object, int startPage, int pageSize) {
        // srlLayout is passed along so the presenter can act on the refresh layout itself.
        mPresenter.getData(startPage, pageSize, isRefresh, srlLayout);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        srlLayout = findViewById(R.id.srl_layout);
        RecyclerView rvList = findViewById(R.id.rv_list);
        MessageAdapter messageAdapter = new MessageAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(messageAdapter);
        // The inherited list fields are filled before super.initWidget() runs. srlLayout is also
        // kept in this class because loadListData needs it.
        this.rlRefreshLayout = srlLayout;
        this.adapter = messageAdapter;
        this.recyclerView = rvList;
        super.initWidget();
    }

    @Override
    public MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public MessageContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(MessageListBean bean) {
        // The second argument is the text shown when there are no messages.
        showPage(bean.getData(), "暂无消息~");
    }
}
