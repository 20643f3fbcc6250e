/*
 * Shows a map with the device's live location and, for each store returned for the driver, a
 * marker plus a circle of the response's radius. init creates the MapView and turns on continuous,
 * rotating location display. bindData requests the store info, and its observer draws the
 * overlays. The activity's resume, pause, destroy and save-state callbacks are forwarded to the
 * MapView, which the AMap SDK requires for the view to run and release its resources.
 */
package com.mibetra.tms.v2.business.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.findColor
import com.mibetra.tms.R
import com.mibetra.tms.databinding.ActSignInLocationErrorBinding
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.signin.vm.SignInLocationErrorVM

class SignInLocationErrorActivity : TitleAndLoadingActivity() {

    private val vb by lazyAtomic { ActSignInLocationErrorBinding.inflate(layoutInflater) }
    private val vm by AFViewModelLazy(SignInLocationErrorVM::class) { getActivityVMProvider() }

    override fun getCentreVB(): ViewBinding = vb

    override fun bindData() {
        val token = UserUtils.getToken(this)
        vm.getStoreInfo(token, UserUtils.getDriverId(this))
        vm.storeInfo.observe(this) {
            val aMap = vb.mapView.map
            it!!.list.forEach { storeItem ->
                val latLong = LatLng(storeItem.lat.toDouble(), storeItem.lng.toDouble())
                aMap.addMarker(MarkerOptions().position(latLong).title(storeItem.store_name))
                aMap.addCircle(
                    CircleOptions()
                        .center(latLong)
                        .radius(it.radius)
                        .fillColor(findColor(R.color.color_main_alpha10))
                        .strokeColor(findColor(R.color.color_666666))
                        .setStrokeDottedLineType(0)
                        .strokeWidth(5f)
                )
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarColorUtils.switchStatusBarTextColor(this, true)
        titleBar.setTitleText("签到定位异常")
        // MapView.onCreate must run before its map is used below, and the saved bundle restores
        // the map state.
        vb.mapView.onCreate(savedInstanceState)
        val aMap = vb.mapView.map
        MyLocationStyle().run {
            // 连续定位、且定位点会跟随设备角度进行转动
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
            // Location updates are requested every 2000 ms.
            interval(2000)
            aMap.setMyLocationStyle(this)
        }
        aMap.uiSettings.isMyLocationButtonEnabled = true //设置默认定位按钮是否显示
        aMap.uiSettings.isCompassEnabled = true
        // Turning the location layer on makes the style set above take effect.
        aMap.isMyLocationEnabled = true
    }

    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        vb.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map writes its own state into the same bundle that onCreate later receives.
        vb.mapView.onSaveInstanceState(outState)
    }

    companion object {

        fun enter(context: Context) {
            context.startActivity(Intent(context, SignInLocationErrorActivity::class.java))
        }

    }

}
