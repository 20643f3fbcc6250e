/*
 * Covers waybill appeals for driver 13800000002 against the server's data: filing with photo or
 * video evidence, the form's checks, the list by review status, the detail screen, cancelling and
 * appealing again. Tests reach each screen through Host.login and Host.next and act through
 * private helpers. label and value address rows of the appeal label list by position, pick answers
 * the picker the app opens with a result intent, and submit confirms the submit dialog. The status
 * ids 15, 10 and 5 choose the pending, passed and rejected list pages, matched against each
 * fragment's status_id argument.
 */
package com.mibetra.tms;

import static com.mibetra.tms.ExceptionTest.click;
import static com.mibetra.tms.ExceptionTest.find;
import static com.mibetra.tms.ExceptionTest.grant;
import static com.mibetra.tms.ExceptionTest.row;
import static com.mibetra.tms.ExceptionTest.text;
import static com.mibetra.tms.ExceptionTest.toast;
import static com.mibetra.tms.ExceptionTest.toasted;
import static com.mibetra.tms.ExceptionTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackDetailActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackListActivity;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Waybill appeals: submit one with its evidence from a waybill card, browse them by review
 * status, see one's detail, cancel a pending one, appeal a rejected one again, attach a video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppealTest {

    @Test
    public void appealWithPhotoFromWaybillCard() throws Exception {
        MainActivity main = Host.login("13800000002");
        // This is the feedback button on the main screen card whose row reads 运单:WB50011, and it
        // opens the appeal form for that waybill.
        click(row(main, "运单:WB50011").findViewById(R.id.item_way_bill_feedback));
        WayBillFeedBackActivity screen = Host.next(main);
        // The form loads the waybill after it opens, so its floor and downstairs lines are read
        // only after the code has appeared.
        Host.waitUntil("the waybill", () -> "WB50011".equals(text(decor(screen), R.id.tv_waybill_order_code)));
        assertEquals("12楼", text(decor(screen), R.id.tv_receive_floor));
        assertEquals("允许", text(decor(screen), R.id.tv_access_allowed_downstairs)); // as its detail and plan card read 1

        label(screen, 0); // 货损非司机责任: a photo is required
        // Cell 0 is the add cell of the empty grid, and pick asserts that the app opened the
        // picker with request code 9.
        pick(screen, 0, 9, photo("damage.jpg"));
        // The upload toast shows that the photo was sent before the form is submitted.
        toasted("上传成功！");
        type(screen, R.id.edt_remark, "出厂时外箱已破");
        submit(screen);
        // The form closes itself once the submit succeeds, so isFinishing marks that the response
        // has arrived.
        Host.waitUntil("the screen to close", screen::isFinishing);
        toasted("申诉提交成功");

        // the new appeal waits for review, with its photo as evidence
        WayBillFeedBackListActivity list = appeals(main);
        // page is passed as a lambda, so the pending page is looked up again on each call instead
        // of once.
        click(row(() -> page(list, 15), "WB50011").findViewById(R.id.feed_back_container));
        WayBillFeedBackDetailActivity detail = Host.next(list);
        Host.waitUntil("the appeal's status", () -> "待审核".equals(text(decor(detail), R.id.tv_appeal_status)));
        assertEquals("出厂时外箱已破", text(decor(detail), R.id.tv_appeal_reason));
        GridView evidence = detail.findViewById(R.id.grid_view_image);
        // The one cell is the single uploaded photo.
        assertEquals(1, evidence.getAdapter().getCount());
    }

    @Test
    public void appealChecksLabelValueAndMedia() {
        MainActivity main = Host.login("13800000002");
        // Opens the form directly with waybill_order_id 50012 rather than through a card.
        WayBillFeedBackActivity screen = Host.start(new Intent(main, WayBillFeedBackActivity.class).putExtra("waybill_order_id", 50012));
        // every label shows at once; WB50012's receiver: a 320 cm height limit, no carrying downstairs
        Host.waitUntil("all five labels", () -> labels(screen).getChildCount() == 5);
        assertEquals("3.20米", text(decor(screen), R.id.tv_car_height_limit));
        assertEquals("不允许", text(decor(screen), R.id.tv_access_allowed_downstairs));

        // Submitting with no label chosen is stopped at the first check.
        click(screen.findViewById(R.id.tv_waybill_appeal_bottom));
        assertEquals("请选择申诉原因", toast());
        label(screen, 2); // 实际楼层不符: a value and a photo
        click(screen.findViewById(R.id.tv_waybill_appeal_bottom));
        assertEquals("请输入申诉数量", toast());
        // The value goes into the value field of row 2, which is the chosen label's own row.
        value(screen, 2, "15");
        click(screen.findViewById(R.id.tv_waybill_appeal_bottom));
        assertEquals("请上传申诉图片", toast());
        label(screen, 1); // 客户拒收: a video; switching drops the other label's value
        click(screen.findViewById(R.id.tv_waybill_appeal_bottom));
        assertEquals("请上传申诉视频", toast());

        // a value that is not a whole number is not sent; the value is asked for again
        label(screen, 3); // 托运距离不符: a value only
        value(screen, 3, "12.5");
        // 12.5 gets through the form's checks up to the confirm dialog, and only after confirming
        // is the value asked for again.
        submit(screen);
        assertEquals("请输入申诉数量", toast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void appealsByReviewStatus() {
        MainActivity main = Host.login("13800000002");
        WayBillFeedBackListActivity list = appeals(main);
        // The empty page is found by a shown TextView reading 暂无反馈, because the page itself exists
        // whether or not it has rows.
        Host.waitUntil("the empty pending tab", () -> find(page(list, 15), v -> v instanceof TextView && v.isShown()
                && "暂无反馈".equals(((TextView) v).getText().toString())) != null);

        // Tab 1 is the second tab in the strip and shows the page with status 10.
        click(tab(list, 1));
        View passed = row(() -> page(list, 10), "WB50052");
        // The label text carries the appeal's value and unit in parentheses after the label name.
        assertEquals("托运距离不符(托运距离120米)", text(passed, R.id.tv_appeal_label));
        assertEquals("已核实", text(passed, R.id.tv_verify_remark));
        // A passed appeal has no actions. A rejected one shows re-appeal but not cancel.
        assertEquals(View.GONE, passed.findViewById(R.id.wait_plan_action_container).getVisibility());

        click(tab(list, 2));
        View rejected = row(() -> page(list, 5), "WB50052");
        assertEquals("货损非司机责任", text(rejected, R.id.tv_appeal_label));
        assertEquals("照片无法证明", text(rejected, R.id.tv_verify_remark));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.tv_again_appoint).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.tv_cancel_appoint).getVisibility());
    }

    @Test
    public void appealDetailShowsReviewAndValue() {
        MainActivity main = Host.login("13800000002");
        WayBillFeedBackListActivity list = appeals(main);
        click(tab(list, 1));
        click(row(() -> page(list, 10), "WB50052").findViewById(R.id.feed_back_container));
        WayBillFeedBackDetailActivity detail = Host.next(list);
        // The detail loads after the screen opens, so the other fields are read only once the
        // status has arrived.
        Host.waitUntil("the appeal's status", () -> "审核通过".equals(text(decor(detail), R.id.tv_appeal_status)));
        assertEquals("已核实", text(decor(detail), R.id.tv_check_up_remark));
        assertEquals("托运距离不符", text(decor(detail), R.id.tv_appeal_label));
        assertEquals("托运距离：", text(decor(detail), R.id.tv_label_effect_type));
        assertEquals("120米", text(decor(detail), R.id.tv_appeal_label_value_unit));
        Host.waitUntil("the waybill", () -> "WB50052".equals(text(decor(detail), R.id.tv_waybill_order_code)));
        // This appeal carries no evidence images.
        assertEquals(0, ((GridView) detail.findViewById(R.id.grid_view_image)).getAdapter().getCount());

        // an appeal the server doesn't know puts the screen in its error state
        Activity unknown = Host.start(new Intent(main, WayBillFeedBackDetailActivity.class)
                .putExtra("waybill_appeal_id", 999).putExtra("waybill_order_id", 50052));
        // The one-element array lets the main-thread lambda hand the view's state back to the
        // polling check.
        boolean[] error = new boolean[1];
        Host.waitUntil("the error view", () -> {
            Host.onMain(() -> error[0] = ((com.mibetra.tms.widget.recycleview.MultiStateView)
                    unknown.findViewById(R.id.multiStateView)).getErrorView().isShown());
            return error[0];
        });

        // without the appeal's id the screen closes
        Activity bare = Host.start(new Intent(main, WayBillFeedBackDetailActivity.class).putExtra("waybill_order_id", 50052));
        // The screen finishes as soon as it starts, so no wait is needed before the check.
        assertTrue(bare.isFinishing());
    }

    @Test
    public void cancelPendingAppeal() {
        MainActivity main = Host.login("13800000002");
        boolean[] created = new boolean[1];
        // The pending appeal is created directly through WayBillImp on the main thread, so the
        // list has a row to cancel without going through the form.
        Host.onMain(() -> WayBillImp.waybillAppealCreate(main, 50011, "WB50011", "托运距离不符", 6, 45, 3, 6, "实际搬运45米",
                null, null, new WayBillImp.WaybillAppealCreateCallBack() {
                    @Override
                    public void WaybillAppealCreateSuccess(Object o) {
                        created[0] = true;
                    }

                    @Override
                    public void WaybillAppealCreateFailed(Throwable t) {
                        // A failed create throws from the callback instead of leaving created
                        // false until the wait times out.
                        throw new AssertionError(t);
                    }
                }));
        // The callback arrives asynchronously, so the test polls the flag.
        Host.waitUntil("a pending appeal", () -> created[0]);

        WayBillFeedBackListActivity list = appeals(main);
        View pending = row(() -> page(list, 15), "WB50011");
        // The 45 passed to the create call shows up as the value in the label text.
        assertEquals("托运距离不符(托运距离45米)", text(pending, R.id.tv_appeal_label));
        click(pending.findViewById(R.id.tv_cancel_appoint));
        // Cancelling asks first, and the dialog's message is checked before confirming.
        assertEquals("确定取消吗？", text(Host.dialog().getWindow().getDecorView(), R.id.hint_message));
        click(Host.dialog().findViewById(R.id.hint_sure));
        toasted("取消成功");
        // After the cancel the pending page reloads and is empty again.
        Host.waitUntil("the empty pending tab", () -> find(page(list, 15), v -> v instanceof TextView && v.isShown()
                && "暂无反馈".equals(((TextView) v).getText().toString())) != null);
    }

    @Test
    public void appealRejectedAgain() {
        MainActivity main = Host.login("13800000002");
        WayBillFeedBackListActivity list = appeals(main);
        click(tab(list, 2));
        // The re-appeal button on the rejected row opens the appeal form for the same waybill.
        click(row(() -> page(list, 5), "WB50052").findViewById(R.id.tv_again_appoint));
        WayBillFeedBackActivity screen = Host.next(list);
        Host.waitUntil("the waybill", () -> "WB50052".equals(text(decor(screen), R.id.tv_waybill_order_code)));
        // All five labels must be in the adapter before row 4 can be scrolled to and clicked.
        Host.waitUntil("the labels", () -> labels(screen).getAdapter().getItemCount() == 5);

        label(screen, 4); // 台阶数不符
        value(screen, 4, "3");
        type(screen, R.id.edt_remark, "门口有3级台阶");
        submit(screen);
        Host.waitUntil("the screen to close", screen::isFinishing);
        toasted("申诉提交成功");
        // the pending tab reloads with the new appeal
        assertEquals("台阶数不符(台阶3个)", text(row(() -> page(list, 15), "WB50052"), R.id.tv_appeal_label));
    }

    @Test
    public void appealWithVideoEvidence() throws Exception {
        MainActivity main = Host.login("13800000002");
        WayBillFeedBackActivity screen = Host.start(new Intent(main, WayBillFeedBackActivity.class).putExtra("waybill_order_id", 50011));
        Host.waitUntil("the labels", () -> labels(screen).getAdapter().getItemCount() == 5);
        label(screen, 1); // 客户拒收: a video is required, and only the add-video cell shows
        GridView grid = screen.findViewById(R.id.grid_view_image);
        // The single cell is the add-video cell, since nothing has been picked yet.
        assertEquals(1, grid.getAdapter().getCount());

        // one file over 500 MB refuses the whole pick
        File huge = new File(dir(), "huge.mp4");
        try (RandomAccessFile f = new RandomAccessFile(huge, "rw")) {
            // setLength sizes the file without writing data: 501 × 1024 × 1024 = 525,336,576
            // bytes, one MB over the limit.
            f.setLength(501L * 1024 * 1024);
        }
        // Request code 10 is the one asserted for the video picker.
        pick(screen, 0, 10, huge);
        toasted("所选视频不能超过500M哟");
        // The refused pick adds nothing, so only the add cell remains.
        assertEquals(1, grid.getAdapter().getCount());
        // The large file is deleted once its check is done.
        huge.delete();

        // a video of 8 MB or more is re-encoded (the stand-in copies it) before it is uploaded
        File video = new File(dir(), "evidence.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 9 MB of zeros is over the 8 MB mark, so the picked video goes through the
            // re-encoding path.
            out.write(new byte[9 * 1024 * 1024]);
        }
        // Robolectric's retriever answers only for data sources it was given metadata for, so
        // width, height and bitrate are registered against this file's path.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "4000000");
        Host.settle(1200); // the picker ignores a second open within its double-click guard
        pick(screen, 0, 10, video);
        toasted("上传成功！");
        // The grid now holds the uploaded video and the add cell.
        assertEquals(2, grid.getAdapter().getCount());

        type(screen, R.id.edt_remark, "客户拒收，视频为证");
        submit(screen);
        Host.waitUntil("the screen to close", screen::isFinishing);
        toasted("申诉提交成功");
    }

    // ------------------------------------------------------------------ helpers

    private static View decor(Activity a) {
        // Looking up ids from the decor view searches the whole window of the activity.
        return a.getWindow().getDecorView();
    }

    /** Mine → 我的申诉. */
    private static WayBillFeedBackListActivity appeals(MainActivity main) {
        // The appeal entry sits on the Mine tab, so that tab is opened first.
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.layout_appeal));
        // Host.next returns the list activity that the click started.
        return Host.next(main);
    }

    /** The root view of the list page for one review status. */
    private static View page(FragmentActivity a, int status) {
        // Each status page is a fragment whose arguments hold its status_id. The method returns
        // null when no fragment has that status or its view is not yet created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("status_id") == status) return f.getView();
        }
        return null;
    }

    private static View tab(WayBillFeedBackListActivity list, int index) {
        // The tab views sit in the first child of the tab layout, and index picks one of them by
        // position.
        ViewGroup strip = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tabLayout)).getChildAt(0);
        return strip.getChildAt(index);
    }

    private static RecyclerView labels(Activity screen) {
        return screen.findViewById(R.id.recycler_view_appeal_label);
    }

    /** The label row at this position, scrolled into the label list's view. */
    private static View labelRow(Activity screen, int index) {
        // The one-element array carries the view out of the main-thread lambda.
        View[] out = new View[1];
        // A RecyclerView binds only rows near its viewport, so the row is scrolled to first and
        // then polled until a holder exists at that position.
        Host.onMain(() -> labels(screen).scrollToPosition(index));
        Host.waitUntil("label row " + index, () -> {
            Host.onMain(() -> {
                RecyclerView.ViewHolder h = labels(screen).findViewHolderForAdapterPosition(index);
                out[0] = h == null ? null : h.itemView;
            });
            return out[0] != null;
        });
        return out[0];
    }

    private static void label(Activity screen, int index) {
        // The check view in the row selects the label.
        click(labelRow(screen, index).findViewById(R.id.appeal_label_check));
    }

    private static void value(Activity screen, int index, String value) {
        View row = labelRow(screen, index);
        // The text is set on the main thread, as the app's views expect.
        Host.onMain(() -> ((EditText) row.findViewById(R.id.edt_appeal_label_value)).setText(value));
    }

    /** 提交, then confirms 「确定提交吗？」. */
    private static void submit(Activity screen) {
        click(screen.findViewById(R.id.tv_waybill_appeal_bottom));
        // The confirm dialog's message is asserted before it is accepted, so a different dialog
        // fails the test here.
        assertEquals("确定提交吗？", text(Host.dialog().getWindow().getDecorView(), R.id.hint_message));
        click(Host.dialog().findViewById(R.id.hint_sure));
    }

    /**
     * Taps the grid's add cell at {@code cell}; the picker the app opens returns {@code file} as the picked
     * media, the way PictureSelector hands its selection back.
     */
    private static void pick(Activity screen, int cell, int requestCode, File file) {
        // Permissions are granted before the tap, so the app opens the picker instead of asking
        // for them.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = screen.findViewById(R.id.grid_view_image);
        click(grid.getChildAt(cell).findViewById(R.id.iv_image));
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // The picker start is recorded by the activity's shadow, and polling covers a click that
        // is handled later.
        Host.waitUntil("the picker", () -> (opened[0] = shadow.getNextStartedActivityForResult()) != null);
        // The request code tells the photo picker (9) from the video picker (10).
        assertEquals(requestCode, opened[0].requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The size comes from the real file length, so the app's size checks, such as the 500 MB
        // limit, see the file's true size.
        media.setSize(file.length());
        Intent data = new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media)));
        // receiveResult hands the result to the activity as if the picker had returned with
        // RESULT_OK.
        Host.onMain(() -> shadow.receiveResult(opened[0].intent, Activity.RESULT_OK, data));
    }

    private static File dir() {
        // Picked files live under the app's cache dir in "picked", and mkdirs does nothing when
        // the folder already exists.
        File d = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        d.mkdirs();
        return d;
    }

    /** A small real JPEG, as a camera or the gallery would give. */
    private static File photo(String name) throws IOException {
        // A 120 × 90 bitmap filled with one colour is enough to give a valid JPEG.
        Bitmap bmp = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(180, 120, 60));
        File f = new File(dir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // compress returns false when encoding fails, so the assert catches an empty file.
            assertTrue(bmp.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        return f;
    }
}
