/*
 * Displays a waybill order's receiver details and receipt remark, plus a grid of receipt images
 * fetched by ReceiptService. onCreate reads the order from the waybill_order extra and finishes at
 * once when it is missing. Otherwise it starts the receipt request with itself as callback, then
 * fills the views. Results arrive in onReceiptsLoaded, which appends each receipt URL to
 * imageUrls, the list handed to the grid adapter. Tapping a cell opens MultiplePhotoViewActivity
 * over the same URLs at the tapped index.
 */
package com.mibetra.tms.activity.plancar;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.delivery.MultiplePhotoViewActivity;
import com.mibetra.tms.adapter.order.ReceiptImageAdapter;
import com.mibetra.tms.api.order.ReceiptService;
import com.mibetra.tms.bean.order.ReceiptDownloadEntity;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mj.common.utils.CacheUtils;
import com.mibetra.tms.utils.ListTools;

import java.util.ArrayList;

public class CheckReceiptActivity extends BaseActivity implements ReceiptService.ReceiptCallback {
    private PaginateItemBean waybillOrder;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ReceiptImageAdapter gridAdapter;
    TextView toolbar_title;
    GridView grid_view_image;
    TextView tv_remark;
    TextView tv_waybill_order_code;
    TextView tv_waybill_order_status;
    TextView tv_receive_name;
    TextView tv_receive_phone;
    TextView tv_receive_address;

    private void loadWaybillOrder() {
        waybillOrder = (PaginateItemBean) this.getIntent().getSerializableExtra("waybill_order");
        // With no waybill_order extra there is nothing to show, so the activity finishes and no
        // request is made.
        if(waybillOrder == null){
            this.finish();
            return;
        }
        ReceiptService.loadReceipts(this,waybillOrder.getWaybill_order_id(),this);
    }

    private void refreshGrid() {
        // Depends on gridAdapter, which exists only after setupViews has run.
        gridAdapter.notifyDataSetChanged();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;

        }
    }
    @Override
    public void onReceiptsLoaded(ReceiptDownloadEntity downloadEntity) {
        // URLs are appended in result order rather than replacing earlier ones. When
        // ListTools.empty reports the result empty, the grid is left as it is.
        if (!ListTools.empty(downloadEntity.getResult())) {
            for (int i = 0; i < downloadEntity.getResult().size(); i++) {
                imageUrls.add(downloadEntity.getResult().get(i).getUrl());
            }
            refreshGrid();
        }
    }
    @Override
    public void setupViews() {
        super.setupViews();
        toolbar_title.setText(R.string.title_activity_check_receipt);
        gridAdapter = new ReceiptImageAdapter(this, imageUrls, new ReceiptImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image", imageUrls);
                // The viewer reads these two keys. Tapping the third cell passes index 2, so the
                // viewer opens on that image titled 3 over the URL count.
                bundle.putInt("image_potion", position);
                BaseActivity.lanuch(CheckReceiptActivity.this, MultiplePhotoViewActivity.class, bundle);
            }
        });
        grid_view_image.setAdapter(gridAdapter);
        tv_waybill_order_code.setText(waybillOrder.getWaybill_order_code());
        tv_waybill_order_status.setText(waybillOrder.getWaybill_order_status_text());
        tv_receive_name.setText(waybillOrder.getReceive_name());
        tv_receive_phone.setText(waybillOrder.getReceive_phone());
        tv_receive_address.setText(waybillOrder.getReceive_address());
        tv_remark.setText("签回单备注：" + waybillOrder.getReceipt_remark());
    }
    @Override
    public void onLoadError(Throwable e) {
        // Forwards load failures to processError; the grid keeps whatever URLs it already had.
        processError(e);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_receipt);
        ButterKnife.bind(this);
        loadWaybillOrder();
        // Without a waybill order the activity is already finishing
        if (waybillOrder == null) {
            return;
        }
        setupViews();
    }
    @Override
    protected void onDestroy() {
        // Every cache held by CacheUtils.INSTANCE is cleared when this screen is destroyed, before
        // the base class teardown.
        CacheUtils.INSTANCE.clearAllCache();
        super.onDestroy();
    }
}
