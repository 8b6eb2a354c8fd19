package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file (volume, brightness, orders, EPG, language). */
class PreferenceHelper(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("com.on.player.settings", Context.MODE_PRIVATE)
}
