package com.nornezo.lorvetix.retention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.libraries.ads.mobile.sdk.StandInAdActivity;
import com.nornezo.lorvetix.AndroidApplication;
import com.nornezo.lorvetix.AppRunner;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lorvetix.activity.SplashActivity;
import com.nornezo.lorvetix.ads.Ads;
import com.nornezo.lorvetix.layer.data.KV;
import com.study.retention.service.RetentionToolbarForegroundService;

import app.home.TabRetentionSetup;
import io.ForegroundTracker;
import io.RetentionRuntime;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The retention notifications, each from the app's start as a new install has it: the process's providers (WorkManager,
 * in the app's default process), then the Application. Runs in its own process (its WorkManager and retention state).
 */
@RunWith(RobolectricTestRunner.class)
public class RetentionTest {
    private static final int REMINDER = 500000; // reminderNotificationBaseId + TriggerType.ALARM's place
    private static final int TOOLBAR = 105031;
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshStart() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        atLocalHour(12);
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        RetentionRuntime.INSTANCE.setInitialized(false);
        RetentionRuntime.INSTANCE.setMonitoring(false);
        ForegroundTracker.INSTANCE.getStartedActivities().set(0);
        ((AndroidApplication) app).onCreate();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theFirstStartSchedulesTheReminderAlarmAndTheHeartbeat() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals("com.study.retention.receiver.RetentionAlarmReceiver",
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(heartbeatEnqueued());
    }

    @Test
    public void anAlarmPostsAReminderThatOpensItsScreen() throws Exception {
        fireAlarm();
        Notification reminder = notifications().getNotification(REMINDER);
        reminder.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void noReminderInQuietHoursNorWithinTheCooldown() throws Exception {
        atLocalHour(3);
        fireAlarm();
        assertNull(notifications().getNotification(REMINDER));
        atLocalHour(12);
        fireAlarm();
        app.getSystemService(NotificationManager.class).cancelAll();
        fireAlarm();
        assertNull(notifications().getNotification(REMINDER));
    }

    @Test
    public void aBootSchedulesAgain() throws Exception {
        app.getSystemService(AlarmManager.class).cancel(alarms().peekNextScheduledAlarm().operation);
        WorkManager.getInstance(app).cancelUniqueWork("library_retention_heartbeat").getResult().get();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(alarms().peekNextScheduledAlarm());
        assertTrue(heartbeatEnqueued());
    }

    @Test
    public void theToolbarServiceShowsItsItemsAndAnItemOpensItsScreen() throws Exception {
        TextView tools = toolbarItem(R.id.retention_item_4);
        assertEquals(app.getString(R.string.sv), tools.getText().toString());
        tools.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("", -1)); // the tools tab, under its hidden (empty) key
    }

    @Test
    public void aTappedItemOrReminderShowsTheMainScreenOnTheTabItNames() throws Exception {
        KV.putBoolean(SplashActivity.FIRST_START_KEY, false);
        AppRunner runner = new AppRunner();
        runner.start(500);
        assertEquals(0, mainScreen(runner).binding.viewPager.getCurrentItem());
        TextView files = toolbarItem(R.id.retention_item_3); // "My files": tab 1
        runner.leave();
        files.performClick();
        assertEquals(1, mainScreen(runner).binding.viewPager.getCurrentItem());
        runner.leave();
        // A reminder naming the tools tab, as the reminders' adapter makes its tap
        Intent reminder = new Intent(app, SplashActivity.class).putExtras(TabRetentionSetup.INSTANCE.createTab(2).getExtras());
        PendingIntent.getActivity(app, 7, reminder, PendingIntent.FLAG_IMMUTABLE).send();
        assertEquals(2, mainScreen(runner).binding.viewPager.getCurrentItem());
    }

    /** Runs the app on from a tap until a main screen is in front, closing the ads on the way. */
    private static MainActivity mainScreen(AppRunner runner) {
        Activity shown = runner.run(500);
        for (int i = 0; i < 20 && !(shown instanceof MainActivity); i++) {
            if (shown instanceof StandInAdActivity) {
                Ads.closeAd(shown);
            }
            shown = runner.run(500);
        }
        return (MainActivity) shown;
    }

    /** The toolbar service's item {@code id}, as its notification shows it. */
    private TextView toolbarItem(int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the start's monitor task starts it, on its thread
        Intent start = null;
        for (int i = 0; i < 100 && start == null; i++) {
            Thread.sleep(50);
            start = shadowOf(app).getNextStartedService();
        }
        assertNotNull(start);
        RetentionToolbarForegroundService service =
                Robolectric.buildService(RetentionToolbarForegroundService.class, start).create().get();
        Notification toolbar = shadowOf(service).getLastForegroundNotification();
        return toolbar.bigContentView.apply(app, new FrameLayout(app)).findViewById(id);
    }

    @Test
    public void theHeartbeatWorkerReportsToTheController() throws Exception {
        for (int i = 0; i < 100 && notifications().getNotification(TOOLBAR) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(notifications().getNotification(TOOLBAR));
    }

    private void fireAlarm() {
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean heartbeatEnqueued() throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("library_retention_heartbeat").get();
        return infos.stream().anyMatch(info -> !info.getState().isFinished());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /** Moves the default time zone so that the local hour now is {@code hour} (quiet hours are 23:00 to 7:00). */
    private static void atLocalHour(int hour) {
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
    }
}
