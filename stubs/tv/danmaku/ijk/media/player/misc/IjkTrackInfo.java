// Stand-in for ijkplayer's IjkTrackInfo (ijkplayer-java is not served): a track's type and its
// one-line description.
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo implements ITrackInfo {
    private final int trackType;
    private final String infoInline;

    public IjkTrackInfo(int trackType, String infoInline) {
        this.trackType = trackType;
        this.infoInline = infoInline;
    }

    public int getTrackType() {
        return trackType;
    }

    public String getInfoInline() {
        return infoInline;
    }
}
