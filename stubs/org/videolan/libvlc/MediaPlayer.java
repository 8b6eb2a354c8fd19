// Stand-in for libvlc's MediaPlayer (natives can't load on this JVM). It decodes nothing: it keeps
// the media, the views, the scale and the audio track it is given, and raises on the main thread
// the events the screens listen for. play() raises Opening, Vout and Playing and then a
// TimeChanged each second of playing; for an http(s) media it reads the server's answer: the audio
// tracks its X-Audio-Tracks header names, the first current (then ESAdded) and the X-Content-Duration header
// (LengthChanged, and EndReached when the time reaches the length). pause() raises Paused, stop()
// Stopped, setTime() TimeChanged.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plays nothing, unlike libvlc's player: while playing, the time advances by one second on each
 * main-thread timer tick. The length and audio tracks come only from an http(s) server's
 * X-Content-Duration and X-Audio-Tracks headers. For any other scheme the length stays -1 and
 * there are no tracks.
 */
public class MediaPlayer {
    public enum ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL }

    public interface EventListener {
        void onEvent(Event event);
    }

    /**
     * The type numbers are this stub's own and do not match libvlc's native event codes.
     */
    public static class Event {
        public static final int Opening = 1;
        public static final int Buffering = 2;
        public static final int Playing = 3;
        public static final int Paused = 4;
        public static final int Stopped = 5;
        public static final int EndReached = 6;
        public static final int TimeChanged = 7;
        public static final int LengthChanged = 8;
        public static final int Vout = 9;
        public static final int ESAdded = 10;

        public final int type;
        private final long value;

        Event(int type, long value) {
            this.type = type;
            this.value = value;
        }

        public long getTimeChanged() {
            return value;
        }

        public long getLengthChanged() {
            return value;
        }
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            time += 1000;
            if (length > 0 && time >= length) {
                time = length;
                playing = false;
                raise(Event.TimeChanged, time);
                raise(Event.EndReached, 0);
                return;
            }
            raise(Event.TimeChanged, time);
            handler.postDelayed(this, 1000);
        }
    };
    private Media media;
    private EventListener listener;
    private VLCVideoLayout videoLayout;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;
    private int audioTrack = -1;
    private TrackDescription[] audioTracks;
    private boolean playing;
    private long time;
    private long length = -1;
    private boolean released;

    public MediaPlayer(LibVLC libVLC) {
    }

    /**
     * Only the layout is kept, unlike libvlc: no surface is made, and the display manager,
     * subtitle flag and texture-view flag are ignored.
     */
    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles, boolean textureView) {
        videoLayout = layout;
    }

    public void detachViews() {
        videoLayout = null;
    }

    public VLCVideoLayout getVideoLayout() {
        return videoLayout;
    }

    public void setVideoScale(ScaleType scale) {
        videoScale = scale;
    }

    public ScaleType getVideoScale() {
        return videoScale;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
        time = 0;
        length = -1;
        audioTracks = null;
        audioTrack = -1;
    }

    public Media getMedia() {
        return media;
    }

    public boolean hasMedia() {
        return media != null;
    }

    public void play() {
        if (media == null || released || playing) return;
        playing = true;
        raise(Event.Opening, 0);
        raise(Event.Vout, 0);
        raise(Event.Playing, 0);
        handler.postDelayed(tick, 1000);
        final Media current = media;
        String scheme = current.getUri().getScheme();
        if (length < 0 && ("http".equals(scheme) || "https".equals(scheme))) {
            new Thread(() -> {
                String[] answer = answerOf(current);
                handler.post(() -> {
                    if (media != current || answer == null) return;
                    if (answer[1] != null) {
                        String[] names = answer[1].split(",");
                        if (audioTracks == null) audioTrack = 0;
                        audioTracks = new TrackDescription[names.length];
                        for (int i = 0; i < names.length; i++) audioTracks[i] = new TrackDescription(i, names[i]);
                    }
                    raise(Event.ESAdded, 0);
                    long seconds = answer[0] == null ? 0 : (long) Double.parseDouble(answer[0]);
                    if (seconds > 0) {
                        length = seconds * 1000;
                        raise(Event.LengthChanged, length);
                    }
                });
            }).start();
        }
    }

    /** The server's duration and audio tracks headers for the media, or null when it has none. */
    private static String[] answerOf(Media media) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(media.getUri().toString()).openConnection();
            try {
                return connection.getResponseCode() != HttpURLConnection.HTTP_OK ? null : new String[] {connection.getHeaderField("X-Content-Duration"), connection.getHeaderField("X-Audio-Tracks")};
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        raise(Event.Paused, 0);
    }

    public void stop() {
        boolean wasActive = playing || time > 0;
        playing = false;
        handler.removeCallbacks(tick);
        time = 0;
        if (wasActive) raise(Event.Stopped, 0);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        raise(Event.TimeChanged, time);
    }

    public long getLength() {
        return length;
    }

    /**
     * Returns true for any index once media is set, whereas libvlc reports whether the native
     * player accepted the track.
     */
    public boolean setAudioTrack(int index) {
        audioTrack = index;
        return media != null;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public TrackDescription[] getAudioTracks() {
        return audioTracks;
    }

    public void release() {
        stop();
        released = true;
        listener = null;
    }

    public boolean isReleased() {
        return released;
    }

    private void raise(int type, long value) {
        EventListener current = listener;
        if (current != null) current.onEvent(new Event(type, value));
    }
}
