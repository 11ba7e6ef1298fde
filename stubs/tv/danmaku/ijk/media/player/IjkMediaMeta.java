// Stand-in for ijkplayer's IjkMediaMeta (not on Maven Central): nothing is decoded, so the duration stays 0.
package tv.danmaku.ijk.media.player;

public class IjkMediaMeta {
    public long mDurationUS;
}
