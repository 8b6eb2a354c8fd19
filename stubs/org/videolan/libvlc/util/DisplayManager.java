// Stand-in for libvlc's DisplayManager, the optional second argument of attachViews.
package org.videolan.libvlc.util;

public class DisplayManager {
}
