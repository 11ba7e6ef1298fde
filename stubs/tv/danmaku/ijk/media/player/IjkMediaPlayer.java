// Stand-in for ijkplayer's IjkMediaPlayer (not on Maven Central): walks MediaPlayer's states and calls the listeners; no decoding.
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int END = 6;

    private int state = IDLE;
    private long position;
    private OnPreparedListener preparedListener;
    private OnSeekCompleteListener seekCompleteListener;

    private void check(boolean allowed) {
        if (!allowed) {
            throw new IllegalStateException("state " + state);
        }
    }

    public static void native_setLogLevel(int level) {}

    public void setOption(int category, String name, long value) {}

    public void setOption(int category, String name, String value) {}

    public void setAudioStreamType(int streamType) {}

    public void setSurface(Surface surface) {}

    public void setDisplay(SurfaceHolder holder) {}

    public void setDataSource(FileDescriptor fd) throws IOException {
        check(state == IDLE);
        state = INITIALIZED;
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        check(state == IDLE);
        state = INITIALIZED;
    }

    public void prepareAsync() {
        check(state == INITIALIZED || state == STOPPED);
        state = PREPARED;
        if (preparedListener != null) {
            // Called before prepareAsync returns here; the library reports preparation later
            // through its event handler.
            preparedListener.onPrepared(this);
        }
    }

    public void start() {
        check(state == PREPARED || state == STARTED || state == PAUSED);
        state = STARTED;
    }

    public void pause() {
        check(state == STARTED || state == PAUSED);
        state = PAUSED;
    }

    public void stop() {
        check(state >= PREPARED && state <= STOPPED);
        state = STOPPED;
    }

    public void seekTo(long msec) {
        check(state >= PREPARED && state <= PAUSED);
        position = msec;
        if (seekCompleteListener != null) {
            // Reported before seekTo returns, unlike the library, which reports it later through
            // its event handler.
            seekCompleteListener.onSeekComplete(this);
        }
    }

    @Override
    public void reset() {
        state = IDLE;
        position = 0;
    }

    public void release() {
        state = END;
    }

    public boolean isPlaying() {
        return state == STARTED;
    }

    // Nothing is decoded, so the duration is unknown: 0, as ijkplayer reports it then.
    @Override
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        // Only seekTo and reset change this here; the library's position advances during playback.
        return position;
    }

    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    // Without decoding there is no completion, error, info, buffering or video size to report.
    public void setOnCompletionListener(OnCompletionListener listener) {}

    public void setOnErrorListener(OnErrorListener listener) {}

    public void setOnInfoListener(OnInfoListener listener) {}

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {}

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {}
}
