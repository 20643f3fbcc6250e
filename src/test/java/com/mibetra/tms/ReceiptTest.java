/*
 * Robolectric tests for signing a delivered waybill and editing its receipt, built on PlanTest's
 * view helpers. Each flow opens PlanCarDetailActivity for a plan id and taps a waybill card's
 * action button. That leads to ReceiptActivity (sign) or EditReceiptActivity (view/edit). Photos
 * go in by answering the grid's picker request with a LocalMedia list that points at a JPEG
 * generated in the external cache dir, and the grid's photos are read straight from
 * MadieAdapter.mFileList. The retry tests rely on SignConfirmUploadImgDb rows kept between tests.
 * They clear those rows first, switch the photo host off and on with StandInServer.down, and
 * trigger the retry by pausing and resuming MainActivity.
 */
package com.mibetra.tms;

import static com.mibetra.tms.PlanTest.click;
import static com.mibetra.tms.PlanTest.text;
import static com.mibetra.tms.PlanTest.toasted;
import static com.mibetra.tms.PlanTest.type;
import static com.mibetra.tms.PlanTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.plancar.EditReceiptActivity;
import com.mibetra.tms.activity.plancar.PlanCarDetailActivity;
import com.mibetra.tms.activity.plancar.ReceiptActivity;
import com.mibetra.tms.adapter.MadieAdapter;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.SignConfirmUploadImgBean;
import com.mibetra.tms.core.App;
import com.mibetra.tms.mediaview.GPreviewActivity;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.SignConfirmUploadImgDb;
import com.mibetra.tms.utils.SignConfirmUploadRemarkDb;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInServer;

