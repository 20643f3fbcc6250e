/*
 * Chooses the shared mModel once at class load: a reflectively created MyCustomModel if that
 * succeeds, else a plain CustomModel whose initDiDi does nothing.
 */
package com.mibetra.tms.custom;

import com.mibetra.tms.core.App;

public class CustomModel {

    public static final CustomModel mModel;

    static {
        CustomModel mTempModel = null;
        try {
            mTempModel = (CustomModel) Class.forName("com.mibetra.tms.custom.MyCustomModel").newInstance();
        } catch (Exception ignored) {
        }
        //若mTempModel为空，则使用默认的CustomModel
        mModel = mTempModel == null ? new CustomModel() : mTempModel;
    }

    public void initDiDi(App mApp){}

}
