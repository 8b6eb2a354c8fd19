/*
 * Binds the category row layout by hand through the generated mapper and checks that it shows a
 * CategoryItemModel's name, then the new name after a set on its observable field.
 */
package com.on.player

import android.os.Looper
import android.view.LayoutInflater
import app.databinding.CategoryItemBinding
import categories.CategoryItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryItemBindingTest {

    @Test
    fun showsTheNameAndFollowsItsChanges() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.category_item, null)
        val binding = DataBinderMapperImpl.bind(root, R.layout.category_item) as CategoryItemBinding
        val model = CategoryItemModel("Sports")
        // Id 1 is the variable the row layout takes its model under.
        binding.setVariable(1, model)
        // Data binding applies changes later on the main thread, so the looper is idled before
        // each read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sports", binding.categoryName.text.toString())

        model.name.set("News")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("News", binding.categoryName.text.toString())
    }
}
