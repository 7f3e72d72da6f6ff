/*
 * Lets the user toggle category and packaging tags for a draft, saves the choice and returns it.
 * Both grids use one adapter type and the same toggle handler. chosen walks both adapters, goods
 * first, and builds either the id list that save sends or the title text that saveSuccess returns.
 * The tag state lives only in the adapters' data items, so those items are what chosen reads.
 */
package com.hd.user.home.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.GoodsTypeAdapter;
import com.hd.user.home.bean.GoodsTypeBean;
import com.hd.user.home.mvp.contract.GoodsTypeContract;
import com.hd.user.home.mvp.presenter.GoodsTypePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft's goods categories and packaging, as tags that toggle; confirming saves them and hands
 * the chosen titles back as goods_type, e.g. "家具/纸箱".
 */
@Route(path = "/home/GoodsTypeActivity")
public class GoodsTypeActivity extends BaseMvpAcitivity<GoodsTypeContract.View, GoodsTypeContract.Presenter> implements GoodsTypeContract.View {

    private final GoodsTypeAdapter goodsAdapter = new GoodsTypeAdapter(new ArrayList<>());
    private final GoodsTypeAdapter packAdapter = new GoodsTypeAdapter(new ArrayList<>());
    private String temporary_id;

    @Override
    protected void initWidget() {
        temporary_id = getIntent().getStringExtra("temporary_id");
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // One loop sets up both grids: the adapter decides which RecyclerView it fills, each grid
        // gets four columns, and each click lambda captures its own adapter, so a tap toggles a
        // tag only in its own list.
        for (GoodsTypeAdapter adapter : new GoodsTypeAdapter[]{goodsAdapter, packAdapter}) {
            RecyclerView list = findViewById(adapter == goodsAdapter ? R.id.rv_goods : R.id.rv_pack);
            list.setLayoutManager(new GridLayoutManager(this, 4));
            list.setAdapter(adapter);
            adapter.setOnItemClickListener((a, view, position) -> {
                GoodsTypeBean.PackBean tag = adapter.getData().get(position);
                // After a tap, checked holds 0 or 1; any nonzero value from the server counts as
                // chosen, and a tap turns it to 0.
                tag.setChecked(tag.getChecked() == 0 ? 1 : 0);
                adapter.notifyItemChanged(position);
            });
        }
        // The server receives ids, not titles, and the screen closes only after saveSuccess.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mPresenter.save(temporary_id, chosen(true)));
    }

    /** The checked tags' ids (comma-joined) or titles (joined by "/"). */
    private String chosen(boolean ids) {
        // Goods tags come before packaging tags. For example, goods 家具 (id 3) and pack 纸箱 (id 7)
        // checked give "3,7" for ids and "家具/纸箱" for titles; with none checked, both come out
        // empty.
        List<String> chosen = new ArrayList<>();
        for (GoodsTypeAdapter adapter : new GoodsTypeAdapter[]{goodsAdapter, packAdapter}) {
            for (GoodsTypeBean.PackBean tag : adapter.getData()) {
                if (tag.getChecked() != 0) chosen.add(ids ? tag.getId() : tag.getTitle());
            }
        }
        return String.join(ids ? "," : "/", chosen);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData(temporary_id);
    }

    @Override
    public void getDataSussess(GoodsTypeBean bean) {
        goodsAdapter.setNewData(bean.getGoods());
        packAdapter.setNewData(bean.getPack());
    }

    @Override
    public void saveSuccess() {
        // The titles are rebuilt from the tags as they stand when the save answers.
        setResult(RESULT_OK, new Intent().putExtra("goods_type", chosen(false)));
        finish();
    }

    @Override
    public GoodsTypeContract.Presenter createPresenter() {
        return new GoodsTypePresenter();
    }

    @Override
    public GoodsTypeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_goods_type;
    }
}
