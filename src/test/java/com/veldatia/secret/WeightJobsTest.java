/*
 * Tests the weight features end to end: the calendar and curve screens, adding weights online and
 * offline, the local SQLite store and its uploader, reminders, push and the crash log. Server-side
 * weights live in server.weights, keyed by the signed-in user key; seed adds records there and
 * userWeights reads back what was uploaded. Local rows go through a new WeightRecordDao each time,
 * and emptyTheLocalStore deletes them before every test. Calendar helpers turn a day of the month
 * into a grid position by adding the adapter's leading blanks.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.TextView;

import com.veldatia.secret.model.Remind;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.model.dao.WeightRecordDao;
import com.veldatia.secret.push.PushManager;
import com.veldatia.secret.push.XMPushReceiver;
import com.veldatia.secret.receiver.BootReceiver;
import com.veldatia.secret.receiver.RemindReceiver;
import com.veldatia.secret.util.AppInfo;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.CrashHandler;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.FileUtils;
import com.veldatia.secret.util.RemindScheduler;
import com.veldatia.secret.util.WeightRecordUploader;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.WheelView;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class WeightJobsTest extends ServerTestBase {

    /**
     * Taken once per test instance; JUnit creates a new instance for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---- jobs ----

    @Test
    public void calendarShowsTheMonthsWeightsFromTheServerAndRefusesAFutureDay() throws Exception {
        // Day 1 of this month and day 1 of next month each get a weight. The screen first shows
        // only this month's record. After the right arrow it shows only next month's, where
        // tapping a day in the future gives a toast and opens no dialog.
        signIn();
        String month = DateUtils.formatDate(new Date(), "yyyy-MM");
        String next = DateUtils.formatDate(DateUtils.addMonths(today(), 1), "yyyy-MM");
        seed(month + "-01", "61.5");
        seed(next + "-01", "59.0");
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class).setup().get();
        // Waits for the records as well as the adapter, because the month's records come from the
        // server after setup.
        await(() -> activity.calendarAdapter != null && !activity.records.isEmpty());
        assertEquals("61.5", weightShownOn(activity, 1));
        // picture measures and lays out the decor view at 480x800, so the grid gets child views
        // with real heights; the PNG it writes is only a by-product.
        StartProgram.picture(activity, new File("target/calendar.png")); // lays the screen out
        // getChildAt counts only the children on screen, so the adapter position is offset by the
        // first visible position.
        android.view.View day1 = activity.calendarGrid.getChildAt(cell(activity, 1) - activity.calendarGrid.getFirstVisiblePosition());
        // The cell keeps its height, so the weight sits below the day, not on it.
        assertEquals(Math.round(56 * app.getResources().getDisplayMetrics().density), day1.getHeight());
        // Day 2 has no record, so its weight text must be empty rather than carry over day 1's.
        assertEquals("", weightShownOn(activity, 2));

        activity.findViewById(R.id.rl_right).performClick();
        // After the switch the list must hold exactly next month's single record, not this month's
        // as well.
        await(() -> activity.records.size() == 1 && activity.records.get(0).record_on.startsWith(next));
        assertEquals("59.0", weightShownOn(activity, 1));
        clickDay(activity, 1);
        assertEquals(app.getString(R.string.cannot_update_after_today), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("addWeightFragment"));
    }

    @Test
    public void calendarCellsShowTheirOwnDaysWeightInAnyRecordOrderAndWhenReused() throws Exception {
        signIn();
        String month = DateUtils.formatDate(new Date(), "yyyy-MM-");
        seed(month + "02", "62.0"); // the server sends the month's records in the order it keeps them
        seed(month + "01", "61.5");
        WeightRecordActivity activity = openCalendar();
        // Records are matched to cells by their date, not by their place in the list, so day 1
        // shows 61.5 although the server sends it second.
        assertEquals("61.5", weightShownOn(activity, 1));
        assertEquals("62.0", weightShownOn(activity, 2));
        // The grid hands the cell of a day with a weight, then today's, to a day with neither.
        GridView grid = activity.calendarGrid;
        // The last view is asked for day 3, or day 4 when today is the 3rd, so that this day has
        // neither a record nor today's mark.
        int today = DateUtils.getDayOfMonth(new Date());
        // Passing the previous view back as convertView copies the grid's recycling: the cell must
        // be fully reset when it is handed to another day.
        android.view.View view = grid.getAdapter().getView(cell(activity, 1), null, grid);
        view = grid.getAdapter().getView(cell(activity, today), view, grid);
        view = grid.getAdapter().getView(cell(activity, today == 3 ? 4 : 3), view, grid);
        assertEquals("", ((TextView) view.findViewById(R.id.weight)).getText().toString());
        // A reused cell must also drop the background it had as today's cell.
        assertNull(view.getBackground());
    }

    @Test
    public void addingAWeightSavesItUploadsItAndEmptiesTheLocalStore() throws Exception {
        signIn();
        WeightRecordActivity activity = openCalendar();
        // Wheel items 32 and 5 give 62.5 kg, because the integer wheel's item 0 stands for 30 kg
        // (item 20 is 50 kg).
        confirmWeight(activity, 32, 5);
        // The save counts only when the server holds the record and the local table is empty
        // again, that is, when the local row was removed after the upload.
        await(() -> !userWeights().isEmpty() && dao().getList().isEmpty());
        assertEquals("62.5", userWeights().get(0).getString("weight"));
        assertEquals(today(), userWeights().get(0).getString("record_on"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("addWeightFragment"));
    }

    @Test
    public void addingAWeightOfflineKeepsItInSqlite() throws Exception {
        signIn();
        // With no active network, the weight stays in SQLite and nothing reaches the server, yet
        // the calendar cell for today must still show it.
        goOffline();
        WeightRecordActivity activity = openCalendar();
        confirmWeight(activity, 20, 3);
        assertEquals("50.3", dao().select(today()).weight);
        assertTrue(userWeights().isEmpty());
        assertEquals("50.3", weightShownOn(activity, DateUtils.getDayOfMonth(new Date())));
    }

    @Test
    public void curveLoadsTheRecordsOfTheRangeIntoTheChart() throws Exception {
        signIn();
        String yesterday = DateUtils.formatDate(DateUtils.addDays(today(), -1), "yyyy-MM-dd");
        // One record is 40 days old and one is from yesterday; the week range must leave out the
        // older one.
        seed(DateUtils.formatDate(DateUtils.addDays(today(), -40), "yyyy-MM-dd"), "66.0");
        seed(yesterday, "64.0");
        WeightCurveActivity activity = Robolectric.buildActivity(WeightCurveActivity.class).setup().get();
        await(() -> !chartPoints(activity.chartView).isEmpty());
        List<PointValue> points = chartPoints(activity.chartView);
        assertEquals(2, points.size()); // the lead-in point and yesterday's; the older one is out of the week
        assertEquals(yesterday, points.get(1).date);
        assertEquals(64.0f, points.get(1).y, 0.01);

        activity.findViewById(R.id.tv_year).performClick();
        // The year range also takes in the record from 40 days back, so three points are expected.
        await(() -> chartPoints(activity.chartView).size() == 3);
        assertTrue(activity.tv_year.isSelected());
        // Only the day labels that fit are drawn, none on another.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 300, android.graphics.Bitmap.Config.ARGB_8888));
        // Lays the chart out at the bitmap's 480x300, so the labels get positions before drawing.
        activity.chartView.layout(0, 0, 480, 300);
        activity.chartView.draw(canvas);
        // The shadow canvas records each drawText call with its text, x and paint. Texts
        // containing a slash are taken as the day labels.
        org.robolectric.shadows.ShadowLegacyCanvas drawn = org.robolectric.shadow.api.Shadow.extract(canvas);
        float end = -Float.MAX_VALUE;
        // Each label spans x plus or minus half its measured width, and must start right of where
        // the previous one ended. For example, a label 40 wide at x 100 spans 80 to 120, so the
        // next one must start after 120.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            org.robolectric.shadows.ShadowCanvas.TextHistoryEvent label = drawn.getDrawnTextEvent(i);
            if (label.text.contains("/")) {
                float half = label.paint.measureText(label.text) / 2;
                assertTrue(label.x - half > end);
                end = label.x + half;
            }
        }
        // Fails if no day label was drawn, since end would still be -Float.MAX_VALUE.
        assertTrue(end > 0);
    }

    @Test
    public void uploaderSendsThePendingRowsAndRemovesThem() throws Exception {
        signIn();
        // One row has null photos and the other an empty JSON array; both must be uploaded and
        // removed.
        dao().add("60.1", "2026-11-01", null);
        dao().add("60.2", "2026-11-02", "[]");
        WeightRecordUploader.uploadRecords(true);
        await(() -> dao().getList().isEmpty());
        // The second uploaded record must be 60.2, so the rows reach the server in the order they
        // were stored.
        assertEquals(2, userWeights().size());
        assertEquals("60.2", userWeights().get(1).getString("weight"));
    }

    @Test
    public void appStartCopiesTheDatabaseAndArmsTheRemindersAndBootRearmsThem() throws Exception {
        // Deleting the file first shows that onCreate puts the database back. The assert also
        // fails if there was no file to delete.
        assertTrue(new File(FileUtils.dbPath).delete());
        // Alarms already armed are cancelled, so the count measures only what onCreate arms.
        cancelAlarms();
        ((App) app).onCreate();
        assertTrue(new File(FileUtils.dbPath).exists());
        // Start must arm two alarms. After they are cancelled, the boot broadcast must arm the
        // same two again.
        assertEquals(2, alarms().getScheduledAlarms().size());
        cancelAlarms();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(2, alarms().getScheduledAlarms().size());
    }

    @Test
    public void reminderAlarmShowsATipAndRecordsTheNotice() throws Exception {
        // Calls the receiver directly with notice type 1; the notification is then looked up under
        // id 1.
        new RemindReceiver().onReceive(app, new Intent(app, RemindReceiver.class)
                .putExtra(RemindReceiver.EXTRA_NOTICE_TYPE, 1));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("超模提醒", shadowOf(n).getContentTitle());
        String tip = String.valueOf(shadowOf(n).getContentText());
        // The tip shown must be the newest message in notice, and must appear exactly once in
        // remind_tip, in the database at FileUtils.dbPath.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(FileUtils.dbPath, null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(tip, DatabaseUtils.stringForQuery(db, "SELECT message FROM notice ORDER BY id DESC LIMIT 1", null));
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM remind_tip WHERE message = ?", new String[]{tip}));
        db.close();
    }

    @Test
    public void appStartRegistersForPushAndSetsTheDefaultTags() throws Exception {
        listenForPush();
        // Subscribing "0.9" before start lets the test check that onCreate drops a topic other
        // than the defaults.
        MiPushClient.subscribe(app, "0.9", null);
        ((App) app).onCreate();
        // Idling the main looper runs the work onCreate posted, before the reg id and topics are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MiPushClient.getRegId());
        List<String> tags = MiPushClient.getAllTopic(app);
        assertTrue(tags.contains("ALL"));
        assertTrue(tags.contains(AppInfo.getVersionName()));
        assertFalse(tags.contains("0.9"));
    }

    @Test
    public void pushedUrlsOpenTheirScreens() throws Exception {
        listenForPush();
        PushManager.register(app);
        assertTrue(MiPushClient.deliverMessage(app, " {\"title\":\"t\",\"url\":\"secret://goods/12\"} "));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra(GoodsDetailActivity.EXTRA_GOODS_ID, -1));

        // An http url must open BrowserActivity with the url passed on unchanged.
        MiPushClient.deliverMessage(app, "{\"url\":\"http://127.0.0.1/news\"}");
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news", next.getStringExtra(BrowserActivity.EXTRA_URL));
    }

    @Test
    public void turningPushOffInTheSettingsPausesIt() throws Exception {
        PushManager.register(app);
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Each tap on the push row flips AppPrefs.isOpenPush. While push is off, deliverMessage
        // returns false; the second tap turns it back on.
        settings.findViewById(R.id.rl_push).performClick();
        assertFalse(AppPrefs.isOpenPush());
        assertFalse(MiPushClient.deliverMessage(app, "{\"url\":\"secret://goods/12\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rl_push).performClick();
        assertTrue(MiPushClient.deliverMessage(app, "{\"url\":\"secret://goods/12\"}"));
    }

    // ---- rules ----

    @Test
    public void daoKeepsOneRowPerDayAndListsAMonth() {
        WeightRecordDao dao = dao();
        // Two adds on the same day leave one row holding the later weight, so the four adds leave
        // three rows.
        dao.add("62.5", "2026-12-01", null);
        dao.add("63.0", "2026-12-01", null);
        dao.add("61.0", "2026-11-30", null);
        dao.add("60.0", "2027-12-05", null);
        assertEquals("63.0", dao.select("2026-12-01").weight);
        // getMonthLists takes a date parsed from yyyyMM and returns only that month's rows.
        // 2026-11-30 is left out, and so is 2027-12-05 although its month is also December.
        List<WeightRecord> december = dao.getMonthLists(DateUtils.parseDate("202612", "yyyyMM"));
        assertEquals(1, december.size());
        assertEquals(1, december.get(0).getDay());
        assertEquals(3, dao.getList().size());
    }

    @Test
    public void aRejectedUploadStaysStored() throws Exception {
        signIn();
        // The row with an empty weight must stay stored, while the 2026-11-04 row is sent and
        // removed.
        dao().add("", "2026-11-03", null);
        dao().add("60.4", "2026-11-04", null);
        WeightRecordUploader.uploadRecords(true);
        // Waits until both POSTs are logged and one row remains.
        await(() -> dao().getList().size() == 1 && server.log.stream().filter("POST /api/v2/weights"::equals).count() == 2);
        // Sleeps and idles once more, so a late callback would still have the chance to delete the
        // row kept.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-11-03", dao().getList().get(0).record_on);
        assertEquals(1, userWeights().size());
    }

    @Test
    public void aDayWithAWeightOpensWithItOnTheWheels() throws Exception {
        signIn();
        seed(today(), "70.4");
        WeightRecordActivity activity = openCalendar();
        clickDay(activity, DateUtils.getDayOfMonth(new Date()));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addWeightFragment");
        // 70.4 kg must put the integer wheel on item 40 and the decimal wheel on item 4, since
        // item 0 is 30 kg.
        await(() -> dialog.getView() != null && wheel(dialog, R.id.wheel_weight_integer).getCurrentItem() == 40);
        assertEquals(4, wheel(dialog, R.id.wheel_weight_decimal).getCurrentItem());
    }

    @Test
    public void theWeightWheelHighlightsTheWeightItShows() throws Exception {
        signIn();
        WeightRecordActivity activity = openCalendar();
        clickDay(activity, DateUtils.getDayOfMonth(new Date()));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addWeightFragment");
        await(() -> dialog.getView() != null);
        WheelView wheel = wheel(dialog, R.id.wheel_weight_integer);
        assertTrue(highlighted(wheel, 20)); // 50 kg, where a new day opens
        // After the move to item 32 the highlight must follow it.
        wheel.setCurrentItem(32);
        assertTrue(highlighted(wheel, 32));
    }

    @Test
    public void aPassedTimeIsArmedForTomorrowAndAClosedReminderIsCancelled() {
        cancelAlarms();
        Calendar now = Calendar.getInstance();
        Remind remind = new Remind();
        // The current hour and minute, as a time of day, is already reached, so the alarm must
        // fall on that hour and minute tomorrow.
        remind.id = remind.type = 9;
        remind.hour = now.get(Calendar.HOUR_OF_DAY);
        remind.minute = now.get(Calendar.MINUTE);
        remind.is_open = 1;
        RemindScheduler.scheduleAlarm(remind, app);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().getNextScheduledAlarm().triggerAtTime);
        // Adding one day to now before comparing the day of the year also holds across a month
        // end.
        now.add(Calendar.DATE, 1);
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(remind.hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(remind.minute, at.get(Calendar.MINUTE));

        // With is_open set to 0, the same remind must cancel its alarm and leave none armed.
        remind.is_open = 0;
        RemindScheduler.scheduleAlarm(remind, app);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void crashHandlerAppendsTheStackTraceToTheLogFile() throws Exception {
        // The write permission is granted because the log is written to the external files dir.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("weight boom"));
        File log = new File(app.getExternalFilesDir("log"), "log.txt");
        // The log is read as UTF-16BE; the assert only matches if the handler wrote it in that
        // encoding.
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_16BE);
        assertTrue(text.contains("IllegalStateException: weight boom"));
    }

    // ---- helpers ----

    @Before
    public void emptyTheLocalStore() {
        // The weight database helper is kept for the process, so rows outlive a test.
        for (WeightRecord record : dao().getList()) {
            // Rows are deleted by their record_on day, the key the dao keeps one row for.
            dao().delete(record.record_on);
        }
    }

    /** Robolectric delivers no broadcast to the manifest's receivers; the push receiver is registered as the manifest declares it. */
    private void listenForPush() {
        MiPushClient.reset();
        // The filter's action is MiPushClient.ACTION_RECEIVE_MESSAGE, so that messages delivered
        // through it reach XMPushReceiver.
        app.registerReceiver(new XMPushReceiver(), new IntentFilter(MiPushClient.ACTION_RECEIVE_MESSAGE));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Iterates over a copy, because cancelling removes entries from the shadow's list.
     */
    private void cancelAlarms() {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms().getScheduledAlarms())) {
            am.cancel(alarm.operation);
        }
    }

    /**
     * Built anew on each call, so the tests hold no dao state of their own.
     */
    private WeightRecordDao dao() {
        return new WeightRecordDao(app);
    }

    /**
     * In the same yyyy-MM-dd form as the record_on values.
     */
    private static String today() {
        return DateUtils.formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * The server's records for the current user key, created empty on first use, so tests can add
     * to or read them before any upload.
     */
    private List<JSONObject> userWeights() {
        return server.weights.computeIfAbsent(AppPrefs.getUserKey(), key -> new ArrayList<>());
    }

    /**
     * Each seeded record carries an empty photos array.
     */
    private void seed(String on, String weight) throws Exception {
        userWeights().add(new JSONObject().put("weight", weight).put("record_on", on).put("photos", new JSONArray()));
    }

    private void goOffline() {
        // Clearing the active network info makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private WeightRecordActivity openCalendar() throws Exception {
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class).setup().get();
        // Waits only until the adapter exists, not for the month's records.
        await(() -> activity.calendarAdapter != null);
        return activity;
    }

    /**
     * Position is leading blanks plus day minus 1. For example, with 3 blanks before the 1st, day
     * 1 is position 3 and day 5 is position 7.
     */
    private static int cell(WeightRecordActivity activity, int day) {
        return activity.calendarAdapter.getLeadingBlanks() + day - 1;
    }

    /**
     * Builds a fresh cell for the day with no convertView and reads its weight text.
     */
    private static String weightShownOn(WeightRecordActivity activity, int day) {
        GridView grid = activity.calendarGrid;
        return ((TextView) grid.getAdapter().getView(cell(activity, day), null, grid).findViewById(R.id.weight))
                .getText().toString();
    }

    /**
     * Clicks by adapter position and idles the main looper, so the dialog or toast the click
     * starts has appeared.
     */
    private static void clickDay(WeightRecordActivity activity, int day) {
        activity.calendarGrid.performItemClick(null, cell(activity, day), cell(activity, day));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps today, turns the wheels and taps the confirm icon of the dialog. */
    private void confirmWeight(WeightRecordActivity activity, int integerItem, int decimalItem) throws Exception {
        clickDay(activity, DateUtils.getDayOfMonth(new Date()));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addWeightFragment");
        await(() -> dialog.getView() != null);
        wheel(dialog, R.id.wheel_weight_integer).setCurrentItem(integerItem);
        wheel(dialog, R.id.wheel_weight_decimal).setCurrentItem(decimalItem);
        dialog.getView().findViewById(R.id.iv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WheelView wheel(DialogFragment dialog, int id) {
        return (WheelView) dialog.getView().findViewById(id);
    }

    /** Whether the wheel paints the item in another color than the one after it. */
    private static boolean highlighted(WheelView wheel, int item) throws Exception {
        // Reads the wheel's private viewAdapter by reflection to ask for each item's text colour.
        Field adapter = WheelView.class.getDeclaredField("viewAdapter");
        adapter.setAccessible(true);
        kankan.wheel.widget.adapters.WheelViewAdapter texts = (kankan.wheel.widget.adapters.WheelViewAdapter) adapter.get(wheel);
        // For example, item 20 counts as highlighted when its colour differs from item 21's.
        return texts.getTextColor(item) != texts.getTextColor(item + 1);
    }

    /**
     * Reads the chart's private data field. Null data gives an empty list, which lets await keep
     * polling until data arrives.
     */
    private static List<PointValue> chartPoints(LineChartView chart) {
        try {
            Field data = LineChartView.class.getDeclaredField("data");
            data.setAccessible(true);
            LineChartData chartData = (LineChartData) data.get(chart);
            List<PointValue> points = new ArrayList<>();
            if (chartData != null) {
                for (Line line : chartData.lines) {
                    points.addAll(line.values);
                }
            }
            return points;
        } catch (ReflectiveOperationException e) {
            // Turns a missing or inaccessible field into a test failure.
            throw new AssertionError(e);
        }
    }
}
