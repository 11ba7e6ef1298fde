/*
 * Runs the main screen. onCreate injects the modules, registers the two media players and applies
 * the window settings. The first onStart builds the controls, drawer, cookies and media route
 * hooks, then hands receivers, the silent update check and the scheduler service to a background
 * thread. The first onResume calls startupLoader.load(), and loadPortal builds a portal component
 * per load and shows the portal URL in a PortalView. Progress strings go to splashProgress,
 * presses to touchEvents and permission answers to permissionResults, which loadPortal reads to
 * continue after a storage prompt. onPause records the resume position, and onPause and onDestroy
 * undo the bindings and receivers.
 */
package com.telvovia.stbemu.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.usb.UsbDevice;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaRouter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.j;

import com.annimon.stream.Optional;
import com.appbrain.AppBrain;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.GoogleApiAvailability;
import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.app.AppLifecycle;
import com.telvovia.stbemu.app.modules.PlayerController;
import com.telvovia.stbemu.app.modules.PlayerControllerImpl;
import com.telvovia.stbemu.app.modules.errors.UpdateInstallException;
import com.telvovia.stbemu.player.api.PlayerLifecycle;
import com.telvovia.stbemu.player.api.ScheduleController;
import com.telvovia.stbemu.app.modules.StartupLoader;
import com.telvovia.stbemu.app.modules.events.UpdateCheckEvent;
import com.telvovia.stbemu.app.modules.receivers.InputHandler;
import com.telvovia.stbemu.app.modules.receivers.MediaMountReceiver;
import com.telvovia.stbemu.core.ControlsFragment;
import com.telvovia.stbemu.store.EntityStore;
import com.telvovia.stbemu.database.AppSettings2;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.gui.ControlsOverlay;
import com.telvovia.stbemu.gui.DrawerListAdapter;
import com.telvovia.stbemu.gui.fragments.ScreenButtonsFragment;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.keys.KeyMapping;
import com.telvovia.stbemu.locale.LocaleHelper;
import com.telvovia.stbemu.network.http.HttpClientFactory;
import com.telvovia.stbemu.network.upnp.service.UpnpServiceHelper;
import com.telvovia.stbemu.player.ExoMediaPlayer;
import com.telvovia.stbemu.player.ExternalPlayer;
import com.telvovia.stbemu.player.IjkPlayer;
import com.telvovia.stbemu.player.core.Player;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.player.injection.MediaPlayerInjector;
import com.telvovia.stbemu.player.injection.MediaPlayerModule;
import com.telvovia.stbemu.portal.PortalView;
import com.telvovia.stbemu.portal.injection.DaggerPortalComponent;
import com.telvovia.stbemu.portal.injection.PortalModule;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.util.AppInfo;
import com.telvovia.stbemu.util.AppUtils;
import com.telvovia.stbemu.util.PermissionHelper;
import com.telvovia.stbemu.util.PermissionResult;
import com.telvovia.stbemu.settings.SettingsManager;
import com.views.databinding.ActivityMainBinding;

import dagger.internal.Preconditions;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.plugins.RxJavaPlugins;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.greenrobot.greendao.query.WhereCondition;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.internal.operators.EmptyObservableHolder;
import rx.internal.operators.OperatorDelay;
import rx.internal.util.ActionSubscriber;
import rx.internal.util.RxRingBuffer;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * ControlsOverlay.getInstance().activity points at this instance from the first onStart until
 * onPause runs while finishing, so the overlay reaches the activity through that shared singleton.
 */
