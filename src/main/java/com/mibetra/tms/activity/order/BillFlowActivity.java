/*
 * Lists the current driver's bill-flow orders with paging, a summary header and a filter. init
 * builds a BillFlowFilterBean that carries the driver id. loadData sends the filter fields, a
 * widened date range and the base class's current page to BillFlowImp. The filter button opens
 * BillFlowFilterActivity with request code 103; a returned filter replaces the bean and triggers
 * onRefresh. Results reach handlerRes with the response's page count and total, and only page-1
 * responses update the amount header.
 */
package com.mibetra.tms.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.order.BillFlowAdapter;
import com.mibetra.tms.bean.waybill.BillFlowFilterBean;
import com.mibetra.tms.bean.waybill.BillFlowItemBean;
import com.mibetra.tms.helper.annotation.ActivityInject;
import com.mibetra.tms.interfaceImp.waybill.BillFlowImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.UserUtils;

@ActivityInject(
        contentView = R.layout.activity_bill_flow
)
public class BillFlowActivity extends BaseListActivity implements BillFlowAdapter.OnClickItemListener, BillFlowImp.BillFlowCallback {

    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * The current filter; a result from the filter screen replaces it as a whole.
     */
    private BillFlowFilterBean bean;
    private TextView tv_amount;
    private TextView tv_amount_detail;

    @Override
    protected void init() {
        toolbar_title.setText(R.string.bill_flow);

        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.filter);
        toolbarRightText.setTextColor(getResources().getColor(R.color.c_2396fb));


        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty),getResources().getString(R.string.no_content),"");

        // Inflated against recyclerView for layout parameters but not attached, then added as the
        // list's header.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bill_flow_head, recyclerView, false);
        recyclerView.addHeaderView(view);
        tv_amount = view.findViewById(R.id.tv_amount);
        tv_amount_detail = view.findViewById(R.id.tv_amount_detail);

        // The starting filter holds the logged-in driver's id, empty strings in the other text
        // fields, the page and 0.
        bean = new BillFlowFilterBean("",UserUtils.getDriverId(this),"","", page ,0);
    }

    @Override
    protected void loadData() {
        // The filter holds day-only strings; a day d becomes "d 00:00:00" to "d 23:59:59", so the
        // whole end day is included. An empty value stays empty.
        String beginTime = bean.getsTime();
        String endTime = bean.geteTime();

        if(!TextUtils.isEmpty(beginTime)){
            beginTime += " 00:00:00";
        }

        if(!TextUtils.isEmpty(endTime)){
            endTime += " 23:59:59";
        }

        // Passes the base class's current page, not the page stored in the filter bean.
        BillFlowImp.getBillFlow(this, bean.getOrder_sn(), bean.getDriverId(),beginTime,endTime, page, bean.getIs_return(),this);
    }

    @Override
    protected AbsAdapter getAdapter() {
        return new BillFlowAdapter(this, this);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbarRightText})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.toolbarRightText:
                // Request code 103 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, BillFlowFilterActivity.class),103);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BillFlowItemBean.OrderInfo mItemBean) {
        Intent intent = new Intent(this, BillFlowDetailActivity.class);
        // The detail screen receives only c_order_id.
        intent.putExtra("c_order_id",mItemBean.getC_order_id());
        startActivity(intent);
    }

    @Override
    public void getBillFlowSuccess(BillFlowItemBean mBillFlowItemBean) {
        // Only a first-page response rewrites the totals, so loading more pages leaves the header
        // unchanged.
        if(mBillFlowItemBean != null && mBillFlowItemBean.getPage() == 1){
            tv_amount.setText(mBillFlowItemBean.getTotal_amount());
            tv_amount_detail.setText("收入：¥" + mBillFlowItemBean.getTotal_income() + "   退货：¥"+mBillFlowItemBean.getTotal_return_fee());
        }

        if (mBillFlowItemBean != null && !ListTools.empty(mBillFlowItemBean.getList()))
        {
            // Paging comes from the response's page_count and total, not from the list size.
            handlerRes(mBillFlowItemBean.getList(), mBillFlowItemBean.getPage_count(), mBillFlowItemBean.getTotal());
        }
        else
        {
            handlerRes(null, 0, 0);
        }
    }

    @Override
    public void getBillFlowFailed(Throwable error) {
        processError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen returns here without changing the current filter.
        switch (resultCode){
            case RESULT_OK:
                break;
            default:
                return;
        }
        if (requestCode == 103){
            if(data != null){
                // The returned filter replaces every field at once, and onRefresh then reloads the
                // list through the base class.
                bean = (BillFlowFilterBean) data.getSerializableExtra("bill_flow_filter");

                onRefresh();
            }
        }

    }
}
