/*
 * Exercises the attendance screens against the server's data: weekly shift registration, the
 * sign-in list and sign-in screen, the attendance calendar, leave and appeal forms, and their
 * record lists. The data's shifts and records sit at fixed days and times relative to now, so
 * expected counts are worked out from today's date and time, and checks shrink or are skipped near
 * a month's start. Sign-in tests set the phone's position through HomeTest.at and clear started
 * activities with drain before tapping, so Host.next returns the screen the tap opened. Helpers
 * click views by id on the main thread, take pickers' defaults or first rows, and poll toasts.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.mibetra.tms.activity.MainActivity;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.v2.business.signin.SignInActivity;
import com.mibetra.tms.v2.business.signin.SignInListActivity;
import com.mibetra.tms.v2.business.signin.SignInLocationErrorActivity;
import com.mibetra.tms.v2.business.signin.adapter.SignInAdapter;
import com.mibetra.tms.v2.business.signup.AttendanceRecordActivity;
import com.mibetra.tms.v2.business.signup.DeliverySignUpActivity;
import com.mibetra.tms.v2.business.signup.LeaveAndAppealActivity;
import com.mibetra.tms.v2.business.signup.LeaveAndAppealAndSignRecordActivity;
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes;
import com.mj.common.ui.CommonActionBar;
import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Attendance for 李师傅 (driver 102) of stubs/standin-data.json: next week's shift
 * registration, today's sign-in at the depot 白云仓, the calendar, leave, appeals and the records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AttendanceTest {

    private static final String DRIVER = "13800000002";

    // ------------------------------------------------------------------ shift registration

    @Test
    public void registersNextWeeksShifts() {
        MainActivity main = Host.login(DRIVER);
        Host.onMain(() -> main.findViewById(R.id.llSignUp).performClick());
        DeliverySignUpActivity a = Host.next(main);
        RecyclerView rv = a.findViewById(R.id.rvSailingsList);
        // header + 7 date rows × (1 date + 2 active shifts)
        Host.waitUntil("next week's grid", () -> rv.getAdapter().getItemCount() == 1 + 7 * 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvCommitRemind).getVisibility());
        // the grid starts on next Monday of the server's date
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // Month and day are built without zero padding to match the date row's text.
        assertEquals(monday.getYear() + "-" + monday.getMonthValue() + "-" + monday.getDayOfMonth(),
                text(rv.getChildAt(1), R.id.tvSailingsDate));

        // Child 0 is the header and child 1 Monday's date row, so child 2 is Monday's first shift.
        tap(rv.getChildAt(2)); // 早班 of Monday
        Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
        waitToast("提交成功");
        // After committing, the hint shows and the commit button stays disabled until a shift is
        // toggled again.
        Host.waitUntil("committed hint", () -> a.findViewById(R.id.tvCommitHint).getVisibility() == View.VISIBLE);
        assertFalse(a.findViewById(R.id.tvCommit).isEnabled());
        tap(rv.getChildAt(1)); // a date row does not toggle
        assertFalse(a.findViewById(R.id.tvCommit).isEnabled());
        tap(rv.getChildAt(3)); // 晚班 of Monday
        assertTrue(a.findViewById(R.id.tvCommit).isEnabled());

        // the server now holds next week's applications: a new screen shows them as committed
        DeliverySignUpActivity again = Host.start(new Intent(a, DeliverySignUpActivity.class));
        Host.waitUntil("committed list", () -> again.findViewById(R.id.tvCommitHint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.tvCommitRemind).getVisibility());
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.rvSailingsList)).getAdapter()).getData();
        assertEquals(2L, ((com.mibetra.tms.v2.business.signup.data.res.ScheduleListRes.ScheduleRes) rows.get(1)).getApply_status()); // 早班: applied
        assertEquals(1L, ((com.mibetra.tms.v2.business.signup.data.res.ScheduleListRes.ScheduleRes) rows.get(2)).getApply_status()); // 晚班: not applied
    }

    // ------------------------------------------------------------------ sign-in

    @Test
    public void picksTodaysShiftAndOpensSignInByTime() {
        SignInListActivity list = signInList();
        RecyclerView rv = list.findViewById(R.id.rvSignInList);
        // The row is looked up by name because the list's order depends on start times.
        int flex = row(list, "机动班");
        SailingsListRes.SailingsRes shift = ((SignInAdapter) rv.getAdapter()).getData().get(flex);
        // The row shows the shift's sign_time from the adapter's data.
        assertEquals("最晚签到时间：" + shift.getSign_time(), text(rv.getChildAt(flex), R.id.tvSignInTime));
        // 机动班 starts in an hour: before its start it opens in "cannot sign" mode
        drain(list);
        tap(rv.getChildAt(flex));
        SignInActivity sign = Host.next(list);
        // The type extra set by the list decides whether the sign-in screen allows signing.
        assertEquals(SignInActivity.TYPE_CAN_NOT_SIGN_IN, sign.getIntent().getIntExtra("type", 0));
        RecyclerView today = sign.findViewById(R.id.rvSailingsList);
        // The sign-in screen lists all of today's shifts, the same number as the list.
        Host.waitUntil("today's shifts", () -> today.getAdapter().getItemCount() == rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.llCanNotSignIn).getVisibility());
    }

    @Test
    public void noShiftTodayOpensCannotSignAndClosesTheList() {
        MainActivity main = Host.login("13800000003"); // 王师傅 has no shifts
        Host.settle(500);
        // The main screen's earlier start requests are cleared so the list is the next activity
        // found.
        drain(main);
        Host.onMain(() -> main.findViewById(R.id.llSignIn).performClick());
        SignInListActivity list = Host.next(main);
        // With no shifts, the list opens the sign-in screen itself and finishes, with no tap.
        SignInActivity sign = Host.next(list);
        assertEquals(SignInActivity.TYPE_CAN_NOT_SIGN_IN, sign.getIntent().getIntExtra("type", 0));
        assertTrue(list.isFinishing());
        // The date is filled in after the screen starts, so the test waits for it.
        Host.waitUntil("today's date", () -> !text(sign.getWindow().getDecorView(), R.id.tvSignInTime).isEmpty());
        assertEquals(0, ((RecyclerView) sign.findViewById(R.id.rvSailingsList)).getAdapter().getItemCount());
    }

    @Test
    public void signsInAtTheDepotThenShowsTheRecord() {
        // These are the depot coordinates used for an in-range sign-in.
        SignInActivity sign = canSign(RUNNING, 23.2300, 113.2700);
        Host.onMain(() -> sign.findViewById(R.id.llSignInBtn).performClick());
        Host.waitUntil("signed", () -> "已签到".equals(text(sign.getWindow().getDecorView(), R.id.tvSignInText)));
        assertFalse(sign.findViewById(R.id.llSignInBtn).isEnabled());
        assertEquals(View.GONE, sign.findViewById(R.id.tvSignInLate).getVisibility());
        // The sign-in screen sets RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());

        // the title-bar action lists this month's sign-ins, today's among them (and yesterday's 早班)
        clickRight(sign);
        LeaveAndAppealAndSignRecordActivity records = Host.next(sign);
        assertEquals("签到时间", text(records.getWindow().getDecorView(), R.id.tvRecordType));
        RecyclerView rv = records.findViewById(R.id.rvRecordList);
        // Yesterday's 早班 counts only when yesterday is in this month. On the 1st, only today's
        // record is listed, giving 1.
        int expected = LocalDate.now().minusDays(1).getMonth() == LocalDate.now().getMonth() ? 2 : 1;
        Host.waitUntil("sign records", () -> rv.getAdapter().getItemCount() == expected);
    }

    @Test
    public void signingInAfterTheShiftsEndAsksThenMarksItLate() {
        // ENDED is past the shift's end but within the following hour, so signing is still
        // allowed, though late.
        SignInActivity sign = canSign(ENDED, 23.2300, 113.2700);
        Host.onMain(() -> sign.findViewById(R.id.llSignInBtn).performClick());
        Host.waitUntil("the late question", () -> Host.dialog() != null);
        android.app.Dialog ask = Host.dialog();
        assertEquals("您已迟到，确认继续签到？", text(ask.getWindow().getDecorView(), R.id.tvTitle));
        Host.onMain(() -> ask.findViewById(R.id.tvConfirm).performClick());
        Host.waitUntil("signed", () -> "已签到".equals(text(sign.getWindow().getDecorView(), R.id.tvSignInText)));
        // After confirming, the sign-in goes through and carries the late marker.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.tvSignInLate).getVisibility());
    }

    @Test
    public void signInOutOfRangeShowsWhereItIsAllowed() {
        // A 0.07 degree step in latitude at about 111 km per degree is about 7.8 km.
        SignInActivity sign = canSign(RUNNING, 23.3000, 113.2700); // ~7.8 km north of 白云仓
        Host.onMain(() -> sign.findViewById(R.id.llSignInBtn).performClick());
        SignInLocationErrorActivity map = Host.next(sign);
        assertEquals("签到定位异常", ((CommonActionBar) map.findViewById(R.id.titleBar)).getTitleView().getText().toString());
        // The button stays enabled because the out-of-range attempt only opens the map.
        assertTrue(sign.findViewById(R.id.llSignInBtn).isEnabled()); // nothing committed
    }

    // ------------------------------------------------------------------ calendar

    @Test
    public void attendanceCalendarCountsTheMonthAndChangesMonth() {
        // The login returns the main activity, and it is used as the context to start the
        // calendar.
        AttendanceRecordActivity a = Host.start(new Intent(loggedIn(), AttendanceRecordActivity.class));
        LocalDate now = LocalDate.now();
        // 102: -1 on time, -2 late, -3 never signed (absent), -4 on leave
        int work = 0, late = 0, absent = 0, leave = 0;
        // Only days inside the current month count. On the 3rd, for example, days -3 and -4 fall
        // in the previous month, which gives work 2, late 1, absent 0 and leave 0.
        for (int d = 1; d <= 4; d++) {
            if (now.minusDays(d).getMonth() != now.getMonth()) continue;
            if (d <= 2) work++;
            if (d == 2) late++;
            if (d == 3) absent++;
            if (d == 4) leave++;
        }
        // After 12:30, today's missed 早班 also counts as an absence.
        if (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(12, 30))) absent++; // today's 早班 missed
        String workText = "" + work;
        // The summary loads after the screen opens, so the test waits on the work count before
        // reading the others.
        Host.waitUntil("summary", () -> workText.equals(text(a.getWindow().getDecorView(), R.id.tvWorkNumber)));
        assertEquals("" + late, text(a.getWindow().getDecorView(), R.id.tvLateNumber));
        assertEquals("" + absent, text(a.getWindow().getDecorView(), R.id.tvAbsenteeismNumber));
        assertEquals("" + leave, text(a.getWindow().getDecorView(), R.id.tvLeaveNumber));
        // today (selected) has two scheduled shifts
        assertEquals("已排班", text(a.getWindow().getDecorView(), R.id.tvWorkState));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvWorkStateList)).getAdapter().getItemCount());

        // tapping a past day: two days ago 晚班 was signed late, yesterday 早班 on time
        if (now.minusDays(2).getMonth() == now.getMonth()) {
            tapDay(a, now.minusDays(2));
            assertEquals("异常", text(a.getWindow().getDecorView(), R.id.tvWorkState));
            tapDay(a, now.minusDays(1));
            assertEquals("正常", text(a.getWindow().getDecorView(), R.id.tvWorkState));
            // Yesterday has one shift listed.
            assertEquals(1, ((RecyclerView) a.findViewById(R.id.rvWorkStateList)).getAdapter().getItemCount());
        }

        Host.onMain(() -> a.findViewById(R.id.ivNextMonth).performClick());
        LocalDate next = now.plusMonths(1);
        // The month label pads the month to two digits, unlike the registration grid's dates.
        String month = next.getYear() + "." + String.format("%02d", next.getMonthValue());
        // The next month has no attendance yet, so its work count must read 0.
        Host.waitUntil("next month", () -> month.equals(text(a.getWindow().getDecorView(), R.id.tvCurrentMonth))
                && "0".equals(text(a.getWindow().getDecorView(), R.id.tvWorkNumber)));
    }

    // ------------------------------------------------------------------ leave

    @Test
    public void requestsLeaveForAShiftThenListsIt() {
        // The form takes its mode from the type extra, here leave.
        LeaveAndAppealActivity a = Host.start(leaveIntent(LeaveAndAppealActivity.TYPE_LEAVE));
        pickDefaultDate(a);
        pickFirstShift(a, "请选择请假班次");
        Host.onMain(() -> ((EditText) a.findViewById(R.id.etLeaveReasonContent)).setText("家里有事"));
        // The counter shows the reason's length out of 100, and "家里有事" is 4 characters.
        assertEquals("4/100", text(a.getWindow().getDecorView(), R.id.tvLeaveReasonCount));
        Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
        waitToast("提交成功");
        // A successful submit clears the form, so the empty shift field marks that it is done.
        Host.waitUntil("form cleared", () -> text(a.getWindow().getDecorView(), R.id.tvLeaveSailingsContent).isEmpty());

        // this month's leave records: the data file's one plus today's
        clickRight(a);
        LeaveAndAppealAndSignRecordActivity records = Host.next(a);
        assertEquals(View.GONE, records.findViewById(R.id.tvRecordType).getVisibility());
        RecyclerView rv = records.findViewById(R.id.rvRecordList);
        // The data's leave record is four days back, so it counts only when that day is in this
        // month.
        int expected = LocalDate.now().minusDays(4).getMonth() == LocalDate.now().getMonth() ? 2 : 1;
        Host.waitUntil("leave records", () -> rv.getAdapter().getItemCount() == expected);
    }

    @Test
    public void leaveForAShiftAlreadyAskedIsRefusedByTheServer() {
        LeaveAndAppealActivity a = Host.start(leaveIntent(LeaveAndAppealActivity.TYPE_LEAVE));
        // The same default date and first shift are submitted twice. Only the first waits for
        // success, and the second's refusal is checked after the loop.
        for (int i = 0; i < 2; i++) {
            pickDefaultDate(a);
            pickFirstShift(a, "请选择请假班次");
            Host.onMain(() -> ((EditText) a.findViewById(R.id.etLeaveReasonContent)).setText("家里有事"));
            Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
            if (i == 0) waitToast("提交成功");
        }
        waitToast("该班次已提交过申请");
        // A refused submit keeps what was entered.
        assertFalse(text(a.getWindow().getDecorView(), R.id.tvLeaveSailingsContent).isEmpty()); // the form is kept
    }

    @Test
    public void leaveFormRefusesMissingDateShiftAndReason() {
        LeaveAndAppealActivity a = Host.start(leaveIntent(LeaveAndAppealActivity.TYPE_LEAVE));
        // The shift picker refuses to open before a date is chosen.
        Host.onMain(() -> a.findViewById(R.id.clLeaveSailings).performClick());
        waitToast("请先选择日期");
        // With nothing filled in, the first complaint is the missing shift.
        Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
        waitToast("请先选择班次");
        pickDefaultDate(a);
        pickFirstShift(a, "请选择请假班次");
        Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
        waitToast("请输入原因");
        // a date chosen again drops the shift picked for the date before
        pickDefaultDate(a);
        Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
        waitToast("请先选择班次");
    }

    // ------------------------------------------------------------------ appeals

    @Test
    public void appealsALateShiftThenListsIt() {
        LeaveAndAppealActivity a = Host.start(leaveIntent(LeaveAndAppealActivity.TYPE_APPEAL));
        // today has no late or absent shift
        pickDefaultDate(a);
        // Today's date offers no shift for an appeal, so the picker does not open.
        Host.onMain(() -> a.findViewById(R.id.clLeaveSailings).performClick());
        waitToast("无符合条件的班次");
        // two days ago 晚班 was signed late
        Host.onMain(() -> a.findViewById(R.id.clLeaveDate).performClick());
        Host.waitUntil("date picker", () -> Host.dialog() != null);
        android.app.Dialog picker = Host.dialog();
        Host.onMain(() -> {
            ((WheelView) picker.findViewById(R.id.wvYearPicker)).setCurrentItem(0);
            LocalDate today = LocalDate.now(), start = today.minusDays(2);
            int minMonth = today.getYear() == start.getYear() ? start.getMonthValue() : 1;
            int minDay = today.getYear() == start.getYear() && today.getMonth() == start.getMonth() ? start.getDayOfMonth() : 1;
            ((WheelView) picker.findViewById(R.id.wvMonthPicker)).setCurrentItem(start.getMonthValue() - minMonth);
            ((WheelView) picker.findViewById(R.id.wvDayPicker)).setCurrentItem(start.getDayOfMonth() - minDay);
            picker.findViewById(R.id.tvCommit).performClick();
        });
        // The appeal picker has its own title, which pickFirstShift waits for.
        pickFirstShift(a, "请选择申诉班次");
        assertEquals("晚班 13:00:00-20:00:00 迟到", text(a.getWindow().getDecorView(), R.id.tvLeaveSailingsContent));
        Host.onMain(() -> ((EditText) a.findViewById(R.id.etLeaveReasonContent)).setText("堵车"));
        Host.onMain(() -> a.findViewById(R.id.tvCommit).performClick());
        waitToast("提交成功");

        // the appeal is listed for the month of that shift, typed 迟到
        clickRight(a);
        LeaveAndAppealAndSignRecordActivity records = Host.next(a);
        RecyclerView rv = records.findViewById(R.id.rvRecordList);
        // The record list shows the shift's month, so it is checked only when that month is the
        // current one.
        if (LocalDate.now().minusDays(2).getMonth() == LocalDate.now().getMonth()) {
            Host.waitUntil("appeal records", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
            assertEquals("迟到", text(rv.getChildAt(0), R.id.tvRecordType));
        }
    }

    // ------------------------------------------------------------------ helpers

    private static Context loggedIn() {
        return Host.login(DRIVER);
    }

    private static Intent leaveIntent(int type) {
        return new Intent(loggedIn(), LeaveAndAppealActivity.class).putExtra("type", type);
    }

    private static SignInListActivity signInList() {
        // 早班 (till 12:30) and 机动班 (a shift starting in an hour)
        return signInList(DRIVER, java.time.LocalTime.now().isBefore(java.time.LocalTime.of(12, 30)) ? 2 : 1);
    }

    private static SignInListActivity signInList(String phone, int shifts) {
        MainActivity main = Host.login(phone);
        Host.onMain(() -> main.findViewById(R.id.llSignIn).performClick());
        SignInListActivity list = Host.next(main);
        RecyclerView rv = list.findViewById(R.id.rvSignInList);
        // Both the adapter count and the child count must match, so the rows are laid out before
        // getChildAt is used.
        Host.waitUntil("today's shifts", () -> rv.getAdapter().getItemCount() == shifts && rv.getChildCount() == shifts);
        return list;
    }

    /** The captain's two 机动班 today: one that began an hour ago, one that ended ten minutes ago (sign-in open for an hour more). */
    private static final long RUNNING = 3011, ENDED = 3013;

    /** The sign-in screen for one of the captain's shifts as a tap on the sign-in list opens it, the phone at the given place. */
    private static SignInActivity canSign(long scheduleId, double lat, double lng) {
        // The captain has both 机动班 today, so the list holds two rows.
        SignInListActivity list = signInList(PlanTest.CAPTAIN, 2);
        RecyclerView rv = list.findViewById(R.id.rvSignInList);
        java.util.List<SailingsListRes.SailingsRes> shifts = ((SignInAdapter) rv.getAdapter()).getData();
        // The position is chosen by schedule id, and if row 0 is not the wanted shift, row 1 is
        // taken to be.
        int at = shifts.get(0).getSchedule_id() == scheduleId ? 0 : 1;
        // The position is set before the tap, so the sign-in screen finds it when it opens.
        fix(lat, lng);
        drain(list);
        tap(rv.getChildAt(at));
        SignInActivity sign = Host.next(list);
        assertEquals(SignInActivity.TYPE_CAN_SIGN_IN, sign.getIntent().getIntExtra("type", 0));
        // Activities the sign-in screen started on opening are cleared, so later Host.next calls
        // find only what the test's clicks start.
        drain(sign);
        assertEquals("当前签到班次：" + shifts.get(at).getSailingsName(), text(sign.getWindow().getDecorView(), R.id.tvSailingsInfo));
        // This confirms that the chosen row really has the requested schedule id.
        assertEquals(scheduleId, shifts.get(at).getSchedule_id());
        return sign;
    }

    /** The phone's position, as the location providers report it. */
    private static void fix(double lat, double lng) {
        HomeTest.at(lat, lng);
    }

    private static void pickDefaultDate(Activity a) {
        Host.onMain(() -> a.findViewById(R.id.clLeaveDate).performClick());
        Host.waitUntil("date picker", () -> Host.dialog() != null);
        android.app.Dialog picker = Host.dialog();
        // Confirming without turning any wheel takes the picker's default date.
        Host.onMain(() -> picker.findViewById(R.id.tvCommit).performClick());
        // The field fills in after the dialog closes, so the test waits for it.
        Host.waitUntil("date chosen", () -> !text(a.getWindow().getDecorView(), R.id.tvLeaveDateContent).isEmpty());
    }

    private static void pickFirstShift(Activity a, String title) {
        Host.onMain(() -> a.findViewById(R.id.clLeaveSailings).performClick());
        // The same picker serves leave and appeal with different titles, and waiting on the title
        // makes sure the right one is open.
        Host.waitUntil("shift picker", () -> Host.dialog() != null && Host.dialog().findViewById(R.id.tvSailingsPickerTitle) != null
                && title.equals(((TextView) Host.dialog().findViewById(R.id.tvSailingsPickerTitle)).getText().toString()));
        RecyclerView rv = Host.dialog().findViewById(R.id.rvSailingsList);
        // Rows load after the dialog shows, and the first laid-out row is taken.
        Host.waitUntil("shifts", () -> rv.getChildCount() > 0);
        Host.onMain(() -> rv.getChildAt(0).performClick());
        Host.waitUntil("shift chosen", () -> !text(a.getWindow().getDecorView(), R.id.tvLeaveSailingsContent).isEmpty());
    }

    /** The position of the named shift in the sign-in list (ordered by start time). */
    private static int row(SignInListActivity list, String name) {
        java.util.List<SailingsListRes.SailingsRes> data = ((SignInAdapter) ((RecyclerView) list.findViewById(R.id.rvSignInList)).getAdapter()).getData();
        // Matching the name plus a space makes "机动班" match rows like "机动班 …" but not a longer name
        // that only begins with it. An absent shift fails the test.
        for (int i = 0; i < data.size(); i++) if (data.get(i).getSailingsName().startsWith(name + " ")) return i;
        throw new AssertionError("no " + name);
    }

    /** A list item's click, after the list's 300 ms (of the phone's clock) against repeated clicks has passed. */
    private static void tap(View item) {
        // 400 ms is past the list's 300 ms guard, so the click is not dropped as a repeat.
        Host.settle(400);
        Host.onMain(item::performClick);
    }

    /** A tap on the day's cell of the shown month (weeks run Sunday to Saturday). */
    private static void tapDay(Activity a, LocalDate day) {
        android.view.ViewGroup calendar = a.findViewById(R.id.calendarView);
        View month = calendar.getChildAt(1);
        // Sunday's ISO value 7 becomes 0 and Monday's 1 stays 1, giving the number of blank cells
        // before the 1st. rows rounds up the weeks needed. For example, a 31-day month starting on
        // a Saturday has lead 6 and rows (6 + 31 + 6) / 7 = 6.
        int lead = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int rows = (lead + day.lengthOfMonth() + 6) / 7;
        Host.onMain(() -> {
            month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            // The cell's index counts blanks first. With lead 6, day 15 has index 20, which is
            // column 6 of row 2, and the touch lands at that cell's centre.
            int index = lead + day.getDayOfMonth() - 1;
            float w = month.getWidth() / 7f, h = month.getHeight() / (float) rows;
            month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                    (index % 7) * w + w / 2, (index / 7) * h + h / 2, 0));
        });
    }

    /** Forgets the activities asked for so far (the main screen's permission request among them). */
    private static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    private static void clickRight(Activity a) {
        // Earlier starts are cleared, so the record list is the next activity found.
        drain(a);
        Host.onMain(() -> ((CommonActionBar) a.findViewById(R.id.titleBar)).getRightView().performClick());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // With no toast shown yet the method returns null, which matches no expected text.
        if (t == null) return null;
        View v = t.getView();
        // The app's toasts carry their own view with tvToastContent, and the shadow's text is used
        // only when that view is missing.
        CharSequence shown = v != null && v.findViewById(R.id.tvToastContent) != null
                ? ((TextView) v.findViewById(R.id.tvToastContent)).getText() : ShadowToast.getTextOfLatestToast();
        return shown == null ? null : shown.toString();
    }

    /** Waits for the latest toast (ToastUtils shows its own view) to read the text. */
    private static void waitToast(String expected) {
        Host.waitUntil("toast " + expected, () -> {
            // ToastUtils spaces its toasts by SHOW_NEXT messages on the main looper's clock
            Host.idle(100);
            return expected.equals(toastText());
        });
    }
}