public final class MainActivity
        extends AppCompatActivity
        implements View.OnSystemUiVisibilityChangeListener {

    // Seconds the splash screen stays once the portal starts loading.
    private static final long SPLASH_DELAY_SECONDS = 3L;

    /**
     * Created once, together with mediaRouterCallback, on the first onStart; onPause removes the
     * callback only when the activity is finishing.
     */
    private MediaRouter mediaRouter;
    public ActivityMainBinding binding;
    public ScreenButtonsFragment screenButtonsFragment;
    /**
     * 0 makes screenButtonsFragment the ControlsOverlay controller and 1 makes
     * touchControlFragment the controller; written by setControlsMode.
     */
    public int controlsMode = 0;
    @Inject
    protected PlayerManager playerManager;
    @Inject
    protected PlayerController playerController;
    @Inject
    protected StartupLoader startupLoader;
    @Inject
    protected EntityStore database;
    @Inject
    protected SettingsManager settings;
    @Inject
    protected AppSettings2 profile;
    @Inject
    protected MediaMountReceiver mediaMountReceiver;
    @Inject
    protected UpnpServiceHelper upnpServiceConnection;
    /**
     * Supplies the event stream and the install call used by checkForUpdates2.
     */
    @Inject
    protected ScheduleController launcher;
    @Inject
    protected InputHandler inputHandler;
    @Inject
    protected PlayerLifecycle pauseHandler;
    /**
     * Registered for configuration changes in completeStartup and unregistered in onDestroy.
     */
    LoggingReceiver configReceiver = new LoggingReceiver();
    private CastDevice castDevice;
    /**
     * Boxed copy of the setting; the if in onCreate unboxes it and throws NullPointerException if
     * the setting is null.
     */
    private Boolean hideNavigationBar;
    /**
     * Three states: null until the first onResume, true after a resume, false after a pause. Only
     * the null state runs the profile-id handling and startupLoader.load().
     */
    private Boolean resumed = null;
    /**
     * When true, dispatchTouchEvent treats every press as a finger touch, whatever the tool type
     * or device mode.
     */
    private boolean alwaysShowOverlayButtons = false;
    private AudioManager audioManager;
    private ControlsFragment touchControlFragment;
    private MediaRouter.Callback mediaRouterCallback;
    /**
     * Receives each startup step's text from showProgress, then the l_ call that loadPortal
     * schedules after SPLASH_DELAY_SECONDS.
     */
    private b.b.h.a_2<String> splashProgress = b.b.h.a_2.b();
    /**
     * Receives motion events from dispatchTouchEvent, except presses that land inside the visible
     * navigation bar.
     */
    private b.b.h.a_2<MotionEvent> touchEvents = b.b.h.a_2.b();
    /**
     * Keeps onResume from resuming the web view and player on the very first resume, when nothing
     * has been paused yet.
     */
    private boolean firstResume = true;
    /**
     * Set after the first onStart so the one-time setup there is skipped when the activity starts
     * again after onStop.
     */
    private boolean initialized = false;
    /**
     * Fed by onRequestPermissionsResult; loadPortal matches entries with request code 2 to
     * continue after the local-file permission prompt.
     */
    private b.b.h.a_2<PermissionResult> permissionResults = b.b.h.a_2.b();
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Registered in completeStartup and unregistered in onDestroy; it only logs. The extra keys
     * device and permission are the values of UsbManager.EXTRA_DEVICE and
     * UsbManager.EXTRA_PERMISSION_GRANTED.
     */
    final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        public final void onReceive(Context context, Intent intent) {
            // The device-attached action in the filter matches neither branch below, so it only
            // produces the first log line.
            String action = intent.getAction();
            UsbDevice accessory = intent.getParcelableExtra("device");
            Timber.d("BroadcastReceiver!!!: %s", accessory);
            if ("com.android.example.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    Timber.d("FFF: intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED", new Object[0]);
                    // The grant flag defaults to false when missing, so an intent without it is
                    // logged as denied.
                    if (intent.getBooleanExtra("permission", false)) {
                        if (accessory != null) {
                            Timber.d("got: %s", accessory.getDeviceName());
                        }
                    } else {
                        Timber.d("permission denied for accessory %s", accessory);
                    }
                }
            } else if ("android.hardware.usb.action.USB_ACCESSORY_ATTACHED".equals(action)) {
                Timber.d("RRR:  + UsbManager.ACTION_USB_ACCESSORY_ATTACHED", new Object[0]);

                if (accessory != null) {
                    Timber.d("got: %s", accessory.getDeviceName());
                }
            }
        }
    };

    /**
     * Called when the system bars show or hide; the controller is told first, then the current
     * player recomputes its layout and surface.
     */
    @Override
    public final void onSystemUiVisibilityChange(final int visibility) {
        playerController.onSystemUiVisibilityChanged();
        this.currentPlayer().updateLayout();
        this.currentPlayer().updateSurface();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, which
        // DataBindingUtil.setContentView does below; a later requestFeature throws
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);

        // Set before super.onCreate so the window decor is built with this theme.
        setTheme(R.style.Theme_STBMainActivity_NoActionBar);

        Timber.d("[Theme]: Using Toolbar theme");

        super.onCreate(savedInstanceState);

        Timber.d("Injecting this");
        // Fills the @Inject fields that the attach calls, playerManager and settings below depend
        // on.
        Injector.component.inject(this);

        startupLoader.attach(this);
        inputHandler.attach(this);

        Timber.d("Configuring media player injector");

        MediaPlayerModule mediaPlayerModule = new MediaPlayerModule(this);
        // MediaPlayerInjector.component is a static slot, replaced on each onCreate with a module
        // bound to this activity, before any player is registered.
        MediaPlayerInjector.component = MediaPlayerInjector.factory.create(mediaPlayerModule);

        Timber.d("Injected all dependencies");

        // Both players are registered here, before loadPortal calls selectPlayer with the
        // profile's media_player value.
        playerManager.registerPlayer("exo", R.string.exo_player_name, ExoMediaPlayer.class);
        playerManager.registerPlayer("ijk", R.string.ijk_player_name, IjkPlayer.class);

        binding = (ActivityMainBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);

        App.getInstance().applyLocale();

        hideNavigationBar = settings.settings.hide_navigation_bar;
        String orientation = settings.settings.screen_orientation;
        Timber.d("Screen orientation:" + orientation);
        // A switch on a null String throws NullPointerException, so screen_orientation must be
        // set. Any other value, for example "portrait", falls back to sensor landscape.
        switch (orientation) {
            case "reverse_landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case "landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }

        Timber.d("hideNavigationBar: " + hideNavigationBar);
        if (hideNavigationBar) {
            View rootView = findViewById(android.R.id.content).getRootView();
            // setSystemUiVisibility exists only from HONEYCOMB on and the hide-navigation flag
            // only from ICE_CREAM_SANDWICH on, so older versions skip both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }

        alwaysShowOverlayButtons = settings.settings.always_show_overlay_buttons;
        alwaysShowOverlayButtons &= true;

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Forced only when the setting equals exactly 2; intValue() throws NullPointerException if
        // the setting is null.
        if (SettingsManager.getInstance().settings.activity_hardware_acceleration.intValue() == 2) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            Timber.d("Hardware acceleration enabled");
        }

        AppBrain.init(this);

        Timber.d("DATABASE MANAGER: %s", database);
    }

    @Override
    protected final void onStart() {
        Timber.d("onStart()");
        super.onStart();

        ((AppLifecycle) this.getApplication()).onMainActivityStart();

        // onStart runs on every start, but this block only runs on the first one; later starts
        // only reach initialized = true.
        if (!initialized) {

            showProgress(R.string.splash_screen_progress_configuring_display_controls);
            // Both fragments come from the layout set in onCreate; each is set up and hidden until
            // setControlsMode makes one the controller.
            screenButtonsFragment = (ScreenButtonsFragment) getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment);
            touchControlFragment = (ControlsFragment) getSupportFragmentManager().findFragmentById(R.id.touch_control_fragment);
            screenButtonsFragment.setup();
            screenButtonsFragment.hide();

            touchControlFragment.setup();
            touchControlFragment.hide();

            // Cleared again in onPause only when the activity is finishing.
            ControlsOverlay.getInstance().activity = MainActivity.this;

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Manual reporting is used only when automatic activity reports are off; onStop makes
            // the matching reportActivityStop call.
            if (!analytics.autoActivityReports) {
                analytics.reportActivityStart(this);
            }

            showProgress(R.string.splash_screen_progress_configuring_audio);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Overwrites the music stream volume on the first start; FLAG_REMOVE_SOUND_AND_VIBRATE
            // drops queued sound and vibration feedback instead of playing it.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

            showProgress(R.string.splash_screen_progress_configuring_browser);
            // Hands the layout's player container to playerController; getPlayerContainer returns
            // the same view.
            playerController.setContainer(binding.content.playerContainer);

            Timber.d("Cookie configuration...");
            // createInstance must come before CookieSyncManager.getInstance() below, which throws
            // IllegalStateException otherwise.
            CookieSyncManager.createInstance(this);
            try {
                CookieManager manager = CookieManager.getInstance();
                Timber.d("Got manager...");
                boolean acceptCookie = true;
                manager.setAcceptCookie(acceptCookie);
                Timber.d("Accept...");
                // Expired and session cookies left from earlier runs are removed before the portal
                // loads.
                manager.removeExpiredCookie();
                manager.removeSessionCookie();
                manager.hasCookies();

                CookieSyncManager.getInstance().sync();
            } catch (RuntimeException re) {
                // Runtime failures are only logged. Any other exception also shows a dialog whose
                // message depends on whether it is a PackageManager.NameNotFoundException.
                Timber.e(re);
            } catch (Exception ex) {
                Timber.e(ex);

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.msg_error)
                        .setMessage(ex instanceof PackageManager.NameNotFoundException ?
                                R.string.error_webview_package_not_found :
                                R.string.error_cannot_create_cookie_manager);

                builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss()).create()
                        .show();
            }
            Timber.d("Cookie configured");

            showProgress(R.string.splash_screen_progress_configuring_side_menu);
            // The list starts invisible and the scrim is transparent, so an open drawer does not
            // dim the video behind it.
            binding.drawerList.setVisibility(View.INVISIBLE);
            binding.drawerList.setAdapter(new DrawerListAdapter(this));
            binding.drawerList.setOnItemClickListener(new ItemClickListener());

            binding.drawerLayout.setScrimColor(Color.TRANSPARENT);

            // Uses the toolbar of screenButtonsFragment, so that fragment must be looked up first.
            // It is built in onStart, which the platform calls before onPostCreate, so syncState
            // there and onConfigurationChanged later find it non-null.
            drawerToggle = new ActionBarDrawerToggle(
                    this,
                    binding.drawerLayout,
                    screenButtonsFragment.getToolbar(),
                    R.string.drawer_open,
                    R.string.drawer_close) {

                @Override
                public final void onDrawerClosed(View view) {
                    super.onDrawerClosed(view);

                    // Restarting the popup timer lets the overlay hide again once the drawer
                    // closes.
                    ControlsOverlay.getInstance().startPopupButtonsTimer2();
                }

                @Override
                @SuppressLint("NewApi")
                public final void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);

                    // The overlay must not hide while the drawer is open; bringing the drawer to
                    // the front and focusing it lets key navigation reach its items.
                    ControlsOverlay.getInstance().cancelHideTimer();

                    drawerView.bringToFront();
                    drawerView.requestFocus();
                }
            };

            binding.drawerLayout.addDrawerListener(drawerToggle);
            // Mode 0 makes screenButtonsFragment the controller; the call ends by showing the
            // popup buttons and starting their timer.
            this.setControlsMode(0);
            ControlsOverlay.getInstance().showPopupButtons2(false);

            // The router and its callback are created once; discovery is requested through the
            // route selector of screenButtonsFragment.
            if (mediaRouter == null) {
                mediaRouter = MediaRouter.getInstance(getApplicationContext());
                mediaRouterCallback = new RouteCallback();

            }
            mediaRouter.addCallback(screenButtonsFragment.getRouteProvider().routeSelector,
                    mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

            try {
                // A NoClassDefFoundError from the cast setup is only logged, so startup continues
                // without casting.
                AppUtils.initCast(this);
            } catch (NoClassDefFoundError err) {
                Timber.d(err);
            }

            // On the first run the intro activity starts on top of this one. profile.firstStart is
            // then cleared and saved.
            boolean firstStart = settings.settings.firstStart;
            if (firstStart) {
                Timber.d("Doing first run stuff...");
                Intent intent = new Intent(MainActivity.this, FirstStartDialogActivity.class);
                startActivity(intent);
                Timber.d("First run stuff done!");
            }

            if (firstStart) {
                profile.firstStart = false;
                database.save(profile);
            }

            // Receivers, services and the update check are set up off the UI thread
            new Thread(() -> completeStartup()).start();

            // completeStartup runs at the same time from here on, so its receivers may not be
            // registered yet; onDestroy therefore wraps each unregister in its own try.
            showProgress(R.string.splash_screen_progress_starting_portal);

            MainActivity activity = this;

            // The chain is given AndroidSchedulers.mainThread(), and each player error's message
            // is shown as a long Toast.
            playerManager.getErrors().a(AndroidSchedulers.mainThread()).c(error ->
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show());

            Timber.d("Binding to UPnP service");
            // Bound through the application context with BIND_AUTO_CREATE, which creates the
            // service if needed. onPause unbinds through the same context when finishing, because
            // unbinding must use the context that bound.
            getApplicationContext().bindService(
                    new Intent(this, AndroidUpnpServiceImpl.class),
                    upnpServiceConnection.getServiceConnection(),
                    BIND_AUTO_CREATE);

            Timber.d("Finished");
        }

        initialized = true;
    }

    @Override
    public final void onStop() {
        Timber.d("onStop()");
        super.onStop();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // Pairs with the manual reportActivityStart made in onStart.
        if (!analytics.autoActivityReports) {
            analytics.reportActivityStop();
        }
    }

    /**
     * Resolves a string resource and passes the text to splashProgress; onStart calls it once per
     * startup step.
     */
    private void showProgress(@StringRes int resId) {
        String message = getString(resId);
        splashProgress.a_(message);
    }

    /**
     * Runs on the background thread started in onStart. It registers the media, configuration and
     * USB receivers, reports the installer, runs the silent update check and starts
     * TaskSchedulerService. Broadcasts to these receivers still arrive on the main thread, since
     * registerReceiver without a handler uses it.
     */
    private void completeStartup() {
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        mediaFilter.addAction("android.intent.action.MEDIA_CHECKING");
        mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
        mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
        mediaFilter.addAction("android.intent.action.MEDIA_SHARED");
        mediaFilter.addAction("android.intent.action.MEDIA_BUTTON");
        mediaFilter.addAction("android.intent.action.MEDIA_EJECT");
        mediaFilter.addAction("android.intent.action.MEDIA_REMOVED");
        mediaFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTABLE");
        mediaFilter.addAction("android.intent.action.MEDIA_NOFS");
        // Media broadcasts carry a file URI as data. A filter with actions but no data scheme
        // matches only intents without data, so the file scheme is needed for these to match.
        mediaFilter.addDataScheme("file");
        this.registerReceiver((BroadcastReceiver) mediaMountReceiver, mediaFilter);

        IntentFilter configFilter = new IntentFilter();
        configFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        this.registerReceiver(configReceiver, configFilter);
        Timber.d("Registered USB broadcast receiver");

        AppInfo appInfo = AppInfo.getInstance();
        // getInstallerPackageName returns null when no installer is recorded, for example for an
        // APK installed through adb; that case is reported as -sideload-.
        String installerPackageName = appInfo.context.getPackageManager().getInstallerPackageName(appInfo.context.getPackageName());
        String installer = installerPackageName == null ? "-sideload-" : installerPackageName;
        Answers.getInstance().logCustom(new CustomEvent("Installer").putCustomAttribute("Installer", installer));

        AppUtils.onStartupCompleted(this);
        // silent true: if the check fails or finds nothing, no toast or dialog appears.
        this.checkForUpdates2(true);
        this.startService(new Intent(this, TaskSchedulerService.class));

        // The USB receiver is registered last and inside a try; onDestroy tolerates it being
        // absent.
        IntentFilter usbFilter = new IntentFilter("com.android.example.USB_PERMISSION");
        usbFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        usbFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED");
        try {
            this.registerReceiver(usbPermissionReceiver, usbFilter);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Public entry that reloads the portal with the active profile through loadPortal.
     */
    public final void reload() {
        loadPortal();
    }

    /**
     * Starts from the launcher's events, queries stored updates, sorts them newest first and, on
     * the main thread, shows a dialog for the update passed to onSuccess. silent hides only the
     * failure and no-update messages. If automatic checks are off it returns at once, with no
     * message even when silent is false.
     */
    public final void checkForUpdates2(final boolean silent) {
        final MainActivity activity = this;

        SettingsManager.getInstance();

        if (!SettingsManager.getUpdateSettings().auto_check_updates) {
            return;
        }

        j events = launcher.getEvents().b(io.reactivex.schedulers.Schedulers.io());
        // fallbackSupplier is a function that returns fallbackEvent for any input.
        UpdateCheckEvent fallbackEvent = new UpdateCheckEvent();
        ObjectHelper.requireNonNull(fallbackEvent, "item is null");
        Function fallbackSupplier = Functions.justFunction(fallbackEvent);
        ObjectHelper.requireNonNull(fallbackSupplier, "valueSupplier is null");

        // Newest updates of this package first
        j updates = b.b.f.a_2.a(new b.b.e.e.c.p(events, fallbackSupplier))
                .b(event -> activity.database.query(DBUpdate.class,
                        new WhereCondition.PropertyCondition(DBUpdateDao.Properties.VersionId, ">=?", 10100502),
                        DBUpdateDao.Properties.PackageName.eq("com.telvovia.stb.emu.free"),
                        DBUpdateDao.Properties.IsIgnored.eq(Boolean.valueOf(false))))
                .b(list -> {
                    // The query keeps updates for the fixed package whose version id is at least
                    // the constant and that are not ignored. Comparing second to first sorts
                    // descending: version ids 5, 7, 6 become 7, 6, 5.
                    Collections.sort((List<DBUpdate>) list,
                            (first, second) -> second.version_id.compareTo(first.version_id));
                    return list;
                })
                .a(list -> list);

        if (0L < 0L) {
            throw new IndexOutOfBoundsException("index >= 0 required but it was 0");
        }

        Maybe firstUpdate = RxJavaPlugins.onAssembly(new b.b.e.e.c.f_2(updates));
        io.reactivex.Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        // MaybeObserveOn moves the callbacks to the main thread, where the AlertDialog and Toast
        // below must be created.
        Maybe observedUpdate = RxJavaPlugins.onAssembly(new MaybeObserveOn(firstUpdate, mainThread));

        // Loads the news rows for this update in the current language and uses the first one's
        // text; with none, the fallback string fills the message. The dialog offers install, hide
        // and close.
        Consumer<DBUpdate> onSuccess = update -> {
            String lang = LocaleHelper.getLanguage();

            List result =
                activity.database.query(DBUpdateNews.class,
                        DBUpdateNewsDao.Properties.UpdateId.eq(update.id),
                        DBUpdateNewsDao.Properties.Lang.eq(lang));

            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.info_title))
                    .setMessage(String.format(activity.getString(R.string.app_update_new_version_available),
                            update.version_name,
                            (!result.isEmpty()) ? ((DBUpdateNews) result.get(0)).text : activity.getString(R.string.app_update_news_not_available)))
                    .setPositiveButton(activity.getString(R.string.app_update_install_update),
                            (dialog, which) -> {
                                // An UpdateInstallException is only logged, and the dialog is
                                // dismissed either way.
                                try {
                                    activity.launcher.installUpdate(activity, update.id.longValue());
                                } catch (UpdateInstallException ex) {
                                    Timber.e(ex);
                                }
                                dialog.dismiss();
                            })
                    .setNeutralButton(activity.getString(R.string.app_update_hide_update),
                            (dialog, which) -> {
                                // Setting is_ignored and updating the row makes the IsIgnored
                                // filter in the query skip this update in later checks.
                                update.is_ignored = true;
                                activity.database.update(update);
                                dialog.dismiss();
                            })
                    .setNegativeButton(activity.getString(R.string.btn_close),
                            (dialog, which) -> dialog.dismiss())
                    .create().show();
        };

        // Silent checks drop every error. Otherwise a NoSuchElementException is reported as no
        // updates found, and anything else as a failed update list.
        Consumer<Throwable> onError = err -> {
            if (!silent) {
                if (err instanceof NoSuchElementException) {
                    AppUtils.showToast(activity, activity.getString(R.string.app_update_no_updates_found));
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.msg_error))
                            .setMessage("Cannot get a list of updates!")
                            .setPositiveButton(activity.getString(R.string.btn_ok), null)
                            .create().show();
                }
            }
        };

        Action onComplete = () -> Timber.d("checkForUpdates() completed");

        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        // MaybeCallbackObserver calls exactly one of the three consumers, depending on how the
        // chain ends.
        observedUpdate.subscribe(new MaybeCallbackObserver<>(onSuccess, onError, onComplete));
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        Timber.d("key up:" + keyCode + ", event:" + event);
        // Returning true marks DPAD_CENTER releases as handled, so the superclass never acts on
        // them; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

            Timber.d("Ignoring key event");

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("keyCode: " + keyCode + ", event: " + event);
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("requestCode: %d, resultCode: %d, data: %s", requestCode, resultCode, data);

        // Results with any other request code are ignored.
        if (requestCode == 1002) {
            try {
                playerController.onExternalPlayerFinished();
                Player player = playerManager.getCurrentPlayer();

                // A key is sent only when the current player is an ExternalPlayer that is
                // fullscreen and not in the background, and the profile enables key events.
                if ((player instanceof ExternalPlayer)) {
                    ProfileEntity p = (ProfileEntity) settings.profile;
                    if ((player.isFullscreen()) && (!player.isInBackground())) {

                        boolean doSendEvent = p.external_player_send_key_event;
                        Timber.d("doSendEvent: " + doSendEvent);
                        if (doSendEvent) {

                            Timber.d("external player event enabled");

                            // Priority is back, then home, then enter; with both the back and OK
                            // flags set, KEYCODE_BACK is sent. With no flag set keyCode stays 0
                            // and nothing is sent.
                            int keyCode = 0;
                            if (p.external_player_send_back_key_event) {
                                keyCode = KeyEvent.KEYCODE_BACK;
                            } else {
                                if (p.external_player_send_exit_key_event) {
                                    keyCode = KeyEvent.KEYCODE_HOME;
                                } else {
                                    if (p.external_player_send_ok_key_event) {
                                        keyCode = KeyEvent.KEYCODE_ENTER;
                                    }
                                }
                            }

                            Timber.d("external player action " + keyCode);

                            if (keyCode > 0) {
                                // Copied into an effectively final local for the lambda; if
                                // playerController has no key receiver, nothing is sent.
                                int finalKeyCode = keyCode;
                                playerController.getKeyReceiver().ifPresent(receiver -> receiver.sendKey(finalKeyCode));
                            }
                        }
                    } else {
                        Timber.i("Video player is not fullscreen or on front");
                    }
                }

            } catch (RuntimeException re) {
                // Runtime failures, including a ClassCastException from the ProfileEntity cast,
                // are logged so this callback never ends the activity.
                Timber.e(re);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Timber.d("Configuration changed! " + newConfig.toString());

        String orientation = settings.settings.screen_orientation;
        Timber.d("Screen orientation:" + orientation);
        // Every branch sets ORIENTATION_LANDSCAPE, so super and drawerToggle always see landscape
        // whatever the setting; a null setting throws NullPointerException as in onCreate.
        switch (orientation) {
            case "reverse_landscape":
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case "landscape":
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
            default:
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
        }

        // The locale is reapplied before super processes the new configuration.
        App.getInstance().applyLocale();
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Reloads the active profile and checks the portal URL. A file URL that lacks permission waits
     * for the permission answer. Any other URL builds the portal component and PortalView,
     * activates the profile's player, stores the URL as last used and schedules the end of the
     * splash.
     */
    public final void loadPortal() {
        Timber.d("INIT=====================");
        Timber.d("checkTimeLimit()");
        ControlsOverlay.getInstance().startPopupButtonsTimer2();

        // Replaces the orientation chosen in onCreate: sensor landscape from HONEYCOMB on, fixed
        // landscape before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // An intent extra skip_reload equal to "1" stops here, after the timer and orientation
        // steps. getIntent() stays the launching intent, since onNewIntent does not call
        // setIntent.
        String skipReloadToken = this.getIntent().getStringExtra("skip_reload");
        if ((skipReloadToken != null) && ("1".equals(skipReloadToken))) {
            return;
        }

        // Reload the settings of the active profile
        SettingsManager.getInstance().loadActiveProfile();

        // Read from the injected settings after the reload above; a profile that is not a
        // ProfileEntity throws ClassCastException.
        final ProfileEntity p = (ProfileEntity) settings.profile;

        // portal_url must be non-null, since trim is called on it.
        String url = p.portal_url.trim();

        // A local path gets a file scheme
        if (url.startsWith("/")) {
            url = "file://" + url;
        }

        final URI uri;

        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException ex) {

            Timber.e(ex);

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(20, 20, 20, 20);

            TextView msgWrongUrlFormat = new TextView(this);
            msgWrongUrlFormat.setText(R.string.incorrect_portal_url_message);

            final EditText edittext = new EditText(this);
            edittext.setText("");
            // Prefilled with the stored, untrimmed portal_url.
            edittext.append(p.portal_url);

            layout.addView(msgWrongUrlFormat);
            layout.addView(edittext);

            new AlertDialog.Builder(this)
                .setTitle(R.string.msg_error)
                .setView(layout)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    // OK saves the edited URL to the profile and calls loadPortal again, which
                    // repeats every check; cancel leaves the portal unloaded.
                    p.portal_url = edittext.getText().toString();
                    database.save(p);
                    loadPortal();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create()
                .show();

            return;
        }

        // If the URL scheme is a file
        Optional scheme =
            Optional.ofNullable(uri)
            .map(URI::getScheme)
            .filter((String value) -> value != null);

        // Only a file scheme is checked. When checkPermission reports false, loading waits for a
        // PermissionResult carrying request code 2, the same code passed here.
        if (scheme.isPresent() && "file".equals(scheme.get())
                && !PermissionHelper.checkPermission(this,
                    2,
                    R.string.permission_to_load_local_portal_required)) {
            MainActivity activity = this;
            this.permissionResults
                    .a((PermissionResult result) -> result.requestCode == 2)
                    .a()
                    .a((PermissionResult result) -> {
                        // A grant calls startupLoader.load() instead of loadPortal directly; a
                        // denial shows an error and leaves the portal unloaded.
                        if (result.granted) {
                            activity.startupLoader.load();
                        } else {
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.msg_error)
                                    .setMessage(R.string.cannot_load_local_file_permission_denied)
                                    .setPositiveButton(R.string.btn_ok, null)
                                    .create()
                                    .show();
                        }
                    }, (Throwable error) -> Timber.e(error),
                    () -> Timber.d("Check permission for init disposed"));
        } else {

            this.getPlayerContainer().bringToFront();
            this.playerController.prepare();

            // playerController must be a PlayerControllerImpl, or these casts throw
            // ClassCastException. A new portal component is built from this profile and the shared
            // modules on every load and injected into the controller.
            PlayerControllerImpl controller = (PlayerControllerImpl) this.playerController;
            DaggerPortalComponent.Builder builder = DaggerPortalComponent.builder();
            builder.portalModule = Preconditions.checkNotNull(new PortalModule(this, this.profile, p, this.playerManager,
                    this.database, new HttpClientFactory(), (PlayerControllerImpl) this.playerController,
                    new KeyMapping(), Injector.component, this.mediaMountReceiver,
                    this.upnpServiceConnection, this.startupLoader));
            if (builder.portalModule == null) {
                throw new IllegalStateException(PortalModule.class.getCanonicalName() + " must be set");
            }
            controller.inject(new DaggerPortalComponent(builder, (byte) 0));

            this.playerController.setPortal(PortalView.create(this, uri));
            // reset applies to whichever player is current before selectPlayer runs on the next
            // line.
            this.currentPlayer().reset();

            playerManager.selectPlayer(p.media_player).activate();

            SurfaceView sv = (SurfaceView) this.findViewById(R.id.video_surface);
            sv.setVisibility(View.VISIBLE);
            // forceLayout marks the now visible surface for layout on the next pass.
            sv.forceLayout();

            ScalarSynchronousObservable<URI> uriObservable = ScalarSynchronousObservable.create(uri);
            Scheduler backgroundScheduler = Schedulers.newThread();
            int bufferSize = RxRingBuffer.SIZE;
            // Storing the last URL runs on a thread from Schedulers.newThread(); commit is called
            // even if the URI is null.
            uriObservable.scalarScheduleOn(backgroundScheduler).subscribe((Action1<URI>) portalUri -> {
                if (portalUri != null) {
                    AppInfo.getInstance();
                    AppInfo.setLastUrl(portalUri.toString());
                }
                AppInfo.getInstance().commit();
            });

            // Closes the splash screen progress after a delay
            Observable emptyObservable = EmptyObservableHolder.instance();
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler delayScheduler = Schedulers.computation();
            // OperatorDelay on an empty stream only delays its completion. After
            // SPLASH_DELAY_SECONDS (3) seconds on the computation scheduler, onComplete calls
            // splashProgress's l_.
            Observable delayedObservable = emptyObservable.lift(new OperatorDelay(SPLASH_DELAY_SECONDS, unit, delayScheduler));
            Action1<Object> onNext = ignored -> Timber.d("Splash screen was hid");
            Action1<Throwable> onError = error -> Timber.e(error);
            Action0 onComplete = splashProgress::l_;
            if (onNext == null) {
                throw new IllegalArgumentException("onNext can not be null");
            }
            if (onError == null) {
                throw new IllegalArgumentException("onError can not be null");
            }
            // ActionSubscriber routes completion to onComplete; errors are only logged.
            delayedObservable.subscribe(new ActionSubscriber(onNext, onError, onComplete));
        }
    }

    /**
     * Shortcut for player object
     *
     * @return Current player
     */
    private Player currentPlayer() {
        return playerManager.getCurrentPlayer();
    }

    /**
     * Only logs the request.
     */
    public static void showKeyboard2() {
        Timber.d("showKeyboard()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void onResume() {
        Timber.d("onResume()");
        super.onResume();

        final MainActivity activity = this;

        // resumed is null only on the first onResume of this instance. getLong returns 0 for a
        // missing profile-id, so 0 or negative ids change nothing; profile-id 3 sets profile_id to
        // 3 and saves it before startupLoader.load().
        if (this.resumed == null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                Long profileId = extras.getLong("profile-id");
                if (profileId > 0L) {
                    profile.profile_id = profileId;
                    database.save(profile);
                }
            }

            startupLoader.load();
        }

        // Resume playing when returning from background
        if ((!this.firstResume) && (settings.settings.pause_media_in_background)) {

            // Skipped on the first resume. Otherwise, with pause_media_in_background on, it undoes
            // onPause: the web view, if present, and the current player resume.
            PortalView playerHelper = PortalView.getInstance();

            Timber.d("onResume()");

            playerHelper
                .getWebView()
                .ifPresent(webView -> webView.onResume());

            this.currentPlayer().resume();
        }

        // Both flags flip after the first pass, so later resumes skip the startup block and may
        // resume playback.
        this.firstResume = false;
        this.resumed = true;

        // The lambda hands true to the emitter only when isGooglePlayServicesAvailable returns 0
        // (ConnectionResult.SUCCESS), then always calls o_; the outcome is only logged.
        j.a((b.b.l<Object>) emitter -> {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0) {
                emitter.a(Boolean.valueOf(true));
            }
            emitter.o_();
        })
        .b(result -> Timber.d("Google Play result: %s", result), error -> Timber.e(error));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void onPause() {
        Timber.d("MainActivity::onPause()");

        super.onPause();

        // pauseHandler starts on every pause, whatever the settings.
        this.pauseHandler.start();

        if (settings.settings.pause_media_in_background) {

            // The resume time is 5000 ms before the position, or 0 when less than 5000 ms remain.
            // Position 60000 of 100000 gives 55000; 98000 of 100000 gives 0; 3000 of 100000 gives
            // -2000, which is not stored.
            long pauseTime = this.currentPlayer().getPosition();
            long latency = this.currentPlayer().getDuration() - pauseTime;

            if (latency < 5000L) {
                pauseTime = 0L;
            } else {
                pauseTime -= 5000L;
            }

            this.currentPlayer().pause();

            if (pauseTime >= 0L) {
                // Set on the profile object in memory; no save call follows in this method.
                ProfileEntity profile = (ProfileEntity) SettingsManager.getInstance().profile;
                profile.video_resume_time = pauseTime;
            }

            this.playerController.pause();
        }

        this.resumed = false;

        // Release steps run only when finishing: the overlay singleton drops this activity, the
        // route callback is removed, cast is released, and UPnP is unbound through the application
        // context used in onStart.
        if (this.isFinishing()) {

            ControlsOverlay.getInstance().activity = null;
            mediaRouter.removeCallback(mediaRouterCallback);

            try {
                AppUtils.releaseCast();
            } catch (NoClassDefFoundError err) {
                Timber.d(String.valueOf(err));
            }

            getApplicationContext()
                .unbindService(upnpServiceConnection.getServiceConnection());
        }
    }

    @Override
    protected final void onDestroy() {
        Timber.d("onDestroy()");

        this.audioManager = null;
        // audioManager is dropped and the current player released before the receivers are
        // unregistered.
        this.currentPlayer().release();

        // Each unregister has its own try: unregisterReceiver throws IllegalArgumentException for
        // a receiver that is not registered, as when completeStartup never reached it, and one
        // failure must not skip the others.
        try {
            this.unregisterReceiver(usbPermissionReceiver);
        } catch (Exception ex) {
            Timber.e(ex);
        }

        try {
            this.unregisterReceiver((BroadcastReceiver)mediaMountReceiver);
        } catch (Exception ex) {
            Timber.e(ex);
        }

        try {
            this.unregisterReceiver(configReceiver);
        } catch (Exception ex) {
            Timber.e(ex);
        }

        Timber.d("Unregistered USB broadcast receiver");

        try {
            // Asks the backup service to schedule a backup of the app's data; any failure is
            // logged.
            new BackupManager(getApplicationContext()).dataChanged();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("Starting activity MainActivity");
        // The flag is added to the delivered intent only; getIntent() still returns the launching
        // intent, since setIntent is not called.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        String action = intent.getStringExtra("action");
        Timber.d("action = " + action);
        // action=init resets the current player and reruns startupLoader.load(), as on the first
        // resume.
        if ("init".equals(action)) {
            this.currentPlayer().reset();
            startupLoader.load();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is sorted into touch or pointer handling; every other action, such as
        // move, up or cancel, goes straight to touchEvents.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            ControlsOverlay controlsOverlay = ControlsOverlay.getInstance();

            // Finger presses take the touch path unless AppUtils.getDeviceMode returns 2;
            // alwaysShowOverlayButtons sends every press down this path.
            if (((ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) && (AppUtils.getDeviceMode((Context) this) != 2))
                    || (this.alwaysShowOverlayButtons)) {

                boolean x = true;

                // If navigation buttons are shown
                if (this.binding.overlay.navigationBar.getVisibility() == View.VISIBLE) {

                    float y = ev.getY();
                    int h = this.binding.overlay.navigationBar.getMeasuredHeight();

                    // And the touch is over the navigation bar, the event is not forwarded
                    if ((y > 0) && (y < h)) {
                        // Both bounds are exclusive: with a 120 px bar, a press at y=50 is held
                        // back, while y=0 or y=120 is passed on.
                        x = false;
                    }
                }

                if (x) {
                    touchEvents.a_(ev);
                }

                // The popup buttons are shown again only for forwarded presses while the overlay
                // is visible.
                if (x && controlsOverlay.isVisible()) {
                    controlsOverlay.showPopupButtons2(true);
                }
            } else {

                // Other presses, such as from a mouse, turn a primary-button click into ENTER on
                // the key receiver; getButtonState needs ICE_CREAM_SANDWICH.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Timber.d("sendMouseEventAsKeyboard: " + ev);
                    if (ev.getButtonState() == MotionEvent.BUTTON_PRIMARY) {
                        playerController.getKeyReceiver()
                                .ifPresent(receiver -> receiver.sendKey(KeyEvent.KEYCODE_ENTER));
                    }
                }
                if (controlsOverlay.isVisible()) {
                    // A visible overlay is scheduled to hide after 3000 ms.
                    controlsOverlay.scheduleHide(3000L);
                }
            }
        } else {
            touchEvents.a_(ev);
        }

        // super always runs, so views receive every event whether or not it went to touchEvents.
        return super.dispatchTouchEvent(ev);
    }

    public final void hideOverlay() {
        if (ControlsOverlay.getInstance().controlsVisible) {
            ControlsOverlay.getInstance().cancelHideTimer();
        }
        // screenButtonsFragment is dismissed even when touch controls are the active controller.
        this.screenButtonsFragment.dismiss();
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            Timber.d("onMenuOpened(" + featureId + ", " + menu + ")");
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        Timber.d("onPanelClosed(" + featureId + ", " + menu + ")");
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public final void openOptionsMenu() {
        Configuration config = this.getResources().getConfiguration();

        // On screens larger than LARGE the whole screenLayout value is replaced by
        // SCREENLAYOUT_SIZE_LARGE for the super call, then restored; smaller screens call super
        // unchanged.
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int original = config.screenLayout;
            config.screenLayout =
                    Configuration.SCREENLAYOUT_SIZE_LARGE;
            super.openOptionsMenu();
            config.screenLayout = original;
        } else {
            super.openOptionsMenu();
        }
    }

    @Override
    protected final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the toggle's indicator to the drawer's open or closed state after restore.
        drawerToggle.syncState();
    }

    public final void closeDrawer() {
        this.binding.drawerLayout.closeDrawer(this.binding.drawerList);
    }

    public final FrameLayout getPlayerContainer() {
        return this.binding.content.playerContainer;
    }

    /**
     * The old controller is hidden before switching. Mode 0 picks the screen buttons and 1 the
     * touch controls; any other value is logged and keeps the old, now hidden, controller. In
     * every case the popup buttons are shown and their timer started.
     */
    public final void setControlsMode(int mode) {

        controlsMode = mode;

        ControlsFragment controller = ControlsOverlay.getInstance().controller;

        if (controller != null) {
            controller.hide();
        }

        switch (mode) {
            case 0:
                ControlsOverlay.getInstance().controller = this.screenButtonsFragment;
                break;
            case 1:
                ControlsOverlay.getInstance().controller = this.touchControlFragment;
                break;
            default:
                Timber.e("Incorrect controls mode: %d", mode);
                break;
        }

        ControlsOverlay.getInstance().showPopupButtons2(true);
        ControlsOverlay.getInstance().startPopupButtonsTimer2();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Turns the platform callback into a PermissionResult for permissionResults, where
        // loadPortal waits for request code 2.
        boolean granted = PermissionHelper.isGranted(grantResults);

        Timber.d("Got result for permission %d -> %s", requestCode, granted);

        permissionResults.a_(new PermissionResult(requestCode, granted));
    }

    protected final class LoggingReceiver extends BroadcastReceiver {

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        public final void onReceive(Context context, Intent intent) {
            Timber.d("onReceive(%s, %s)", context, intent);
        }
    }

    /**
     * Closes the drawer when a menu item is clicked
     */
    private final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MainActivity.this.closeDrawer();
        }
    }

    /**
     * Callback class for Chromecast MediaRouter
     */
    private final class RouteCallback extends MediaRouter.Callback {

        @Override
        public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            // castDevice comes from the selected route's extras and is cleared again in
            // onRouteUnselected.
            castDevice = CastDevice.getFromBundle(route.getExtras());
            AppUtils.showToast(MainActivity.this, "Chromecast connect");
        }

        @Override
        public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            Timber.d("onRouteUnselected: info=" + info);
            castDevice = null;
        }
    }
}
