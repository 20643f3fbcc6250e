/*
 * Shows the detail of one waybill appeal together with the waybill it belongs to. onCreate binds
 * views, reads the appeal and order ids from the launching intent, and fires two independent
 * requests through WayBillImp, with this activity as callback for both. Each success callback
 * fills its part of the screen and sets its own flag; the multi-state view switches to content
 * only once both flags are set. Either failure switches it to the error state, whose click retries
 * both requests. Appeal photos and videos feed the grid, and tapping a thumbnail opens a
 * full-screen preview starting at that item.
 */
package com.mibetra.tms.activity.feedback;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.ImgVideoPreviewAdapter;
import com.mibetra.tms.bean.waybill.WayBillAppealStatusEnum;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.bean.waybill.WaybillAppealDetailBean;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.mediaview.GPreviewBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.widget.recycleview.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class WayBillFeedBackDetailActivity extends BaseActivity implements WayBillImp.WaybillAppealDetailCallBack, WayBillImp.WayBillDelCallBack {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views may be used before that call.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.tv_appeal_status)
    TextView tv_appeal_status;

    @BindView(R.id.img_appeal_status_tip)
    ImageView img_appeal_status_tip;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.tv_waybill_order_code)
    TextView tv_waybill_order_code;

    @BindView(R.id.verify_container)
    LinearLayout verify_container;

    @BindView(R.id.tv_check_up_remark)
    TextView tv_check_up_remark;

    @BindView(R.id.tv_label_effect_type)
    TextView tv_label_effect_type;

    @BindView(R.id.tv_appeal_label)
    TextView tv_appeal_label;

    @BindView(R.id.tv_plan_code)
    TextView tv_plan_code;

    @BindView(R.id.tv_way_bill_type)
    TextView tv_way_bill_type;

    @BindView(R.id.tv_receive_name)
    TextView tv_receive_name;

    @BindView(R.id.tv_receive_phone)
    TextView tv_receive_phone;

    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;

    @BindView(R.id.tv_receive_floor)
    TextView tv_receive_floor;

    @BindView(R.id.tv_has_elevator_text)
    TextView tv_has_elevator_text;

    @BindView(R.id.tv_shipping_distance)
    TextView tv_shipping_distance;

    @BindView(R.id.tv_receive_timewindow)
    TextView tv_receive_timewindow;

    @BindView(R.id.tv_has_stage)
    TextView tv_has_stage;

    @BindView(R.id.tv_car_height_limit)
    TextView tv_car_height_limit;

    @BindView(R.id.tv_access_allowed_downstairs)
    TextView tv_access_allowed_downstairs;

    @BindView(R.id.tv_no_parking)
    TextView tv_no_parking;

    @BindView(R.id.tv_appeal_reason)
    TextView tv_appeal_reason;

    @BindView(R.id.grid_view_image)
    GridView grid_view_image;

    @BindView(R.id.img_bg_appeal)
    ImageView img_bg_appeal;

    @BindView(R.id.tv_appeal_label_value_unit)
    TextView tv_appeal_label_value_unit;

    /**
     * Read from the intent extras in initView; -1 means the extra was absent.
     */
    private int waybill_appeal_id;
    private int waybill_order_id;

    /**
     * Backing list of the grid: photos first, then videos, rebuilt on each appeal success.
     */
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();
    private ImgVideoPreviewAdapter mAdapter;

    /**
     * Each flag records that one of the two requests has succeeded. Whichever success arrives
     * second shows the content, so the responses may come back in either order.
     */
    private boolean hasLoadAppealDetailData = false;
    private boolean hasLoadWaybillDetailData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks views up in it, and bind must run before
        // initView, which uses the bound views.
        setContentView(R.layout.activity_way_bill_feed_back_detail);
        ButterKnife.bind(this);
        initView();
        initViewData();
    }

    private void initViewData(){
        // Both requests are issued together without waiting for each other; their results meet
        // through the two flags.
        WayBillImp.waybillAppealDetail(this,waybill_appeal_id,this);
        WayBillImp.wayBillDel(this,waybill_order_id,this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(getResources().getString(R.string.waybill_appeal_detail));

        waybill_appeal_id = getIntent().getIntExtra("waybill_appeal_id",-1);
        waybill_order_id = getIntent().getIntExtra("waybill_order_id",-1);

        // Without either id the screen cannot load its data, so it closes.
        if(waybill_appeal_id == -1 || waybill_order_id == -1) finish();

        // mMediaInfos is handed over once. Appeal results later refill that same list and refresh
        // through updataAdapter instead of building a new adapter.
        mAdapter = new ImgVideoPreviewAdapter(this,mMediaInfos,false);
        grid_view_image.setAdapter(mAdapter);
        mAdapter.setCallback(new ImgVideoPreviewAdapter.ImageCallback() {

            @Override
            public void showImg(int position) {
                // The tapped grid position is passed on to compute thumbnail bounds and open the
                // preview.
                computeBoundsBackward(grid_view_image,position);
            }
        });
        // Retry shows the loading state and reissues both requests. The flags are not reset, so
        // content may return as soon as the request that failed succeeds.
        multiStateView.setErrorClick(view -> {
            multiStateView.showLoading();
            initViewData();
        });
    }

    @OnClick({R.id.toolbar_back})
    public void OnClick(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * <B>方法名称：</B>运单申诉数据请求成功<BR>
     * <B>概要说明：</B>运单申诉数据请求成功<BR>
     *
     * @param waybillAppealDetailBean 运单申诉详情
     */
    @Override
    public void WaybillAppealDetailSuccess(WaybillAppealDetailBean waybillAppealDetailBean) {
        // With no appeal detail nothing is drawn and the flag stays false, so this callback shows
        // the error state instead of the content state.
        if(waybillAppealDetailBean.getAppeal_detail() != null) {
            // Set before the other check so a later waybill callback knows this half is ready.
            hasLoadAppealDetailData = true;
            if(hasLoadWaybillDetailData){
                multiStateView.showContent();
            }
            // The status text, tip icon and background image all come from
            // WayBillAppealStatusEnum, keyed by the same check_up_state.
            tv_appeal_status.setText(WayBillAppealStatusEnum.getDescription(waybillAppealDetailBean.getAppeal_detail().getCheck_up_state()));
            img_appeal_status_tip.setImageDrawable(ContextCompat.getDrawable(this,WayBillAppealStatusEnum.getBgTip(waybillAppealDetailBean.getAppeal_detail().getCheck_up_state())));

            // The review container appears only when a review remark exists; an empty remark hides
            // it.
            if(StringUtils.isEmpty(waybillAppealDetailBean.getAppeal_detail().getCheck_up_remark())){
                verify_container.setVisibility(View.GONE);
            }else{
                verify_container.setVisibility(View.VISIBLE);
                tv_check_up_remark.setText(waybillAppealDetailBean.getAppeal_detail().getCheck_up_remark());
            }

            tv_appeal_label.setText(waybillAppealDetailBean.getAppeal_detail().getAppeal_label());
            // Effect type values below 1 hide both the type label and the value with its unit.
            // Otherwise, for example, an appeal value of 5 and unit text m show as 5m, after the
            // type text and a full-width colon.
            if(waybillAppealDetailBean.getAppeal_detail().getLabel_effect_type() < 1){
                tv_label_effect_type.setVisibility(View.GONE);
                tv_appeal_label_value_unit.setVisibility(View.GONE);
            }else{
                WaybillAppealDetailBean.WaybillAppealDetailInfo waybillAppealDetailInfo = waybillAppealDetailBean.getAppeal_detail();
                tv_label_effect_type.setText(waybillAppealDetailInfo.getLabel_effect_type_text() + "：");
                tv_appeal_label_value_unit.setText(waybillAppealDetailInfo.getAppeal_value() + waybillAppealDetailInfo.getLabel_effect_type_unit_text());
            }
            tv_appeal_reason.setText(waybillAppealDetailBean.getAppeal_detail().getAppeal_reason());

            img_bg_appeal.setBackground(ContextCompat.getDrawable(this,WayBillAppealStatusEnum.getBgImg(waybillAppealDetailBean.getAppeal_detail().getCheck_up_state())));

            // Clearing first keeps a retry or a repeated callback from duplicating thumbnails.
            mMediaInfos.clear();
            // Photos are appended before videos and tagged with mime type 1 and 2 respectively, so
            // the grid lists every photo before any video.
            if (!com.mibetra.tms.utils.ListTools.empty(waybillAppealDetailBean.getAppeal_detail().getOss_photo_list())) {
                for (int i = 0; i < waybillAppealDetailBean.getAppeal_detail().getOss_photo_list().size(); i++) {
                    MediaInfo mDetailImg = new MediaInfo();
                    mDetailImg.setFilePath(waybillAppealDetailBean.getAppeal_detail().getOss_photo_list().get(i));
                    mDetailImg.setMimeType(1);
                    mMediaInfos.add(mDetailImg);
                }
            }
            if (!com.mibetra.tms.utils.ListTools.empty(waybillAppealDetailBean.getAppeal_detail().getOss_video_list())) {
                for (int j = 0; j < waybillAppealDetailBean.getAppeal_detail().getOss_video_list().size(); j++) {
                    MediaInfo mDetailImg = new MediaInfo();
                    mDetailImg.setFilePath(waybillAppealDetailBean.getAppeal_detail().getOss_video_list().get(j));
                    mDetailImg.setMimeType(2);
                    mMediaInfos.add(mDetailImg);
                }
            }
            // The grid is refreshed only on this success path; the error branch leaves earlier
            // thumbnails in place.
            updataAdapter();
        } else {
            multiStateView.showError();
        }

    }

    /**
     * <B>方法名称：</B>刷新视图<BR>
     */
    private void updataAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * <B>方法名称：</B>运单申诉数据请求失败<BR>
     * <B>概要说明：</B>运单申诉数据请求失败<BR>
     */
    @Override
    public void WaybillAppealDetailFailed(Throwable throwable) {
        // Passes the throwable to the base class's processError, then shows the error state, whose
        // click retries both requests.
        processError(throwable);
        multiStateView.showError();
    }

    /**
     * <B>方法名称：</B>运单程详请求成功<BR>
     * <B>概要说明：</B>运单程详请求成功<BR>
     */
    @Override
    public void WayBillDelSuccess(WayBillDelBean wayBillDelBean) {
        // The flag is set even when the response carries no waybill, so content can appear with
        // these fields left unfilled.
        hasLoadWaybillDetailData = true;
        if(hasLoadAppealDetailData){
            multiStateView.showContent();
        }
        if (wayBillDelBean.getWaybill() != null) {
            tv_plan_code.setText(wayBillDelBean.getWaybill().getPlan_code());
        }
        if (wayBillDelBean.getWaybill() != null && !ListTools.empty(wayBillDelBean.getWaybill().getWaybill_logistics())) {
            // Only the first logistics entry is shown. An absent waybill or an empty list leaves
            // the order fields as they were.
            WayBillDelBean.WayBill.WayBillLogistics waybill_logistics = wayBillDelBean.getWaybill().getWaybill_logistics().get(0);
            tv_waybill_order_code.setText(waybill_logistics.getWaybill_order_code());
            tv_way_bill_type.setText(waybill_logistics.getBill_type_text());
            tv_receive_name.setText(waybill_logistics.getReceive_contact());
            tv_receive_phone.setText(waybill_logistics.getReceive_phone());
            tv_receive_address.setText(waybill_logistics.getReceive_address());
            // Floor and distance append localized unit strings to the raw values; a floor of 3
            // becomes 3 followed by the floor string.
            tv_receive_floor.setText(waybill_logistics.getReceive_floor() + getResources().getString(R.string.floor));
            tv_has_elevator_text.setText(waybill_logistics.getHas_elevator_text());
            tv_shipping_distance.setText(waybill_logistics.getShipping_distance() + getResources().getString(R.string.metre));
            // An empty time window shows the has_no string instead of a blank.
            tv_receive_timewindow.setText(StringUtils.isEmpty(waybill_logistics.getReceive_timewindow()) ?
                    getResources().getString(R.string.has_no) :
                    waybill_logistics.getReceive_timewindow()
            );
            // A has_stage value of "1" means a stage exists; any other string means none.
            tv_has_stage.setText(waybill_logistics.getHas_stage().equals("1") ? getResources().getString(R.string.has_stage) : getResources().getString(R.string.has_no_stage));
            // A height of "0" means no limit. Any other value is formatted to 2 decimals by
            // NumberUtils and given the metre suffix.
            tv_car_height_limit.setText(waybill_logistics.getCar_height_limit().equals("0") ? getResources().getString(R.string.has_no_limit) : NumberUtils.getFormatNumber(waybill_logistics.getCar_height_limit(), 2) + getResources().getString(R.string.metre));
            // An access_allowed_downstairs value of 1 means allowed, while a no_parking value of 1
            // reads the other way: parking not allowed.
            tv_access_allowed_downstairs.setText(waybill_logistics.getAccess_allowed_downstairs() == 1 ? getResources().getString(R.string.allow) : getResources().getString(R.string.not_allow));
            tv_no_parking.setText(waybill_logistics.getNo_parking() == 1 ? getResources().getString(R.string.not_allow) : getResources().getString(R.string.allow));
        }
    }

    /**
     * <B>方法名称：</B>运单程详请求失败<BR>
     * <B>概要说明：</B>运单程详请求失败<BR>
     */
    @Override
    public void WayBillDelFailed(Throwable throwable) {
        // Either request failing shows the error state, even if the other has already succeeded.
        processError(throwable);
        multiStateView.showError();
    }

    /**-----------------------------------------------------------------------
     **通过一个view和点击的位置，计算出所有需要浏览的图片的路径和浏览图片前端点的bounds
     *@param gridView ：是一个gridview
     *@param position ：是显示在gridview中的点击的位置
     --------------------------------------------------------------------------*/
    private void computeBoundsBackward(GridView gridView, int position) {
        // Adapter position of the first on-screen child, used to map list indices to child views.
        int firstVisiblePosition = gridView.getFirstVisiblePosition();
        List<MediaInfo> realMediaInfos = new ArrayList<>();
        for( int i = 0; i < mMediaInfos.size(); i++)
        {
            // skip entries whose select type is 11 or 12
            if(mMediaInfos.get(i).getPicOrVedioSelectType() != 11 && mMediaInfos.get(i).getPicOrVedioSelectType() != 12)
            {
                realMediaInfos.add(mMediaInfos.get(i));
            }
        }

        // Records the on-screen rect of each thumbnail so the preview can start from it. For
        // example, with first visible 3, index 5 uses child 2. Items with no child view get an
        // empty Rect, and items before firstVisiblePosition keep their earlier bounds.
        for(int i=firstVisiblePosition;i<realMediaInfos.size();i++){
            View itemView = gridView.getChildAt(i - firstVisiblePosition);
            Rect bounds = new Rect();
            if(itemView!=null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            realMediaInfos.get(i).setBounds(bounds);
            // The preview starts once, after the last item's bounds are set. It takes the whole
            // filtered list, uses the tapped position as its starting index and shows a number
            // indicator.
            if (i == realMediaInfos.size() - 1) {
                GPreviewBuilder.from(this)
                        .setData(realMediaInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        }
    }
}
