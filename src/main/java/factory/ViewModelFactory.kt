/*
 * Builds view models by reflection: it tries each public constructor of the requested class and
 * fills the parameters from the two values it holds.
 */
package factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.Repository

/** Creates the app's view models with the repository (and the application where they take it). */
class ViewModelFactory private constructor(
    private val application: Application,
    private val repository: Repository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        for (constructor in modelClass.constructors) {
            val types = constructor.parameterTypes
            // A parameter gets the repository when a Repository fits it, and the application when
            // its type is an Application type or a supertype of one; any other parameter yields
            // null.
            val args = types.map {
                when {
                    it.isAssignableFrom(Repository::class.java) -> repository
                    Application::class.java.isAssignableFrom(it) || it.isAssignableFrom(Application::class.java) -> application
                    else -> return@map null
                }
            }
            // The first constructor with every parameter filled wins; a no-argument constructor
            // always qualifies.
            if (args.all { it != null }) return modelClass.cast(constructor.newInstance(*args.toTypedArray()))!!
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @JvmStatic
        fun getInstance(application: Application, repository: Repository) = ViewModelFactory(application, repository)
    }
}