/**
 * Sign-off receipts: signing a delivered waybill with photos, viewing and editing a receipt, the photo
 * grid's attach / preview / remove and the retry of failed receipt uploads. The captain 张队长
 * holds PL20001003 (WB50032 delivered to 番禺) and PL20001007 (WB50071 signed, two receipt photos).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReceiptTest {
    /**
     * BUCKET is the host whose uploads StandInServer.down switches off; COS is the https prefix
     * that every uploaded photo URL is expected to start with.
     */
    private static final String BUCKET = "tms-1250000000.cos.ap-guangzhou.myqcloud.com", COS = "https://" + BUCKET + "/";

    // ------------------------------------------------------------------ signing

    @Test
    public void signForADeliveredWaybillWithAPhoto() {
        Host.login(PlanTest.CAPTAIN);
        // The position must be set before the receipt opens, since the screen decides from it
        // whether the location-error section is shown.
        fix(23.1372, 113.3245); // at the receiver of WB50032
        PlanCarDetailActivity plan = plan(1003);
        ReceiptActivity receipt = action(plan, "WB50032");
        assertTrue(text(receipt, R.id.tv_waybill_order_code).contains("WB50032"));
        assertEquals(View.GONE, receipt.findViewById(R.id.location_error_container).getVisibility());

        GridView grid = receipt.findViewById(R.id.grid_view_image);
        attach(receipt, grid);
        // attach returns before the photo is processed, so the grid is polled until it holds one
        // entry; the file at its path must then be non-empty.
        Host.waitUntil("photo compressed", () -> photos(grid).size() == 1);
        assertTrue(new File(photos(grid).get(0).getFilePath()).length() > 0);
        type(receipt, R.id.edt_remark, "门卫代收");
        click(receipt.findViewById(R.id.tv_commit));
        Host.waitUntil("signed", () -> toasted("签收成功"));
        Host.waitUntil("receipt closed", receipt::isFinishing);

        // the plan reloads; the waybill now offers its receipt, which the server holds with the uploaded photo
        Host.waitUntil("查看签回单", () -> {
            // The plan reloads after signing, so the card is looked up again on each poll until
            // its button offers the saved receipt.
            View c = PlanTest.row(plan.getWindow().getDecorView(), R.id.detail_container, "WB50032");
            return c != null && "查看签回单".equals(((android.widget.TextView) c.findViewById(R.id.item_way_bill_action)).getText().toString());
        });
        EditReceiptActivity edit = action(plan, "WB50032");
        GridView saved = edit.findViewById(R.id.grid_view_image);
        Host.waitUntil("receipt loaded", () -> photos(saved).size() == 1);
        // The saved receipt's photo URL must point into the upload path, which proves the photo
        // was uploaded during the sign.
        assertTrue(photos(saved).get(0).upUrl.startsWith(COS + "tms/driver/"));
        assertEquals("门卫代收", text(edit, R.id.edt_remark));
        // No rows are queued for retry, so nothing failed to upload.
        assertTrue(SignConfirmUploadImgDb.getAllWaybillOrder().isEmpty());
    }

    @Test
    public void signingOutsideTheGeofenceNeedsAPhotoAndALocationRemark() {
        Host.login(PlanTest.CAPTAIN);
        fix(23.13, 113.26); // far from the receiver
        ReceiptActivity receipt = action(plan(1003), "WB50032");
        // Far from the receiver, the location-error section with its own photo grid and remark is
        // shown.
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.location_error_container).getVisibility());

        click(receipt.findViewById(R.id.tv_commit));
        // Checks run in order: a missing receipt photo is reported first, then a missing location
        // remark, and the screen stays open meanwhile.
        assertTrue(toasted("签收凭证图片为必填项"));
        GridView grid = receipt.findViewById(R.id.grid_view_image);
        attach(receipt, grid);
        Host.waitUntil("photo compressed", () -> photos(grid).size() == 1);
        click(receipt.findViewById(R.id.tv_commit));
        assertTrue(toasted("定位异常备注为必填项"));
        assertFalse(receipt.isFinishing());

        // a location photo is uploaded at once
        GridView locationGrid = receipt.findViewById(R.id.grid_location_error_view_image);
        Host.settle(1000); // the picker ignores a second open within its double-tap window
        // Unlike the main grid, whose photos go up when the receipt is committed, a location photo
        // is uploaded as soon as it is picked.
        attach(receipt, locationGrid);
        Host.waitUntil("location photo uploaded", () -> toasted("上传成功！"));
        assertTrue(photos(locationGrid).get(0).upUrl.startsWith(COS));
        type(receipt, R.id.edt_location_error_remark, "小区内无信号");
        click(receipt.findViewById(R.id.tv_commit));
        Host.waitUntil("signed", () -> toasted("签收成功"));
    }

    @Test
    public void anEmptyPickerResultAddsNothing() {
        Host.login(PlanTest.CAPTAIN);
        fix(23.1372, 113.3245);
        ReceiptActivity receipt = action(plan(1003), "WB50032");
        GridView grid = receipt.findViewById(R.id.grid_view_image);
        ShadowActivity.IntentForResult request = openPicker(receipt, grid);
        // RESULT_OK with an empty selection list is treated as a failed pick: a failure toast is
        // shown and no photo is added.
        Host.onMain(() -> shadowOf(receipt).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<LocalMedia>())));
        assertTrue(toasted("选择图片或视频失败"));
        assertEquals(0, photos(grid).size());
    }

    // ------------------------------------------------------------------ receipt editing and photos

    @Test
    public void editAReceiptAddingAndRemovingPhotos() {
        Host.login(PlanTest.CAPTAIN);
        EditReceiptActivity edit = openReceipt();
        GridView grid = edit.findViewById(R.id.grid_view_image);
        // The seeded receipt starts with two photos, and its remark is loaded with them.
        Host.waitUntil("receipt loaded", () -> photos(grid).size() == 2);
        assertEquals("签收完好", text(edit, R.id.edt_remark));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_commit).getVisibility());

        attach(edit, grid); // compressed, watermarked and uploaded at once
        Host.waitUntil("uploaded", () -> toasted("上传成功！"));
        // The count is checked after the upload toast, so the new photo has been appended after
        // the two seeded ones.
        assertEquals(3, photos(grid).size());
        // Index 2 is the photo just added, kept to compare with the reloaded receipt.
        String added = photos(grid).get(2).upUrl;
        assertTrue(added.startsWith(COS + "tms/driver/"));

        // remove the first photo
        Host.onMain(() -> cell(grid, 0).findViewById(R.id.iv_delete).performClick());
        assertEquals(2, photos(grid).size());
        type(edit, R.id.edt_remark, "补拍一张");
        click(edit.findViewById(R.id.tv_commit));
        Host.waitUntil("saved", () -> toasted("回单修改成功"));
        Host.waitUntil("closed", edit::isFinishing);

        EditReceiptActivity again = openReceipt();
        GridView reloaded = again.findViewById(R.id.grid_view_image);
        Host.waitUntil("receipt reloaded", () -> photos(reloaded).size() == 2);
        // After the reload, the surviving seeded photo comes first and the added one second, so
        // the saved order follows the grid.
        assertEquals(COS + "tms/driver/seed-50071-1.jpg", photos(reloaded).get(0).upUrl);
        assertEquals(added, photos(reloaded).get(1).upUrl);
        assertEquals("补拍一张", text(again, R.id.edt_remark));
    }

    @Test
    public void removingEveryPhotoBlocksTheSubmit() {
        Host.login(PlanTest.CAPTAIN);
        EditReceiptActivity edit = openReceipt();
        GridView grid = edit.findViewById(R.id.grid_view_image);
        Host.waitUntil("receipt loaded", () -> photos(grid).size() == 2);
        Host.onMain(() -> cell(grid, 0).findViewById(R.id.iv_delete).performClick());
        // Both deletes use position 0, since the first delete shifts the second photo into that
        // slot.
        Host.onMain(() -> cell(grid, 0).findViewById(R.id.iv_delete).performClick());
        // The adapter count includes the add slot, so one item means no photos are left.
        assertEquals(1, grid.getAdapter().getCount()); // only the add slot is left
        click(edit.findViewById(R.id.tv_commit));
        assertTrue(toasted("请上传图片凭证"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aReceiptOfAnotherBusinessTypeIsReadOnly() {
        MainActivity main = Host.login(PlanTest.DRIVER);
        // The bean is built directly with business type 2 instead of being read from a plan.
        PaginateItemBean bathroom = new PaginateItemBean(); // WB50052, 卫浴: business type 2
        bathroom.setWaybill_order_id(50052);
        bathroom.setWaybill_order_code("WB50052");
        bathroom.setBusiness_type(2);
        Host.onMain(() -> EditReceiptActivity.jumpToEditReceiptActivity(main, bathroom));
        EditReceiptActivity edit = Host.next(main);
        // The screen has nothing to wait for in read-only mode, so it gets a fixed settle.
        Host.settle(1000);
        assertEquals(View.GONE, edit.findViewById(R.id.tv_commit).getVisibility());
        assertFalse(edit.findViewById(R.id.edt_remark).isEnabled());
        // Read-only mode has no add slot, so the adapter is empty (compare the editable case,
        // where an empty grid still counts one).
        assertEquals(0, ((GridView) edit.findViewById(R.id.grid_view_image)).getAdapter().getCount()); // no add slot
    }

    @Test
    public void tappingAThumbnailPreviewsThePhotosFullScreen() {
        Host.login(PlanTest.CAPTAIN);
        EditReceiptActivity edit = openReceipt();
        GridView grid = edit.findViewById(R.id.grid_view_image);
        Host.waitUntil("receipt loaded", () -> photos(grid).size() == 2);
        // Tapping the second thumbnail opens the preview at index 1, and its counter reads
        // position over total.
        Host.onMain(() -> cell(grid, 1).findViewById(R.id.iv_image).performClick());
        GPreviewActivity preview = Host.next(edit);
        assertEquals("2/2", text(preview, R.id.ltAddDot));
        androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        Host.onMain(() -> pager.setCurrentItem(0));
        // Paging the preview updates the counter to match.
        assertEquals("1/2", text(preview, R.id.ltAddDot));
    }

    // ------------------------------------------------------------------ upload retry

    @Test
    public void photosThatFailedToUploadAreSentOnALaterResume() {
        MainActivity main = Host.login(PlanTest.CAPTAIN);
        // Retry rows persist between tests, so leftovers are cleared before this test counts them.
        clearStored();
        fix(23.1372, 113.3245); // at the receiver of WB50032
        ReceiptActivity receipt = action(plan(1003), "WB50032");
        GridView grid = receipt.findViewById(R.id.grid_view_image);
        attach(receipt, grid);
        Host.waitUntil("photo compressed", () -> photos(grid).size() == 1);
        Host.settle(1000); // the picker ignores a second open within its double-tap window
        // A second photo so that the retry must send more than one row for the same waybill.
        attach(receipt, grid);
        Host.waitUntil("photos compressed", () -> photos(grid).size() == 2);
        type(receipt, R.id.edt_remark, "补传回单");
        // With the photo host down, the sign still succeeds but the photos are queued in
        // SignConfirmUploadImgDb.
        StandInServer.down(BUCKET, true);
        click(receipt.findViewById(R.id.tv_commit));
        Host.waitUntil("signed without the photos", () -> toasted("签收成功"));
        Host.waitUntil("receipt closed", receipt::isFinishing);
        Host.onMain(() -> InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(receipt));
        // Both failed photos are queued under the single waybill id.
        assertEquals(Collections.singletonList("50032"), SignConfirmUploadImgDb.getAllWaybillOrder());

        StandInServer.down(BUCKET, false);
        // Pausing and resuming the main screen with the host back up triggers the retry, which
        // deletes rows once they are sent.
        resume(main);
        Host.waitUntil("rows sent and dropped", () -> SignConfirmUploadImgDb.getAllWaybillOrder().isEmpty());
        EditReceiptActivity edit = action(plan(1003), "WB50032");
        GridView saved = edit.findViewById(R.id.grid_view_image);
        Host.waitUntil("receipt loaded", () -> photos(saved).size() == 2);
        // The second photo's URL shows it went up through the retry rather than during the sign.
        assertTrue(photos(saved).get(1).upUrl.startsWith(COS + "tms/driver/"));
        assertEquals("补传回单", text(edit, R.id.edt_remark));
    }

    @Test
    public void aRefusedRetryKeepsTheRows() throws Exception {
        MainActivity main = Host.login(PlanTest.CAPTAIN);
        clearStored();
        // WB50032 is not signed yet: the server refuses its receipt
        SignConfirmUploadImgDb.saveDataList(new ArrayList<>(Collections.singletonList(
                new SignConfirmUploadImgBean("50032", jpeg("kept.jpg").getPath(), COS + "tms/driver/x.jpg", 1))));
        resume(main);
        // The expected result is that nothing changes, so there is no condition to wait on; a
        // fixed settle gives the retry time to run.
        Host.settle(2000);
        // A refused retry keeps the row for a later attempt.
        assertEquals(Collections.singletonList("50032"), SignConfirmUploadImgDb.getAllWaybillOrder());
    }

    // ------------------------------------------------------------------ helpers

    private static PlanCarDetailActivity plan(int planId) {
        return Host.start(new Intent(App.get(), PlanCarDetailActivity.class).putExtra("plan_id", planId));
    }

    /** The receipt of WB50071 through its 查看签回单 button. */
    private static EditReceiptActivity openReceipt() {
        return action(plan(1007), "WB50071");
    }

    /** The screen that the waybill card's action button (签收 / 查看签回单) opens from the plan. */
    private static <T extends Activity> T action(PlanCarDetailActivity plan, String waybillCode) {
        // The result type is inferred from the caller's assignment; if the screen opened is of
        // another type, that assignment throws ClassCastException.
        click(waitRow(plan.getWindow().getDecorView(), R.id.detail_container, waybillCode).findViewById(R.id.item_way_bill_action));
        return Host.next(plan);
    }

    /** LitePal keeps its database open for the whole JVM: drop rows an earlier test left. */
    private static void clearStored() {
        // Deletes both the photo rows and the remark row for every waybill id that still has
        // photos queued.
        for (String id : SignConfirmUploadImgDb.getAllWaybillOrder()) {
            SignConfirmUploadImgDb.deleteDataAll(id);
            SignConfirmUploadRemarkDb.deleteData(id);
        }
    }

    private static void resume(Activity a) {
        // Pause and resume run together on the main thread so that the activity sees a normal
        // resume.
        Host.onMain(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        });
    }

    private static List<MediaInfo> photos(GridView grid) {
        // The adapter's photo list, without the add slot that getCount also includes in editable
        // mode.
        return ((MadieAdapter) grid.getAdapter()).mFileList;
    }

    private static View cell(GridView grid, int position) {
        // Passing a null convertView builds a new view for the position, detached from the grid's
        // own children.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Taps the grid's add slot and returns the picker request it started. */
    private static ShadowActivity.IntentForResult openPicker(Activity a, GridView grid) {
        // Permissions are granted first so that tapping the add slot starts the picker instead of
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The add slot is the last position in an editable grid.
        int add = grid.getAdapter().getCount() - 1;
        Host.onMain(() -> cell(grid, add).findViewById(R.id.iv_image).performClick());
        return PlanTest.nextRequest(a);
    }

    /** Picks a new JPEG through the grid's add slot, as the picker returns it. */
    private static void attach(Activity a, GridView grid) {
        ShadowActivity.IntentForResult request = openPicker(a, grid);
        File file;
        try {
            // A nanoTime name keeps files from different attaches distinct; a failure to write the
            // file fails the test.
            file = jpeg("pick-" + System.nanoTime() + ".jpg");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and real path both point at the generated file, with a JPEG mime type.
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        // The picked list is handed back as an OK result under the picker's selection key, as the
        // picker itself would return it.
        Host.onMain(() -> shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked)));
    }

    private static File jpeg(String name) throws Exception {
        // A solid-colour 320×240 bitmap, compressed to JPEG at quality 90, gives a small but valid
        // image file.
        Bitmap bmp = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bmp).drawColor(Color.rgb(120, 160, 200));
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        // The cache directory may not exist yet in a fresh test environment.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The phone's position, as the location providers report it (LocationSingleInstance lives for the whole JVM). */
    private static void fix(double lat, double lng) {
        // Setting the position is delegated to HomeTest.at.
        HomeTest.at(lat, lng);
    }
}
