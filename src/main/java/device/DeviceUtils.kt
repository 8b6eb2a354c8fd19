package device

import android.content.Context
import android.content.res.Configuration

object DeviceUtils {

    /** True on a television (UI mode TYPE_TELEVISION), where focus steering replaces touch. */
    @JvmStatic
    fun isTv(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
}
