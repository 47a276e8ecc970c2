/*
 * Shows a single-choice list of themes backed by the settings view model; tapping a row calls
 * setTheme and dismisses the dialog. In onCreate, the available themes are observed to refill the
 * adapter, and the current theme is observed to move the check mark. The adapter is created only
 * in onCreateDialog, which runs before LiveData delivers to a started fragment. Each list refill
 * re-applies the current theme so the check stays correct.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.model.theme.Theme
import com.zenvorix.qrcodereader.presentation.settings.SettingsViewModel

class ThemeDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ThemeDialogFragment = ThemeDialogFragment()
    }

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * The view model is built through viewModelFactory() instead of the default fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory()
    private lateinit var listAdapter: ArrayAdapter<ThemeItem>

    /**
     * toString returns the title because ArrayAdapter shows each item's toString() as the row
     * text.
     */
    private data class ThemeItem(val theme: Theme, private val title: String) {
        override fun toString(): String {
            return title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.availableThemes.observe(this, ::onThemesChanged)
        viewModel.currentTheme.observe(this, ::selectTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_theme)
            .setSingleChoiceItems(listAdapter, 0) { dialog, which ->
                listAdapter.getItem(which)
                    ?.theme
                    ?.let(viewModel::setTheme)
                dialog.dismiss()
            }
            .create()
    }

    private fun onThemesChanged(themes: List<Theme>) {
        listAdapter.apply {
            clear()
            addAll(themes.map { ThemeItem(it, getThemeLabel(it)) })
        }

        // After a refill, the old checked position may point at a different theme, so the current
        // theme is looked up again.
        selectTheme(viewModel.currentTheme.value)
    }

    private fun getThemeLabel(theme: Theme) = when (theme) {
        Theme.LIGHT -> getString(R.string.theme_light)
        Theme.DARK -> getString(R.string.theme_dark)
        Theme.BATTERY_SAVER -> getString(R.string.theme_battery)
        Theme.SYSTEM -> getString(R.string.theme_system)
    }

    private fun selectTheme(theme: Theme?) {
        // If no item matches, for example with a null theme or an empty list, position stays -1.
        var position = -1
        for (i in 0 until listAdapter.count) {
            if (listAdapter.getItem(i)?.theme == theme) {
                position = i
                break
            }
        }
        (dialog as AlertDialog).listView.setItemChecked(position, true)
    }
}
