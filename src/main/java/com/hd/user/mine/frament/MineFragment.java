/*
 * Builds the user's personal page and opens other screens from it. On each resume it asks the
 * presenter for data. The reply arrives in getDataSussess, which fills the header views and two
 * 4-column grids of entries. Tapping a grid entry, the cash view or the basic-info area first
 * checks for an access token in App's model. With no token it routes to the login screen; with a
 * token it opens the target screen. Both grids read the same list objects that getDataSussess
 * refills, so the adapters and lists must stay paired.
 */
package com.hd.user.mine.frament;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.bean.MineMessBean;
import com.hd.user.component_base.base.mvp.BaseMvpFragment;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.home.activity.CollectionDriverActivity;
import com.hd.user.home.activity.LookUpActivity;
import com.hd.user.home.activity.UnitChargeActivity;
import com.hd.user.mine.activity.CashActivity;
import com.hd.user.mine.activity.InviteFriendActivity;
import com.hd.user.mine.activity.KeFuActivity;
import com.hd.user.mine.activity.MessageActivity;
import com.hd.user.mine.activity.MyAddressActivity;
import com.hd.user.mine.activity.MyConponsActivity;
import com.hd.user.mine.activity.MyInfoActivity;
import com.hd.user.mine.activity.PackActivity;
import com.hd.user.mine.activity.SettingActivity;
import com.hd.user.mine.activity.YiJianActivity;
import com.hd.user.mine.adapter.MineGNAdapter;
import com.hd.user.mine.adapter.MineOtherAdapter;
import com.hd.user.mine.mvp.contract.MineFragmentContract;
import com.hd.user.mine.mvp.presenter.MineFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseMvpFragment<MineFragmentContract.View, MineFragmentContract.Presenter> implements MineFragmentContract.View {
    /**
     * Shows listFast. It keeps a reference to that list, which is why getDataSussess edits the
     * list in place instead of replacing it.
     */
    MineGNAdapter adapter;
    MineOtherAdapter otherAdapter;
    @BindView(R.id.rv_convenient)
    RecyclerView rv_convenient;
    @BindView(R.id.rv_other)
    RecyclerView rv_other;
    /**
     * These two lists are created once and never reassigned. Each adapter and its click listener
     * index into the same instance, so a tapped position matches the row shown.
     */
    List<MineMessBean.FastBean> listFast = new ArrayList<>();
    List<MineMessBean.OtherBean> listOther = new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_cash)
    TextView tvCash;


    @Override
    protected void initWidget() {
        initAdapter();
    }

    /**
     * Must run before getDataSussess, because that method calls notifyDataSetChanged on both
     * adapters, which are created here.
     */
    public void initAdapter() {
        adapter = new MineGNAdapter(listFast);
        // Four items per row. With 6 entries, the grid shows 4 in the first row and 2 in the
        // second.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rv_convenient.setLayoutManager(manager);
        rv_convenient.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter and indexes listFast. This holds only while
                // listFast is the list the adapter was given.
                itemClick(listFast.get(position).getType(), listFast.get(position).getLink_url());
            }
        });

        otherAdapter = new MineOtherAdapter(listOther);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 4);
        rv_other.setLayoutManager(manager1);
        rv_other.setAdapter(otherAdapter);

        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(listOther.get(position).getType(), listOther.get(position).getLink_url());
            }
        });

        // Unlike the grid entries, this click handles only the cash screen, with its own login
        // check.
        tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                    ARouter.getInstance().build("/entrance/LoginActivity").navigation();
                }else {
                    gotoActivity(CashActivity.class);
                }
            }
        });
    }

    /**
     * Every entry shares one login gate. The type chooses the screen, and a type that matches no
     * case does nothing. The type must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public void itemClick(String type, String linkUrl) {
        // An empty or null token counts as logged out, and TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            ARouter.getInstance().build("/entrance/LoginActivity").navigation();
        } else {
            switch (type) {
                case "1":
                    gotoActivity(PackActivity.class);
                    break;
                case "2":
                    gotoActivity(MyConponsActivity.class);
                    break;
                // This entry goes through ARouter by path rather than by class. It passes the
                // string extra type = "1", so the target screen gets that value.
                case "3":
                    ARouter.getInstance().build("/mine/CommonRouteActivity").withString("type", "1").navigation();
                    break;
                case "4":
                    gotoActivity(MyAddressActivity.class);
                    break;
                case "5":
                    gotoActivity(CollectionDriverActivity.class);
                    break;
                case "6":
                    gotoActivity(InviteFriendActivity.class);
                    break;
                case "7":
                    gotoActivity(LookUpActivity.class);
                    break;
                case "8":
                    gotoActivity(KeFuActivity.class);
                    break;
                // Routed by path, like case "3", but without extras.
                case "9":
                    ARouter.getInstance().build("/mine/DriverRecruitActivity").navigation();
                    break;
                case "10":
                    gotoActivity(UnitChargeActivity.class);
                    break;
                case "11":
                    gotoActivity(YiJianActivity.class);
                    break;
                case "12":
                    gotoActivity(MessageActivity.class);
                    break;
                case "13":
                    gotoActivity(SettingActivity.class);
                    break;
            }
        }
    }

    /**
     * Wired to the ll_basic view by the view-binding class, which wraps this call in a debounced
     * click listener.
     */
    @OnClick(R.id.ll_basic)
    public void toBasic() {
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            ARouter.getInstance().build("/entrance/LoginActivity").navigation();
        } else {
            gotoActivity(MyInfoActivity.class);
        }
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void setImmersionBar() {
        // Sets the status bar to the color_ff6503 resource on the inherited immersion-bar helper.
        mImmersionBar.statusBarColor(R.color.color_ff6503).init();
    }

    @Override
    public MineFragmentContract.Presenter createPresenter() {
        // Returns a new presenter on each call. The base class decides how often this is called.
        return new MineFragmentPresenter();
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Requests data on every resume, so the page refreshes each time the user comes back from the
     * screens opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getData();
    }

    /**
     * The only place where the header views and both grids are filled. Each call replaces what the
     * previous call showed.
     */
    @Override
    public void getDataSussess(MineMessBean bean) {
        // Glide loads the avatar asynchronously into the circular image, using the avatar value as
        // given.
        Glide.with(mContext).load(bean.getAvatar()).into(civ_head);
        tv_name.setText(bean.getNickname());
        tv_phone.setText(bean.getMobile());
        tv_yue.setText(bean.getMoney());

        // Clearing first keeps each resume from appending a second copy of the entries. addAll
        // throws NullPointerException if getFast returns null.
        listFast.clear();
        listFast.addAll(bean.getFast());
        adapter.notifyDataSetChanged();

        // Same refresh pattern as the first grid, for the second list and adapter.
        listOther.clear();
        listOther.addAll(bean.getOther());
        otherAdapter.notifyDataSetChanged();

        // Runs after the name and phone are set, so the fixed placeholder texts overwrite the
        // server values. The avatar, balance and both grids still show whatever the bean carried.
        if ("1".equals(bean.getNeed_login())) {
            tv_name.setText("未登录");
            tv_phone.setText("请先登录");
        }
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineFragmentContract.View createView() {
        return this;
    }
}
