/*
 * Rows map one to one onto the fixed categories list. Each view gets the click callback once, when
 * it is created, and a new exact size plus its content on each bind. updateItem edits the
 * categories' mutable item lists in place.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvorix.qrcodereader.model.settings.SettingsCategory
import com.zenvorix.qrcodereader.model.settings.SettingsItem
import com.zenvorix.qrcodereader.ui.customViews.settingsCategory.SettingsCategoryView

/**
 * One SettingsCategoryView per settings category; a tapped item goes to [itemClickListener].
 */
class SettingsAdapter(
    private val settingsCategories: List<SettingsCategory>,
    private val itemClickListener: (SettingsItem) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val categoryView: SettingsCategoryView) : RecyclerView.ViewHolder(categoryView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val categoryView = SettingsCategoryView(parent.context)
        /**
         * The callback does not depend on position, so setting it once still holds after the view
         * is recycled.
         */
        categoryView.setCallback(itemClickListener)
        return CategoryViewHolder(categoryView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = settingsCategories[position]
        val categoryView = holder.categoryView
        // The view takes only an exact size: the title's row and one row per item.
        val height = categoryView.firstItemY + category.settingsItems.size * categoryView.itemSpacing
        // With firstItemY 48 and itemSpacing 56, three items give 48 + 3 × 56 = 216, which toInt
        // truncates.
        categoryView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        categoryView.setSettingsCategory(category)
    }

    override fun getItemCount() = settingsCategories.size

    /**
     * Puts the item in place of the one with its id and redraws that category.
     */
    fun updateItem(settingsItem: SettingsItem) {
        // Every category is searched, so an id found in two categories replaces and redraws both,
        // and an unknown id changes nothing.
        settingsCategories.forEachIndexed { position, category ->
            val index = category.settingsItems.indexOfFirst { it.id == settingsItem.id }
            if (index >= 0) {
                category.settingsItems[index] = settingsItem
                notifyItemChanged(position)
            }
        }
    }
}
