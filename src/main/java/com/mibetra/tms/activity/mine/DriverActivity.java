/*
 * Shows the current user's team drivers and works in one of two modes chosen by the "from_type"
 * intent extra. With -1 or no extra, tapping a driver fetches a virtual number and offers to dial
 * it; any other value sends the tapped driver back to the caller as "driver_result" with
 * RESULT_OK. BaseListActivity drives loading: init sets up the empty view and title, and loadData
 * asks DriverImp for the team mates. The callbacks then pass the list to handlerRes, or the error
 * to processError. The dialing path runs phoneClick, then callVirtualPhoneNumber, then
 * showVirtualPhoneDialog.
 */
package com.mibetra.tms.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.mine.DriverAdapter;
import com.mibetra.tms.bean.mine.DriverBean;
import com.mibetra.tms.bean.mine.DriverItemBean;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneReqBean;
import com.mibetra.tms.core.App;
import com.mibetra.tms.helper.annotation.ActivityInject;
import com.mibetra.tms.interfaceImp.mine.DriverImp;
import com.mibetra.tms.interfaceImp.mine.VirtualPhoneImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.PhoneUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.VirtualPhoneNumberDialog;

/**
 * The layout is named through this annotation; the class itself makes no setContentView call.
 */
@ActivityInject(
        contentView = R.layout.activity_driver
)
public class DriverActivity extends BaseListActivity implements DriverImp.DriverCallback, DriverAdapter.OnClickItemListener {

    /**
     * AppointDriverActivity opens this screen with 101, which picks the return-to-caller branch of
     * onItemClick.
     */
    private int from_type = -1;//为 -1 时点击司机拨打电话，否则将所选司机返回给调用页面


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Kept in a field so the anonymous button callbacks built in showVirtualPhoneDialog can
     * dismiss the same dialog; each new dialog replaces the old reference.
     */
    private VirtualPhoneNumberDialog mVirtualPhoneNumberDialog = null;
    /**
     * Sent both with the virtual-number request and inside the VirtualPhoneReqBean handed to the
     * dialog.
     */
    private static final String PageTypeName = "司机列表";

    @Override
    protected void init() {
        // Read once per launch; a missing extra falls back to -1, so a plain launch dials instead
        // of returning a result.
        from_type = getIntent().getIntExtra("from_type",-1);
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty),getResources().getString(R.string.has_no_driver),"");
        toolbar_title.setText(R.string.driver);
    }

    @Override
    protected void loadData() {
        // Answers arrive later through getDriverSuccess or getDriverFailed, with this activity
        // acting as both context and callback.
        DriverImp.getDriverTeamMate(this,this);
    }

    @Override
    protected AbsAdapter getAdapter() {
        return new DriverAdapter(this,this);
    }

    @OnClick({R.id.toolbar_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getDriverSuccess(DriverBean mDriverBean) {
        // The whole team is delivered as one page, so a list of 5 drivers becomes handlerRes(list,
        // 1, 5). A null bean or an empty list is passed on as an empty result (null, 0, 0).
        if (mDriverBean != null && !ListTools.empty(mDriverBean.getList()))
        {
            handlerRes(mDriverBean.getList(), 1, mDriverBean.getList().size());
        }
        else
        {
            handlerRes(null, 0, 0);
        }
    }

    @Override
    public void getDriverFailed(Throwable error) {
        processError(error);
    }

    @Override
    public void onItemClick(DriverItemBean mDriverItemBean) {
        // Only -1 dials; every other from_type value returns the selection and closes the screen.
        if(from_type == -1){
            phoneClick(mDriverItemBean);
        }else {
            Intent result = new Intent();
            // The bean travels as an extra and is read back by the caller with
            // getSerializableExtra under the same key.
            result.putExtra("driver_result", mDriverItemBean);
            setResult(RESULT_OK,result);
            finish();
        }
    }

    /**
     * 点击去拨打电话
     */
    private void phoneClick(final DriverItemBean driver) {
        // Compares the tapped driver's id with the logged-in user's id; a match only shows a toast
        // and sends no request.
        if (driver.getDriver_id() == App.get().getUserInfo().getDriver_id()) {
            ToastUtil.show("不可拨打自己的手机号");
            return;
        }
        callVirtualPhoneNumber(driver);
    }

    /**
     * 获取虚拟电话
     */
    private void callVirtualPhoneNumber(final DriverItemBean driver) {
        // The 4 and PageTypeName given here are repeated in the VirtualPhoneReqBean built on
        // success, so the two places must change together.
        VirtualPhoneImp.getVirtual(this,
                4,
                driver.getDriver_id(),
                null,
                PageTypeName,
                new VirtualPhoneImp.VirtualPhoneCallback() {
                    @Override
                    public void getVirtualPhoneSuccess(VirtualPhoneBean bean) {
                        showVirtualPhoneDialog(bean, driver.getDriver_name(),
                                new VirtualPhoneReqBean(4,driver.getDriver_id(),null,PageTypeName));
                    }

                    @Override
                    public void getVirtualPhoneFailed(Throwable error) {
                        actionError(error);
                    }
                });
    }

    /**
     * 展示虚拟电话
     */
    private void showVirtualPhoneDialog(VirtualPhoneBean bean, String mobileName, VirtualPhoneReqBean reqBean) {
        // The title shows the driver's name, and the number and its expiry come from the response
        // bean.
        mVirtualPhoneNumberDialog = new VirtualPhoneNumberDialog(this, "司机：【" + mobileName + "】", bean.getVirtual_mobile(), bean.getMobile_expire(), reqBean,
                new VirtualPhoneNumberDialog.ClickDialogCallBack() {
                    @Override
                    public void onPositive(String phoneNumber) {
                        // Dismisses first, then hands the number chosen in the dialog to
                        // PhoneUtils to place the call.
                        mVirtualPhoneNumberDialog.dismiss();
                        PhoneUtils.CallPhone(DriverActivity.this, phoneNumber);
                    }

                    @Override
                    public void onCancel() {
                        mVirtualPhoneNumberDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        mVirtualPhoneNumberDialog.dismiss();
                    }
                });
        if (mVirtualPhoneNumberDialog != null) {
            mVirtualPhoneNumberDialog.show();
        }
    }
}
