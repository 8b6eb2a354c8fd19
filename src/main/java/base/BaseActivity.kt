package base

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.on.player.DataBinderMapperImpl
import com.on.player.OneApp
import java.util.Locale

/** Inflates getLayoutId() and binds it in onCreate; holds the screen's view model and handler. */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    @get:JvmName("binding")
    lateinit var binding: B

    /** The binding, as Java code and VlcLiveStreamsActivity ask for it. */
    fun getBinding(): B = binding

    @JvmField
    var viewModel: VM? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        applyLanguage()
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null, false)
        binding = DataBinderMapperImpl.bind(root, getLayoutId()) as B
        binding.setLifecycleOwner(this)
        setContentView(root)
    }

    /** Shows the app's texts in the stored language (the device's until one is chosen). */
    private fun applyLanguage() {
        val language = OneApp.getRepository().language ?: return
        val appResources = application.resources
        appResources.updateConfiguration(Configuration(appResources.configuration).apply { setLocale(Locale(language)) }, appResources.displayMetrics)
    }

    fun showKeyboard() {
        val input = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showMessage(messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }
}
