/*
 * Collects the state every embedded player shares and gives each overridable player method a
 * default that does nothing or returns an idle value. initialize must run before anything that
 * touches the activity or the view. It copies the activity, wake lock, user agent and device info
 * from MediaPlayerInjector.component, and finds the video surface in the activity's layout. The
 * Player methods activate, reset, release, pause and getDuration are final and forward to
 * updateSurface, stop2, release2, pause2 and getDurationMillis, so subclasses change behaviour by
 * overriding those.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.ConditionVariable;
import android.os.PowerManager;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.core.api.media.MediaTrack;
import com.telvovia.stbemu.player.core.Player;
import com.telvovia.stbemu.player.injection.MediaPlayerInjector;
import com.telvovia.stbemu.player.model.DeviceInfo;
import com.telvovia.stbemu.player.model.PlayerDataStore;
import com.telvovia.stbemu.player.model.VideoInfo;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The base of the embedded players: what they share, and a do-nothing body for every method a
 * player may leave out. A caller sets dataStore's media URL (and start position) and then calls
 * start2(); state holds the last state code a player reported.
 */
public abstract class BasePlayer extends Player {

    public final PlayerDataStore dataStore = new PlayerDataStore();
    /**
     * Within this class the field is written only through setState, which logs each change before
     * storing it.
     */
    public int state;

    Activity activity;
    PowerManager.WakeLock wakeLock;
    String userAgent;
    DeviceInfo deviceInfo;
    SurfaceView videoView;
    SurfaceHolder surfaceHost;
    final VideoInfo videoInfo = new VideoInfo();
    /**
     * This gate is shared with subclasses, and stop2 closes it.
     */
    final ConditionVariable codecGate = new ConditionVariable();
    boolean useFileDescriptor;
    FileInputStream fileSource;
    long cachedDuration;

    /**
     * Takes the activity and its services from the player injector, and the video view from the
     * activity's layout.
     */
    final void initialize() {
        // This throws NullPointerException if the player component has not been set yet, or if the
        // layout has no video_surface view.
        MediaPlayerInjector component = MediaPlayerInjector.component;
        activity = component.activity;
        wakeLock = component.wakeLock;
        userAgent = component.userAgent;
        deviceInfo = component.deviceInfo;
        videoView = (SurfaceView) activity.findViewById(R.id.video_surface);
        surfaceHost = videoView.getHolder();
    }

    /**
     * Formats a code together with the player's class name: a code of 3 and a player of class X
     * give "3 (X)". A null code prints as "null".
     */
    static String describe(IMediaPlayer mp, Integer what) {
        return what + " (" + mp.getClass().getSimpleName() + ")";
    }

    final void setState(int state) {
        Timber.d("Player state: " + state);
        this.state = state;
    }

    final String getUrl() {
        // Falls back to an empty string when the data store holds no media URL.
        return dataStore.getMediaUrl().orElse("");
    }

    final Context getContext() {
        return activity;
    }

    final void notifySizeChanged() {
        // Layout changes must run on the UI thread, so the resize is posted there instead of being
        // done on the calling thread.
        activity.runOnUiThread(this::updateLayout);
    }

    @Override
    public final void activate() {
        updateSurface();
    }

    @Override
    public final void reset() {
        stop2();
    }

    @Override
    public final void release() {
        release2();
    }

    @Override
    public final void pause() {
        pause2();
    }

    @Override
    public final long getDuration() {
        return getDurationMillis();
    }

    /**
     * Fits the video view into the screen with the video's aspect ratio; nothing before the video
     * size is known.
     */
    @Override
    public final void updateLayout() {
        int width = videoInfo.getVideoWidth();
        int height = videoInfo.getVideoHeight();

        // A height of zero or less means the size is not known yet, and the view keeps its current
        // layout.
        if (height > 0) {
            Point screen = videoInfo.getScreenSize();
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            // Worked example: a 1280x720 video on a 1920x1080 screen gives width min(1920,
            // 1080*1280/720=1920) = 1920 and height 1920*720/1280 = 1080. A 720x576 video gives
            // width min(1920, 1350) = 1350 and height 1080. Both divisions are integer divisions,
            // so results round down.
            params.width = Math.min(screen.x, screen.y * width / height);
            params.height = params.width * height / width;
            videoView.setLayoutParams(params);
        }
    }

    @Override
    public final void updateSurface() {
        // Passes the holder's current surface and the activity to setSurface, which does nothing
        // unless a subclass overrides it.
        setSurface(surfaceHost.getSurface(), activity);
    }

    public void start2() {}

    /**
     * Closes the codec gate that start2() opened.
     */
    public void stop2() {
        codecGate.close();
    }

    public void pause2() {}

    public void release2() {}

    public void seekTo(long position) {}

    public long getDurationSeconds() {
        // Converts to whole seconds, rounded down by integer division: 90500 ms gives 90.
        return getDurationMillis() / 1000L;
    }

    public long getDurationMillis() {
        return 0L;
    }

    public long getCurrentPositionMillis() {
        // By default this is the position Player reports through getPosition.
        return getPosition();
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isLive() {
        return false;
    }

    public void setSurface(Surface surface, Activity activity) {}

    public void clearDisplay() {}

    public void idle() {}

    public void setSpeed2(int speed) {}

    public int getSpeed2() {
        // The defaults describe an idle player: normal speed 1, a volume scale up to 100 with a
        // current volume of 0, no current tracks (null), and empty track lists.
        return 1;
    }

    public int getMaxVolume() {
        return 100;
    }

    public int getVolume() {
        return 0;
    }

    public void setVolume(int volume) {}

    public void setAudioTrack2(int track) {}

    public void setSubtitleTrack(int track) {}

    public void setSubtitlesEncoding2(String encoding) {}

    public MediaTrack getVideoPid() {
        return null;
    }

    public MediaTrack getAudioPid() {
        return null;
    }

    public MediaTrack getSubtitlePid() {
        return null;
    }

    public List<MediaTrack> getAudioPids() {
        return Collections.emptyList();
    }

    public List<MediaTrack> getSubtitlePids() {
        return Collections.emptyList();
    }
}
