// Stand-in for ijkplayer's IjkLibLoader, the optional argument of IjkMediaPlayer.loadLibrariesOnce.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
