// Stand-in for ijkplayer's MediaInfo (not on Maven Central): the stream's metadata.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public IjkMediaMeta mMeta = new IjkMediaMeta();
}
