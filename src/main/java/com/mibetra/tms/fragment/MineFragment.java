/*
 * Shows the driver's profile screen: name and avatar, badge counts for five plan statuses, and
 * rows that open plan lists, bills, cars, drivers, appeals and settings. onCreateView binds the
 * views and shows the locally stored name. It then requests driver info and status counts through
 * LoginImp and PlanImp. The replies come back through the DriverInfoCallback and
 * PlanStatusCountCallBack methods, which fill the badges and show or hide the permission-gated
 * bill rows. Clicks go through OnClick, either to PlanCarActivity with an optional status_id or to
 * other screens. EventBus handlers repeat the requests when a PlanRefreshEvent arrives or a
 * HomeFragmentRefreshEvent carries position 2.
 */
package com.mibetra.tms.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.feedback.WayBillFeedBackListActivity;
import com.mibetra.tms.activity.mine.CarActivity;
import com.mibetra.tms.activity.mine.DriverActivity;
import com.mibetra.tms.activity.order.BillFlowActivity;
import com.mibetra.tms.activity.plancar.PlanCarActivity;
import com.mibetra.tms.bean.login.User;
import com.mibetra.tms.bean.order.PlanStatusCountBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.HomeFragmentRefreshEvent;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.flutter.FlutterUtils;
import com.mibetra.tms.fragment.base.BaseFragment;
import com.mibetra.tms.interfaceImp.login.LoginImp;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.GlideUtils;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.SystemUtils;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.v2.business.driver.Authentication;
import com.mibetra.tms.v2.business.setting.SettingActivity;
import com.mibetra.tms.widget.textview.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements PlanImp.PlanStatusCountCallBack, LoginImp.DriverInfoCallback {


    /**
     * Spacer that onCreateView sizes to the status bar height on Lollipop and above.
     */
    @BindView(R.id.view_status)
    View view_status;

    /**
     * Badge for the picking-up count, shown or hidden by showRoundTextView; the other four badges
     * below follow the same rule for their own status.
     */
    @BindView(R.id.tv_picking_up)
    RoundTextView tv_picking_up;        //待取货

    @BindView(R.id.tv_waiting_for_loading)
    RoundTextView tv_waiting_for_loading;   //等待装车

    @BindView(R.id.tv_waiting_for_departure)
    RoundTextView tv_waiting_for_departure; //等待发车

    @BindView(R.id.tv_delivery_in_progress)
    RoundTextView tv_delivery_in_progress; //配送中

    @BindView(R.id.tv_has_delivered)
    RoundTextView tv_has_delivered; //已送达

    @BindView(R.id.img_driver_avatar)
    ImageView img_driver_avatar;    //个人头像

    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;    //个人名称

    /**
     * Shown or hidden in DriverInfoSuccess from a permission check and the carrier's self-support
     * flag; it is also a click target in OnClick.
     */
    @BindView(R.id.layout_bill_flow)
    LinearLayout layout_bill_flow;  //账单流水

    /**
     * Visible only when Authentication grants the key checked in DriverInfoSuccess; tapping it
     * opens a Flutter page.
     */
    @BindView(R.id.llDriverBill)
    LinearLayout llDriverBill;  //司机收益

    /**
     * Root view inflated in onCreateView and returned to the framework; ButterKnife binds the
     * fields above against it.
     */
    View mineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mineView = inflater.inflate(R.layout.fragment_mine, null);

        // Binding must come before the status bar sizing and initView, because both touch bound
        // fields that are null until this call.
        ButterKnife.bind(MineFragment.this, mineView);

        // The spacer is sized only on Lollipop and above; on older versions it keeps the size the
        // layout gives it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            SystemUtils.setConstraintLayoutStatusBarHight(activity, view_status);
        }

        initView();
        initViewData();

        return mineView;
    }

    private void initView() {

        // Shows the name saved by UserUtils at once; DriverInfoSuccess later replaces it with the
        // fetched username.
        tv_driver_name.setText(UserUtils.getUserName(getActivity()));
    }


    private void initViewData() {


        // Starts two separate requests; the replies arrive in DriverInfoSuccess/DriverInfoFailed
        // and PlanStatusCountSuccess/PlanStatusCountFailed.
        LoginImp.driverInfo(getActivity(), this);

        PlanImp.PlanStatusCount(getActivity(), this);
    }



    /**
     * Every id listed here is also wired in MineFragment_ViewBinding, which calls this method with
     * the tapped view; an id that matches no case does nothing.
     */
    @OnClick({R.id.picking_up_container, R.id.waiting_for_loading_container,
            R.id.waiting_for_departure_container, R.id.delivery_in_progress_container,
            R.id.has_delivered_container, R.id.tv_all_plan, R.id.layout_bill_flow,
            R.id.llDriverBill,
            R.id.layout_car, R.id.layout_driver, R.id.layout_appeal, R.id.llSetting})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.picking_up_container:    //待取货

                toPlanStatusPage(ConstantsApi.PLAN_STATUS_PICKING_UP);
                break;

            case R.id.waiting_for_loading_container:    //待装车

                toPlanStatusPage(ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING);

                break;
            case R.id.waiting_for_departure_container:   //待发车

                toPlanStatusPage(ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE);


                break;

            case R.id.delivery_in_progress_container:    //配送中

                toPlanStatusPage(ConstantsApi.PLAN_STATUS_DELIVERY_IN_PROGRESS);

                break;

            case R.id.has_delivered_container:      //已送达

                toPlanStatusPage(ConstantsApi.PLAN_STATUS_HAS_DELIVERED);

                break;

            case R.id.tv_all_plan:   //我的所有发运单

                // -1 is the value toPlanStatusPage reads as all plans, so no status filter is
                // passed on.
                toPlanStatusPage(-1);

                break;

            case R.id.layout_bill_flow:  //账单流水

                startActivity(new Intent(activity, BillFlowActivity.class));

                break;

            case R.id.layout_car:   //我的车辆

                startActivity(new Intent(activity, CarActivity.class));

                break;

            case R.id.layout_driver:    //我的司机

                startActivity(new Intent(activity, DriverActivity.class));

                break;

            case R.id.layout_appeal:    //我的申诉

                startActivity(new Intent(activity, WayBillFeedBackListActivity.class));

                break;

            case R.id.llDriverBill:
                // Opens the driver bill through FlutterUtils rather than a native activity.
                FlutterUtils.openFlutterWithDriverBill(activity);
                break;
            case R.id.llSetting:
                SettingActivity.enter(activity);
                break;
        }
    }


    /**
     * 去清单路由
     *
     * @param statusId
     */
    private void toPlanStatusPage(int statusId) {

        // Example: tapping has_delivered_container passes PLAN_STATUS_HAS_DELIVERED, so the bundle
        // carries status_id set to that constant; tv_all_plan passes -1, and PlanCarActivity
        // starts with a null bundle and no status_id.
        if(statusId == -1){

            lanuch(getActivity(), PlanCarActivity.class, null);
        }else{

            Bundle bundle = new Bundle();
            bundle.putInt("status_id", statusId);
            lanuch(getActivity(), PlanCarActivity.class, bundle);
        }
    }

    /**
     * 获取清单状态数量成功
     */
    @Override
    public void PlanStatusCountSuccess(PlanStatusCountBean bean) {

        // When ListTools.empty reports no items the method returns early, so every badge keeps
        // what it showed before.
        if (ListTools.empty(bean.getList()))
            return;

        setRoundTextView(bean.getList());
    }

    /**
     * Maps each item's status id to its badge. Unknown statuses are ignored, and a status missing
     * from the list leaves its badge unchanged. If a status appears twice, the later item wins.
     */
    private void setRoundTextView(List<PlanStatusCountBean.PlanStatusCountItem> list) {

        for (PlanStatusCountBean.PlanStatusCountItem item : list) {

            switch (item.getStatus_id()) {
                case ConstantsApi.PLAN_STATUS_PICKING_UP:

                    showRoundTextView(tv_picking_up, item.getCount());
                    break;

                case ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING:

                    showRoundTextView(tv_waiting_for_loading, item.getCount());
                    break;

                case ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE:

                    showRoundTextView(tv_waiting_for_departure, item.getCount());
                    break;

                case ConstantsApi.PLAN_STATUS_DELIVERY_IN_PROGRESS:

                    showRoundTextView(tv_delivery_in_progress, item.getCount());
                    break;

                case ConstantsApi.PLAN_STATUS_HAS_DELIVERED:

                    showRoundTextView(tv_has_delivered, item.getCount());
                    break;
            }
        }

    }

    /**
     * 设置清单数量状态的数字
     *
     * @param textView
     * @param count
     */
    private void showRoundTextView(RoundTextView textView, int count) {

        // Example: a count of 3 shows the badge with a white background and the text "3"; a count
        // of 0 or any negative value hides it with GONE, so it takes no layout space.
        if (count > 0) {

            textView.setVisibility(View.VISIBLE);
            textView.setBackgroungColor(getResources().getColor(R.color.white));
            textView.setText(String.valueOf(count));
        } else {

            textView.setVisibility(View.GONE);
        }
    }


    /**
     * 获取清单状态数量失败
     *
     * @param e
     */
    @Override
    public void PlanStatusCountFailed(Throwable e) {

        processError(e);
    }


    /**
     * 司机信息成功
     *
     * @param user
     */
    @Override
    public void DriverInfoSuccess(User user) {

        // Overwrites the cached name that initView showed with the fetched username.
        tv_driver_name.setText(user.getUsername());

        //保存个人信息
        UserUtils.saveUserinfo(activity, user, false, false);

        // Loads the avatar into a circular image, passing R.mipmap.default_head as the default
        // image.
        GlideUtils.displayCircleHeader(img_driver_avatar, user.getAvatar(), R.mipmap.default_head);

        //判断账单流水权限
        //承运商有自己的运输公司，就隐藏账单流水
        boolean hasBillFlowPermission = Authentication.hasPermission("833f5898a6ec4c549fa0c986943ab280") && !user.carrierIsSelfSupport();
        // Both conditions must hold for VISIBLE. Example: the permission is granted but
        // carrierIsSelfSupport() returns true, so hasBillFlowPermission is false and the row is
        // GONE.
        layout_bill_flow.setVisibility(hasBillFlowPermission ? View.VISIBLE : View.GONE);


        // onVisible checks the same key to decide whether to set up the Flutter engine.
        boolean hasBillPermission = Authentication.hasPermission("85518c3de6d44bfc95ba1af62520aaa4");
        llDriverBill.setVisibility(hasBillPermission ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Sets up the Flutter engine only for users who can see llDriverBill, the entry that opens
        // a Flutter page; the check runs on every onVisible call.
        if(Authentication.hasPermission("85518c3de6d44bfc95ba1af62520aaa4")){
            FlutterUtils.initNormalEngine(activity);
        }
    }

    @Override
    public void DriverInfoFailed(Throwable e) {

        processError(e);
    }


    /**
     * 发运单动作，刷新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void minePlanStatusRefresh(PlanRefreshEvent event){


        // Any PlanRefreshEvent, whatever its payload, triggers a recount of the badges; driver
        // info is not reloaded here.
        PlanImp.PlanStatusCount(getActivity(), MineFragment.this);
    }



    /**
     * 主页面选项卡发生变化
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainFragmentChangeRefresh(HomeFragmentRefreshEvent event) {

        // Only position 2 reloads this screen, repeating both requests from initViewData; other
        // positions are ignored.
        if (event.getPos() == 2) {

            LoginImp.driverInfo(getActivity(), MineFragment.this);

            PlanImp.PlanStatusCount(getActivity(), MineFragment.this);
        }
    }




}
