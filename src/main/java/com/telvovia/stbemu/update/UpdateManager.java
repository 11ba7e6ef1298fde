/*
 * ScheduleController for app updates. The constructor settles a temporary directory in the
 * settings and deletes any leftover APK there. getEvents returns an update-check stream built on
 * CheckUpdatesSource, and getNow computes and stores the next scheduled check from the configured
 * weekdays and time. installUpdate runs the download pipeline behind a sampled progress dialog,
 * after which DownloadFinishedAction launches the installer. getTempApkPath ties cleanup, download
 * destination and install to one file, so settings.temp_dir_for_updates must not change between
 * these calls.
 */
package com.telvovia.stbemu.update;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import b.b.j$1;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.UpdateSchedule;
import com.telvovia.stbemu.player.api.ScheduleController;
import com.telvovia.stbemu.player.api.errors.UpdateDownloadException;
import com.telvovia.stbemu.player.api.ScheduleController.PlaybackEvents;
import com.telvovia.stbemu.services.AppUpdateService;
import com.telvovia.stbemu.store.EntityStore;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.util.SizeFormatter;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.internal.operators.flowable.FlowableSampleTimed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public final class UpdateManager implements ScheduleController {

    // Milliseconds between the download progress updates that reach the dialog.
    private static final long PROGRESS_SAMPLE_PERIOD = 500L;

    AppUpdateService service;

    EntityStore dataStore;

    private AppSettings2 settings;

    /**
     * Mutates the passed AppSettings2 in memory only; nothing here saves it.
     */
    public UpdateManager(AppUpdateService service, EntityStore dataStore, AppSettings2 settings) {
        this.service = service;
        this.dataStore = dataStore;
        this.settings = settings;

        String tempDir = this.settings.temp_dir_for_updates;
        if (tempDir == null || tempDir.isEmpty()) {
            // Candidates in order of preference: the public Downloads folder first, then the
            // external storage root.
            File[] paths = {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsoluteFile(),
                    Environment.getExternalStorageDirectory().getAbsoluteFile()
            };
            // Takes the first candidate accepted by DirectoryFilter; if neither passes, the
            // directory is recorded as an empty string.
            Optional directory = Stream.of(paths)
                    .filter(DirectoryFilter.getInstance())
                    .findFirst();
            if (directory.isPresent()) {
                this.settings.temp_dir_for_updates = ((File) directory.get()).getAbsolutePath();
            } else {
                this.settings.temp_dir_for_updates = "";
            }
        }

        // Runs after the directory is settled, because the APK path depends on it.
        Timber.d("cleanTemporaryData()", new Object[0]);
        // With an empty directory this path is "/com.example.stb.emu.free.apk" at the filesystem
        // root.
        File apk = new File(getTempApkPath());
        // A failed delete is only logged; construction still succeeds.
        if (apk.exists()) {
            if (apk.delete()) {
                Timber.d("Old update file deleted", new Object[0]);
            } else {
                Timber.d("Cannot remote temporary apk file!", new Object[0]);
            }
        }
    }

    /**
     * Same path for cleanup, download destination and the installer, so all three always refer to
     * one file.
     */
    final String getTempApkPath() {
        return settings.temp_dir_for_updates + "/com.example.stb.emu.free.apk";
    }

    /**
     * Resolves the app language, replacing "default" with the device locale's language, then
     * returns the first of en, ru, uk accepted by LanguageFilter for that language, or "en" when
     * none is.
     */
    public static String getUpdateLanguage() {
        SettingsManager manager = SettingsManager.getInstance();
        String language = manager.settings.app_language;

        if ("default".equals(language)) {
            language = Locale.getDefault().getLanguage();
        }

        Stream<String> languages = Stream.of(new String[]{"en", "ru", "uk"});

        return languages.filter(new LanguageFilter(language)).findFirst().orElse("en");
    }

    /**
     * The switch is on a constant string, so platform is always "armeabi-v7a"; the stream wraps a
     * CheckUpdatesSource given this manager and that platform.
     */
    @Override
    public final b.b.j<PlaybackEvents> getEvents() {
        Timber.d("checkUpdates()", new Object[0]);

        String platform;
        switch ("armv7") {
            case "x86":
                platform = "x86";
                break;
            case "armv7":
                platform = "armeabi-v7a";
                break;
            default:
                platform = "any";
                break;
        }

        Timber.d("Platform: %s, version code: %d, application id: %s", platform,
                10100502, "com.example.stb.emu.free");

        return b.b.j.a(new CheckUpdatesSource(this, platform));
    }


    /**
     * Computes the next update check from the schedule's weekdays and HH:mm time, stores it as
     * next_check_timestamp, and returns it. Example: time "03:30", days "4", now Monday 10:00; now
     * shifts to Monday 06:30, today is 2, and nextDiff is (4-2+6)%7+1 = 2, giving Wednesday 03:30.
     * If it were Monday 02:00 with day "2", the shift lands on Sunday, nextDiff is 1, and the
     * check is today at 03:30.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public final Calendar getNow() {
        SettingsManager manager = SettingsManager.getInstance();
        UpdateSchedule schedule = manager.getUpdateSettings();

        Locale locale = App.getAppResources().getConfiguration().locale;
        // Days are Calendar DAY_OF_WEEK numbers separated by colons; an empty or non-numeric entry
        // makes Integer.parseInt throw NumberFormatException in the loop.
        String[] days = schedule.days_to_install.split(":");
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        parser.setTimeZone(new SimpleTimeZone(2, "UTC"));
        Date time;
        // The parsed time is a time-of-day offset in milliseconds, about 12,600,000 for "03:30",
        // later added back onto a midnight.
        try {
            time = parser.parse(schedule.time_to_install);
        } catch (ParseException e) {
            Timber.e(e);
            // An unparsable time falls back to the current instant, logging the error.
            time = new Date();
        }
        Timber.d("Parsed time " + time + ", ms " + time.getTime() + ", required " + schedule.time_to_install,
                new Object[0]);

        Calendar now = Calendar.getInstance(locale);
        now.add(Calendar.MILLISECOND, -(int) time.getTime()); // the day whose check time last passed
        int diff = 0;
        int today = now.get(Calendar.DAY_OF_WEEK);

        for (String refDay : days) {
            Timber.d("Check day " + refDay, new Object[0]);

            int day = Integer.parseInt(refDay);

            // Yields 1 to 7 days ahead and never 0, so the weekday equal to today maps to 7.
            int nextDiff = (day - today + 6) % 7 + 1;

            // diff starts at 0 as "none yet", so the first day is always taken and later days
            // replace it only when nearer.
            if (diff > nextDiff || diff == 0) {
                Timber.d("next diff " + nextDiff, new Object[0]);

                diff = nextDiff;
            }
        }

        // a day earlier in the week falls into the next week
        if (diff < 0) {
            diff = 7 + diff;
        }

        Timber.d("Diff: " + diff, new Object[0]);

        // Works on a copy so now itself is left unchanged.
        Calendar recordEvent = (Calendar) now.clone();
        recordEvent.add(Calendar.DAY_OF_WEEK, diff);
        recordEvent.set(Calendar.HOUR_OF_DAY, 0);
        recordEvent.set(Calendar.MINUTE, 0);
        recordEvent.set(Calendar.SECOND, 0);
        // Rebuilds the check time on the target day: midnight plus the parsed time-of-day offset.
        recordEvent.add(Calendar.MILLISECOND, (int) time.getTime());

        // Calendar.DAY_OF_WEEK has the constant value 7, so a slot already in the past is moved
        // one week later.
        if (recordEvent.getTimeInMillis() < System.currentTimeMillis()) {
            recordEvent.add(Calendar.DAY_OF_WEEK, Calendar.DAY_OF_WEEK);
        }

        Timber.d("Scheduling at " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss z").format(
                recordEvent.getTime()), new Object[0]);
        Timber.d("Time " + (int) time.getTime(), new Object[0]);

        schedule.next_check_timestamp = recordEvent.getTimeInMillis();

        // Persists the schedule, so the stored next_check_timestamp and the returned Calendar
        // always agree.
        dataStore.update(schedule);

        return recordEvent;
    }

    /**
     * Throws UpdateDownloadException before any stream is built when no temporary directory is
     * set. Otherwise it subscribes to the download pipeline and then shows a cancellable progress
     * dialog.
     */
    @Override
    public final void installUpdate(Context context, long downloadId) throws UpdateDownloadException {
        // The descriptor is only logged here; the pipeline reloads it through
        // UpdateDescriptorLoader with the same downloadId.
        DBUpdate descriptor = dataStore.findById(DBUpdate.class, downloadId);
        Timber.d("Downloading update %s", descriptor);

        ProgressDialog progressDialog = new ProgressDialog(context);

        String tempDir = settings.temp_dir_for_updates;
        if (tempDir == null || tempDir.isEmpty()) {
            throw new UpdateDownloadException();
        }
        String destination = getTempApkPath();

        // The pipeline starts from dataStore and passes through UpdateDescriptorLoader, the io
        // scheduler, UpdateDownloadFunction and DownloadProgressFunction, in that order.
        b.b.j downloadStream = b.b.j.a(dataStore)
                .b(new UpdateDescriptorLoader(downloadId))
                .b(Schedulers.io())
                .a(new UpdateDownloadFunction(this))
                .a(new DownloadProgressFunction(this));

        // applies the BUFFER backpressure strategy to the download stream
        int strategy = b.b.a_2.BUFFER$2b037b2f;
        Flowable events = new FlowableFromObservable<>(downloadStream);
        switch (j$1.a[strategy - 1]) {
            case 1:
                events = RxJavaPlugins.onAssembly(new FlowableOnBackpressureDrop(events));
                break;
            case 2:
                events = RxJavaPlugins.onAssembly(new FlowableOnBackpressureLatest(events));
                break;
            case 3:
                // Case 3 leaves the stream unchanged; any value without its own case gets
                // onBackpressureBuffer.
                break;
            case 4:
                events = RxJavaPlugins.onAssembly(new FlowableOnBackpressureError(events));
                break;
            default:
                events = events.onBackpressureBuffer();
                break;
        }

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Same null checks the library performs before building a timed sample.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");

        // Only the newest status in each 500 ms window is delivered, and emitLast false drops an
        // unsampled final status at completion. Updates are observed on the main thread because
        // they touch the ProgressDialog. RequestMax asks for unbounded demand.
        Disposable subscription = RxJavaPlugins.onAssembly(new FlowableSampleTimed(events, PROGRESS_SAMPLE_PERIOD, unit, scheduler, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new DownloadStatusConsumer(progressDialog),
                        new DownloadErrorConsumer(destination, progressDialog),
                        new DownloadFinishedAction(this, progressDialog, context, destination),
                        FlowableInternalHelper.RequestMax.INSTANCE
                );

        progressDialog.setTitle(R.string.downloading_update_title);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(false);
        // Built from the subscription returned above, which is why the subscribe call must come
        // before the dialog setup.
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_cancel),
                CancelDownloadListener.create(subscription));
        // The download may already be running before the dialog is shown; early statuses set its
        // message regardless.
        progressDialog.show();
    }

    /**
     * Status value for download progress in bytes, rendered as readable sizes for the dialog
     * message.
     */
    final class DownloadProgress implements ScheduleController.DownloadStatus {

        long downloaded;
        long total;

        DownloadProgress(long downloaded, long total) {
            this.downloaded = 0;
            this.total = 0;
            this.downloaded = downloaded;
            this.total = total;
        }

        /**
         * Both byte counts go through SizeFormatter, so the message reads "Downloaded X of Y" with
         * formatted sizes.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public final String toString() {
            return String.format("Downloaded %1$s of %2$s", SizeFormatter.format(downloaded),
                    SizeFormatter.format(total));
        }
    }
}
