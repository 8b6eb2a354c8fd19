/*
 * Fetches and decodes images on a two-thread pool and applies them on the main thread, using
 * wanted to drop any result a view no longer asks for.
 */
package images

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.Executors

/** Loads an image over HTTP into a view; a view bound again meanwhile keeps only its latest image. */
object ViewBindingAdapter {
    private val loader = Executors.newFixedThreadPool(2)
    private val mainThread = Handler(Looper.getMainLooper())
    private val wanted = WeakHashMap<ImageView, String>()

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // The placeholder shows until a download succeeds, and it stays when decoding fails.
        view.setImageResource(com.on.player.R.drawable.no_image)
        if (url.isNullOrEmpty()) {
            wanted.remove(view)
            return
        }
        wanted[view] = url
        loader.execute {
            val bitmap = try {
                URL(url).openStream().use(BitmapFactory::decodeStream)
            } catch (e: Exception) {
                null
            }
            mainThread.post {
                // Example: a view is bound to A, then to B; if A finishes last, wanted holds B, so
                // A's bitmap is dropped.
                if (wanted[view] == url) {
                    wanted.remove(view)
                    if (bitmap != null) view.setImageBitmap(bitmap)
                }
            }
        }
    }
}
