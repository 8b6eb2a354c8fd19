// Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer-java is not served and its native code can't
// load on this JVM). It decodes nothing: it keeps the URL, the headers and the selected track, and
// raises the events on the main thread. prepareAsync() asks the URL's server for the stream with
// the headers (as the native player's HTTP request does) and raises prepared and a full buffering
// update when the server answers 200, an error with the HTTP status otherwise; the audio tracks
// named in the answer's X-Audio-Tracks header are then its track info, the first selected. start() raises the
// rendering-start info. There are no native libraries to load or profile.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private Map<String, String> headers = new HashMap<>();
    private int selectedTrack = -1;
    private IjkTrackInfo[] trackInfo = new IjkTrackInfo[0];
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private OnPreparedListener onPrepared;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        dataSource = uri.toString();
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public void prepareAsync() {
        final String source = dataSource;
        final Map<String, String> requestHeaders = headers;
        new Thread(() -> {
            int status;
            String tracks = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                for (Map.Entry<String, String> header : requestHeaders.entrySet())
                    connection.setRequestProperty(header.getKey(), header.getValue());
                try {
                    status = connection.getResponseCode();
                    tracks = connection.getHeaderField("X-Audio-Tracks");
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                status = -1;
            }
            final int answer = status;
            final String[] names = tracks == null ? new String[0] : tracks.split(",");
            handler.post(() -> {
                if (released || !source.equals(dataSource)) return;
                if (answer == HttpURLConnection.HTTP_OK) {
                    prepared = true;
                    trackInfo = new IjkTrackInfo[names.length];
                    for (int i = 0; i < names.length; i++) trackInfo[i] = new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, names[i]);
                    selectedTrack = names.length > 0 ? 0 : -1;
                    if (onPrepared != null) onPrepared.onPrepared(this);
                    if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, 100);
                } else if (onError != null) {
                    onError.onError(this, MEDIA_ERROR_UNKNOWN, answer);
                }
            });
        }).start();
    }

    @Override
    public void start() {
        if (!prepared || released || playing) return;
        playing = true;
        if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
        prepared = false;
    }

    @Override
    public void release() {
        stop();
        released = true;
        onPrepared = null;
        onBufferingUpdate = null;
        onError = null;
        onInfo = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void selectTrack(int track) {
        selectedTrack = track;
    }

    public void deselectTrack(int track) {
        if (selectedTrack == track) selectedTrack = -1;
    }

    public int getSelectedTrack(int trackType) {
        return trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO ? selectedTrack : -1;
    }

    public IjkTrackInfo[] getTrackInfo() {
        return trackInfo;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
