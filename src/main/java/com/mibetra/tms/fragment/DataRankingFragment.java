/*
 * Shows one ranking type as a list. newInstance stores the type in the arguments, onCreate reads
 * it back, and loadData asks RankImp for the team ranking over a time window with the current sort
 * settings, passing this fragment as the callback. getTeamRankSuccess and getTeamRankFailed then
 * hand the result to inherited handlers. Taps on the two column headers change the shared fields
 * order_by_type and sort_by_desc and request again at once, while a DriverRankRefreshEvent
 * replaces the time window and reloads.
 */
package com.mibetra.tms.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.mine.DataRankingTypeAdapter;
import com.mibetra.tms.bean.mine.DataRankingTypeEnum;
import com.mibetra.tms.bean.mine.DriverRankListBean;
import com.mibetra.tms.event.refresh.DriverRankRefreshEvent;
import com.mibetra.tms.fragment.base.BaseListFragment;
import com.mibetra.tms.interfaceImp.mine.RankImp;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示 类型 数据排名 列表
 */
public class DataRankingFragment extends BaseListFragment implements RankImp.TeamRankCallback {

    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;

    @BindView(R.id.tv_content)
    TextView tv_content;// 内容 title 展示
    @BindView(R.id.tv_value)
    TextView tv_value; // 数值 title 展示

    @BindView(R.id.tv_content_container)
    RelativeLayout tv_content_container; // 内容点击事件
    @BindView(R.id.tv_value_container)
    RelativeLayout tv_value_container;   // 数值点击事件

    @BindView(R.id.tv_content_sort_img)
    ImageView tv_content_sort_img;  // 内容字段排序图片
    @BindView(R.id.tv_value_sort_img)
    ImageView tv_value_sort_img; // 数值字段排序图片

    /**
     * Stays -1 only until onCreate, which replaces it with the argument, or with 0 if the key is
     * absent.
     */
    private int type = -1;
    /**
     * Both bounds come from today's date when the fragment object is constructed and cover that
     * whole day; they change only through rankRefresh.
     */
    private String sTime = DateTimeUtils.getCurrentDate2() + " 00:00:00";
    private String eTime = DateTimeUtils.getCurrentDate2() + " 23:59:59";

    private boolean order_by_type = true;  // 用于判断按哪个字段排序。true：数值，false：内容
    //默认 降序排列
    private boolean sort_by_desc = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments being set, as newInstance does; without them getArguments()
        // returns null and this line throws.
        type = getArguments().getInt("type", 0);
    }

    /**
     * 当前Fragment
     *
     * @param type 类型
     *             fragment创建时，指定type
     * @return fragment
     */
    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        Fragment fg = new DataRankingFragment();
        fg.setArguments(args);
        return fg;
    }

    @Override
    protected void loadData() {
        // Reads the current window and sort fields on each call, so a reload after a header tap
        // keeps that ordering.
        RankImp.getTeamRank(activity, sTime, eTime, type, order_by_type, sort_by_desc, this);
    }

    @Override
    protected void init() {
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty), "暂无数据排名", "");
    }

    @Override
    protected AbsAdapter getAdapter() {
        return new DataRankingTypeAdapter(activity, type);
    }

    @Override
    protected int getRoot() {
        return R.layout.fragment_data_ranking_list;
    }

    @Override
    protected void rootView() {
        super.rootView();
        // 获取当前 类型 对应 展示的 内容和数值的
        tv_content.setText(DataRankingTypeEnum.getContent(type));
        tv_value.setText(DataRankingTypeEnum.getValue(type));

        // 默认数值标题被选中（字体颜色加深显示）
        tv_content.setTextColor(getResources().getColor(R.color.gray_999));
        tv_value.setTextColor(getResources().getColor(R.color.colorAccent));

        // Tapping the content header while sorting by value switches to content descending, and
        // tapping it again flips the direction. From the default value-descending state, three
        // taps give content desc, then content asc, then content desc, and each tap fetches anew.
        tv_content_container.setOnClickListener(v -> {// 当点击了内容字段，刷新列表
            tv_content.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_value.setTextColor(getResources().getColor(R.color.gray_999));
            if (order_by_type) {
                tv_content_sort_img.setImageResource(R.mipmap.sort_desc);
                tv_value_sort_img.setImageResource(R.mipmap.sort_no);
                order_by_type = false;
                sort_by_desc = true;
            } else {
                if (sort_by_desc) {
                    sort_by_desc = false;
                    tv_content_sort_img.setImageResource(R.mipmap.sort_asc);
                } else {
                    sort_by_desc = true;
                    tv_content_sort_img.setImageResource(R.mipmap.sort_desc);
                }
            }
            RankImp.getTeamRank(activity, sTime, eTime, type, order_by_type, sort_by_desc, DataRankingFragment.this);
        });


        // Mirrors the content handler: from content sorting, a tap returns to value descending and
        // resets the content icon, and further taps flip between descending and ascending.
        tv_value_container.setOnClickListener(v -> {// 当点击了数值字段，刷新列表
            tv_content.setTextColor(getResources().getColor(R.color.gray_999));
            tv_value.setTextColor(getResources().getColor(R.color.colorAccent));
            if (order_by_type) {// 已是数值排序时，切换升降序
                if (sort_by_desc) {
                    sort_by_desc = false;
                    tv_value_sort_img.setImageResource(R.mipmap.sort_asc);
                } else {
                    sort_by_desc = true;
                    tv_value_sort_img.setImageResource(R.mipmap.sort_desc);
                }
            } else {
                tv_content_sort_img.setImageResource(R.mipmap.sort_no);
                tv_value_sort_img.setImageResource(R.mipmap.sort_desc);
                order_by_type = true;
                sort_by_desc = true;
            }
            RankImp.getTeamRank(activity, sTime, eTime, type, order_by_type, sort_by_desc, DataRankingFragment.this);
        });
    }

    @Override
    public void getTeamRankSuccess(DriverRankListBean bean) {
        // A null bean and an empty list are treated alike: both reach handlerRes as null rather
        // than as an empty list.
        if (bean != null && !ListTools.empty(bean.getList())) {
            handlerRes(bean.getList(), 0, 0);
        } else {
            handlerRes(null, 0, 0);
        }
    }

    @Override
    public void getTeamRankFailed(Throwable err) {
        processError(err);
    }

    /**
     * EventBus delivers this on the main thread. The event's dates get the same day-start and
     * day-end suffixes as the defaults, and the current sort settings are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankRefresh(DriverRankRefreshEvent event) {
        sTime = event.getsTime() + " 00:00:00";
        eTime = event.geteTime() + " 23:59:59";
        loadData();
    }
}
