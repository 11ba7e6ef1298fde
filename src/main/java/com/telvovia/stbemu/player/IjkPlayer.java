/*
 * Plays media through an ijkplayer IjkMediaPlayer, using the wake lock, activity, data store and
 * device info that BasePlayer provides. resetPlayer throws away any earlier native player and
 * builds a fresh one with the same listener objects and options, so each start2 begins from a new
 * instance. start2 reads the media URL, sets the data source, attaches the surface on the UI
 * thread and calls prepareAsync. Playback itself starts in PreparedListener, and later events
 * arrive through the other listener classes, which call setState and read mediaPlayer directly.
 * The wake lock is held from start2 until a stop, a pause, a release or a failed start.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Surface;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.core.api.media.MediaTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends BasePlayer {

    /**
     * The track lists are static and shared by every instance; each holds the single placeholder
     * track added in the static block, and the track getters return these lists or their first
     * entry, not tracks read from the stream.
     */
    private static List<MediaTrack> videoPids = new ArrayList<>();
    private static List<MediaTrack> subtitlePids = new ArrayList<>();
    private static List<MediaTrack> audioPids = new ArrayList<>();

    /**
     * Package-visible because InfoListener, PreparedListener and SeekConsumer read it directly;
     * resetPlayer replaces it, so a reference kept across a start2 points at a released instance.
     */
    IjkMediaPlayer mediaPlayer = null;
    /**
     * The listeners are created once per IjkPlayer and registered again on every new native
     * instance in resetPlayer, so they outlive resets and always refer back to this player.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = VideoSizeListener.create(this);
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = BufferingListener.instance();
    private IMediaPlayer.OnInfoListener infoListener = InfoListener.create(this);
    private IMediaPlayer.OnErrorListener errorListener = ErrorListener.create(this);
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = SeekCompleteListener.create(this);

    private IMediaPlayer.OnPreparedListener preparedListener = PreparedListener.create(this);
    private IMediaPlayer.OnCompletionListener completionListener = CompletionListener.create(this);


    static {
        DefaultMediaTrack vpid = new DefaultMediaTrack(0, "unknown", new String[]{"", ""});
        videoPids.add(vpid);

        DefaultMediaTrack spid = new DefaultMediaTrack(0, "unknown", new String[]{"", ""});
        subtitlePids.add(spid);

        DefaultMediaTrack apid = new DefaultMediaTrack(0, "unknown", new String[]{"", ""});
        audioPids.add(apid);
    }

    /**
     * Field initializers, including the listeners, run before this body, so resetPlayer can
     * register them; initialize runs before resetPlayer, which reads wakeLock, activity, userAgent
     * and deviceInfo.
     */
    public IjkPlayer() {
        initialize();
        resetPlayer();
    }

    private void resetPlayer() {

        // The wake lock is released first, so any reset ends the hold; start2 takes it again only
        // after this method returns.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        // The old instance has its surface detached, is reset and is then released in that order;
        // SurfaceRefreshTask is posted to the UI thread to redraw the video view, and the field is
        // cleared before it is replaced.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
            mediaPlayer.reset();
            mediaPlayer.release();

            // Refresh the video view on the UI thread
            activity.runOnUiThread(SurfaceRefreshTask.create(this));
            mediaPlayer = null;
        }

        // A new instance starts with default settings, so the audio stream type, every listener,
        // the native log level, the codec and filter options and the user-agent option are all
        // applied again here each time.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);

        IjkMediaPlayer.native_setLogLevel(1);
        mediaPlayer.setOption(4, "mediacodec", 1L);
        mediaPlayer.setOption(4, "mediacodec-all-videos", 1L);
        mediaPlayer.setOption(4, "mediacodec-mpeg2", 1L);
        mediaPlayer.setOption(4, "mediacodec-mpeg4", 1L);
        mediaPlayer.setOption(4, "mediacodec-avc", 1L);
        mediaPlayer.setOption(4, "mediacodec-hevc", 1L);
        mediaPlayer.setOption(4, "vf0", "yadif=1:-1:1");

        // custom user agent
        mediaPlayer.setOption(1, "user-agent", userAgent);

        // Device settings are applied last, after the new instance is fully configured.
        deviceInfo.applySettings();
    }

    @Override
    public final void resume() {

        // With an empty URL, the state becomes 5 and the native player is left alone; otherwise
        // start is called, and an IllegalStateException, for example from an instance that is not
        // prepared, is logged rather than thrown.
        if (getUrl().isEmpty()) {
            setState(5);

        } else {
            try { mediaPlayer.start(); } catch (IllegalStateException ex) {
                Timber.e(String.valueOf(ex));
            }
        }
    }

    @Override
    public final void start2() {

        // Both an absent Optional and an empty string fail the filter and lead to state 5 at the
        // else branch.
        Optional<String> mediaUrl = dataStore.getMediaUrl();

        if (mediaUrl.filter(NonEmptyStringPredicate.instance()).isPresent()) {
            Timber.d("start()");

            // A playing stream is stopped first; stop2() and resetPlayer() release the wake lock,
            // so it is taken after them.
            if (mediaPlayer.isPlaying()) {
                stop2();
            }

            try {
                Timber.d("Cleaning media player info...");
                resetPlayer();

                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }

                // useFileDescriptor picks fileSource's descriptor instead of the URL; the URL path
                // passes an empty header map.
                if (useFileDescriptor) {
                    mediaPlayer.setDataSource(fileSource.getFD());

                } else {
                    HashMap<String, String> headerMap = new HashMap<>();
                    mediaPlayer.setDataSource(mediaUrl.get(), headerMap);
                }

                Timber.d("Set URL to MP: " + mediaUrl.get());

                // SurfaceSetTask is posted, not run inline, so the surface may be attached after
                // prepareAsync below has already been called.
                activity.runOnUiThread(SurfaceSetTask.create(this));

                // State 13 is set before prepareAsync, so it always comes before the state 8 that
                // PreparedListener sets once preparation finishes.
                setState(13);

                // codecGate is opened before prepareAsync, so it is already open when any prepare
                // callback arrives.
                codecGate.open();
                // prepareAsync returns at once; success continues in PreparedListener.onPrepared
                // and failure in ErrorListener.onError.
                mediaPlayer.prepareAsync();

            } catch (IllegalStateException | IOException iex) {
                iex.printStackTrace();

                // On failure the error state 6 is set, as ErrorListener does, and the wake lock is
                // undone.
                setState(6);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        } else {
            setState(5);
        }
    }

    @Override
    public final void stop2() {
        // BasePlayer's stop2 runs before the native player is touched.
        super.stop2();

        Timber.d("stop()");

        try {
            // A playing instance runs PlaybackStopHook.beforeStop, then stop and reset; otherwise
            // it is only reset. Any exception is logged, so the wake lock release below still
            // runs.
            if (mediaPlayer.isPlaying()) {
                PlaybackStopHook.beforeStop();
                mediaPlayer.stop();
                mediaPlayer.reset();

            } else {
                mediaPlayer.reset();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public final void pause2() {
        Timber.d("pause()");

        // Pause and state 4 happen only while playing, but the wake lock is released in either
        // case.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(4);
        }


        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public final void seekTo(long position) {
        // The cast keeps the low 32 bits, so the position must fit in an int, at most 2147483647
        // ms.
        mediaPlayer.seekTo((int) position);
    }

    @Override
    public final long getDurationSeconds() {

        long duration;

        try {

            // Takes the larger of the two values in milliseconds, then divides by 1000; for
            // example, max(90000, 0) = 90000 gives 90. A player in the wrong state yields 0.
            duration = Math.max(mediaPlayer.getDuration(),
                                mediaPlayer.getMediaInfo().mMeta.mDurationUS / 1000L);
            duration /= 1000L;

        } catch (IllegalStateException e) {
            duration = 0L;
        }

        return duration;
    }

    @Override
    public final long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public final boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public final boolean isLive() {
        // This player always reports itself as not live, so callers treat every stream as
        // non-live.
        return false;
    }

    @Override
    public final int getMaxVolume() {
        // The maximum is fixed at 100, while getVolume returns 0 and setVolume only logs.
        return 100;
    }

    @Override
    public final void setSurface(Surface surface, Activity activity) {

        try {

            // Only a valid surface is attached; the current one is detached before the new one is
            // set, and an invalid surface leaves the current attachment unchanged.
            if (surface.isValid()) {
                mediaPlayer.setSurface(null);
                mediaPlayer.setSurface(surface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void clearDisplay() {

        try {
            // Any exception from clearing the display is logged and swallowed.
            mediaPlayer.setDisplay(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void idle() {
        // NO-OP
    }

    @Override
    public final void release2() {
        Timber.d("release()");
        // The native instance is released but not replaced, so mediaPlayer still refers to the
        // released instance until the next resetPlayer, which start2 calls.
        mediaPlayer.release();

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public final void setSpeed2(int speed) {
        // Speed, audio track, subtitle track and subtitle encoding requests are only logged, and
        // getSpeed2 always reports 1.
        Timber.i("setSpeed(" + speed +")");
    }

    @Override
    public final int getSpeed2() {
        Timber.i("getSpeed(): 1");
        return 1;
    }

    @Override
    public final void setAudioTrack2(int track) {
        Timber.i("setAudioTrack(" + track +")");
    }

    @Override
    public final void setSubtitleTrack(int track) {
        Timber.i("setSpuTrack(" + track +")");
    }

    @Override
    public final long getDurationMillis() {
        // Both millisecond getters return 0 unless the player is playing, so a paused 90000 ms
        // stream reports 0 here, while getDurationSeconds asks the native player whatever its
        // state.
        return mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0L;
    }

    @Override
    public final long getCurrentPositionMillis() {
        return mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public final void setSubtitlesEncoding2(String encoding) {
        Timber.i("setSubtitlesEncoding(" + encoding +")");
    }

    @Override
    public final int getVolume() {
        Timber.i("IjkPlayer doesn't support volume control");
        return 0;
    }

    @Override
    public final void setVolume(int volume) {
        Timber.w("IjkPlayer doesn't support volume control");
    }

    @Override
    public final MediaTrack getVideoPid() {
        Timber.i("getVideoPID()");
        // Always the placeholder from the static block, with id 0 and name "unknown".
        return videoPids.get(0);
    }

    @Override
    public final List<MediaTrack> getAudioPids() {
        Timber.i("getAudioPIDs()");
        return audioPids;
    }

    @Override
    public final MediaTrack getAudioPid() {
        Timber.i("getAudioPID()");
        return audioPids.get(0);
    }

    @Override
    public final List<MediaTrack> getSubtitlePids() {
        Timber.i("getSubtitlePIDs()");
        return subtitlePids;
    }

    @Override
    public final MediaTrack getSubtitlePid() {
        Timber.i("getSubtitlePID()");
        return subtitlePids.get(0);
    }

}
