/*
 * Assigns a driver and a car to the plan whose id arrives in the "plan_id" extra. Each choice
 * comes from launching DriverActivity (from_type 101) or CarActivity (from_type 102) for a result.
 * onActivityResult stores the returned bean, shows its name and re-checks whether confirm is
 * enabled. Confirm needs both beans, asks for approval in a HintDialog, then calls
 * PlanImp.planAssign. On success the screen posts WaitOrderAppointEvent through EventBus and
 * closes; on failure processError receives the error.
 */
package com.mibetra.tms.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.mine.CarActivity;
import com.mibetra.tms.activity.mine.DriverActivity;
import com.mibetra.tms.bean.mine.CarItemBean;
import com.mibetra.tms.bean.mine.DriverItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.WaitOrderAppointEvent;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.widget.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 为计划指派司机和车辆
 */
public class AppointDriverActivity extends BaseActivity implements PlanImp.PlanAssignCallBack {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.appoint_driver_container)
    LinearLayout appoint_driver_container;
    @BindView(R.id.appoint_car_container)
    LinearLayout appoint_car_container;
    @BindView(R.id.tv_appoint_driver_name)
    TextView tv_appoint_driver_name;
    @BindView(R.id.tv_appoint_car_name)
    TextView tv_appoint_car_name;

    /**
     * Holds -1 when the launching intent carries no "plan_id".
     */
    private int mPlanId;

    private DriverItemBean mDriverItemBean;
    private CarItemBean mCarItemBean;

    /**
     * Mirrors the enabled state of tv_confirm and is written only by changeButtonBg.
     */
    private boolean isComptete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_driver);
        ButterKnife.bind(this);
        mPlanId = getIntent().getIntExtra("plan_id", -1);
        // finish() only schedules closing, so onCreate still goes on to initView.
        if (mPlanId == -1) {
            finish();
        }
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.appoint_driver);
    }

    @OnClick({R.id.toolbar_back, R.id.appoint_driver_container, R.id.appoint_car_container, R.id.tv_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.appoint_driver_container:
                Intent driverIntent = new Intent(this, DriverActivity.class);
                // 101 tells DriverActivity to return the tapped driver instead of dialing it.
                driverIntent.putExtra("from_type", 101);
                startActivityForResult(driverIntent, ConstantsApi.SELECT_DRIVER_CODE);
                break;

            case R.id.appoint_car_container:
                Intent carIntent = new Intent(this, CarActivity.class);
                // The request code, not the extra, decides which branch of onActivityResult
                // handles the reply.
                carIntent.putExtra("from_type", 102);
                startActivityForResult(carIntent, ConstantsApi.SELECT_CAR_CODE);
                break;
            case R.id.tv_confirm:
                // Does nothing unless both a driver and a car have been returned.
                if (mDriverItemBean == null || mCarItemBean == null) {
                    return;
                }
                new HintDialog(this,
                        "",
                        getResources().getString(R.string.whether_appoint),
                        getResources().getString(R.string.confirm),
                        getResources().getString(R.string.cancel),
                        new HintDialog.HintDialogCallBack() {
                            @Override
                            public void onPositive() {
                                // The ids are read when the user approves, so a selection changed
                                // while the dialog is open is the one sent.
                                PlanImp.planAssign(AppointDriverActivity.this,
                                        mPlanId,
                                        mDriverItemBean.getDriver_id(),
                                        mCarItemBean.getCar_id(),
                                        AppointDriverActivity.this);
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for example backing out of the picker, is ignored and
        // keeps the previous selection.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        if (requestCode == ConstantsApi.SELECT_DRIVER_CODE) {
            if (data != null) {
                // The key matches the "driver_result" extra written by DriverActivity.
                mDriverItemBean = (DriverItemBean) data.getSerializableExtra("driver_result");
                tv_appoint_driver_name.setText(mDriverItemBean.getDriver_name());
                changeButtonBg();
            } else {
                msg(getResources().getString(R.string.select_driver_failed));
            }
        } else if (requestCode == ConstantsApi.SELECT_CAR_CODE) {
            if (data != null) {
                // The car picker is expected to put its choice under "car_result".
                mCarItemBean = (CarItemBean) data.getSerializableExtra("car_result");
                tv_appoint_car_name.setText(mCarItemBean.getCar_number());
                changeButtonBg();
            } else {
                msg(getResources().getString(R.string.select_car_failed));
            }
        }
    }

    @Override
    public void PlanAssignSuccess(Object o) {
        msg(getResources().getString(R.string.appoint_success));
        // The event is posted before finish so listening screens can refresh their waiting-order
        // lists.
        EventBus.getDefault().post(new WaitOrderAppointEvent());
        finish();
    }

    @Override
    public void PlanAssignFailed(Throwable error) {
        processError(error);
    }

    /**
     * Called after each successful pick, so the button turns on only once both names are shown.
     */
    public void changeButtonBg() {
        isComptete = CheckInfoComplete();
        tv_confirm.setEnabled(isComptete);
    }

    /**
     * Checks the displayed text, not the beans, after trimming; a name set with a blank car label
     * gives false.
     */
    private boolean CheckInfoComplete() {
        return !StringUtils.isEmpty(tv_appoint_driver_name.getText().toString().trim()) &&
                !StringUtils.isEmpty(tv_appoint_car_name.getText().toString().trim());
    }

}
