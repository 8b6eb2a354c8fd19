// Stand-in for libvlc's LibVLC (org.videolan.android:libvlc-all), whose native code can't load on
// this JVM. It keeps the options it is given; players and media take it as their instance.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public List<String> getOptions() {
        return options;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
