// Stand-in for ijkplayer's ITrackInfo (ijkplayer-java is not served): the audio track type.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_AUDIO = 2;
}
