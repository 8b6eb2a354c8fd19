/*
 * Base for the data-bound dialogs: onCreate applies getDialogStyle(), onCreateView inflates
 * getLayoutId() and binds the view through the generated mapper, and setViewModel stores the model
 * and puts it into that binding. getViewDataBinding, and so setViewModel, throw until onCreateView
 * has run.
 */
package v7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.on.player.DataBinderMapperImpl

/** A dialog that inflates and binds getLayoutId() and binds the host's view model to it. */
abstract class BaseDialogFragment<B : ViewDataBinding, VM : ViewModel> : DialogFragment() {
    private var dataBinding: B? = null

    @JvmField
    var viewModel: VM? = null

    abstract fun getLayoutId(): Int

    /**
     * The binding variable id that setViewModel fills; a layout that keeps its model under another
     * id overrides this.
     */
    open fun getBindingVariable(): Int = 1

    open fun getDialogStyle(): Int = STYLE_NORMAL

    fun getViewDataBinding(): B = dataBinding!!

    fun getBaseActivity(): BaseActivity<*, *> = requireActivity() as BaseActivity<*, *>

    fun setViewModel(model: VM) {
        viewModel = model
        getViewDataBinding().setVariable(getBindingVariable(), model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getDialogStyle(), theme)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        dataBinding = DataBinderMapperImpl.bind(root, getLayoutId()) as B
        // With the view's lifecycle as owner, LiveData bound in the layout updates only while the
        // dialog's view exists.
        dataBinding!!.setLifecycleOwner(viewLifecycleOwner)
        return root
    }
}
