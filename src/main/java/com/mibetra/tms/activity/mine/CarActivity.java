/*
 * Lists the user's vehicles in the list screen provided by BaseListActivity. loadData asks CarImp
 * for the list, and the callbacks feed the result to handlerRes or the error to processError. When
 * launched with a "from_type" extra the screen works as a picker: tapping a car returns it to the
 * caller.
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
import com.mibetra.tms.adapter.mine.CarAdapter;
import com.mibetra.tms.bean.mine.CarBean;
import com.mibetra.tms.bean.mine.CarItemBean;
import com.mibetra.tms.helper.annotation.ActivityInject;
import com.mibetra.tms.interfaceImp.mine.CarImp;
import com.mibetra.tms.utils.ListTools;

/**
 * 描述: 车辆列表页
 */
@ActivityInject(contentView = R.layout.activity_car)
public class CarActivity extends BaseListActivity implements CarImp.CarCallback, CarAdapter.OnClickItemListener {

    private int from_type = -1;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void init() {
        // -1 means the launcher passed no "from_type", which makes item taps do nothing in
        // onItemClick.
        from_type = getIntent().getIntExtra("from_type", -1);
        toolbar_title.setText(R.string.car);

        // The empty image and text set here are what the base list shows when getCarSuccess passes
        // a null list.
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty), getResources().getString(R.string.has_no_car), "");
    }

    @Override
    protected void loadData() {
        CarImp.getCarList(this, this);
    }

    @Override
    protected AbsAdapter getAdapter() {
        return new CarAdapter(this, this);
    }

    @OnClick(R.id.toolbar_back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void getCarSuccess(CarBean carBean) {
        // A null bean or an empty list goes to handlerRes as null with zeros. Otherwise the whole
        // list is passed with its size, for example 3 cars give handlerRes(list, 1, 3).
        if (carBean != null && !ListTools.empty(carBean.getList())) {
            handlerRes(carBean.getList(), 1, carBean.getList().size());
        } else {
            handlerRes(null, 0, 0);
        }
    }

    @Override
    public void getCarFailed(Throwable e) {
        processError(e);
    }

    @Override
    public void onItemClick(CarItemBean carItemBean) {
        // In picker mode the chosen car is returned under "car_result" with RESULT_OK, and the
        // screen closes.
        if (from_type == -1)
            return;
        Intent intent = new Intent();
        intent.putExtra("car_result", carItemBean);
        setResult(RESULT_OK, intent);
        finish();
    }

}
