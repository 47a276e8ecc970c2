/*
 * Runs the settings screen, whose list shows a theme category and an ads category as
 * SettingsCategoryView items; each view draws its own ring and label for every item. Taps are
 * aimed at the drawn circles using the view's firstItemY, itemSpacing and centerX. A theme tap
 * must store the theme and mark only that item enabled. The ads item opens the consent form and
 * then shows the choice. A view built from an attribute set must paint like the views the list
 * creates.
 */
package com.zenvorix.qrcodereader.ui.activity

import android.graphics.Paint
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.appComponent
import com.zenvorix.qrcodereader.model.result.successOr
import com.zenvorix.qrcodereader.model.theme.Theme
import com.zenvorix.qrcodereader.ui.customViews.settingsCategory.SettingsCategoryView
import com.zenvorix.qrcodereader.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private lateinit var activity: SettingsActivity

    @Before
    fun launch() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java)
        // A known answer: the consent lookup on opening the screen shows no form.
        ConsentInformation.getInstance(controller.get()).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
        activity = controller.setup().get()
    }

    /** The settings are read off the main thread: waits until the list shows the category. */
    private fun category(position: Int): SettingsCategoryView {
        val list = activity.findViewById<RecyclerView>(R.id.settingsItemsList)!!
        // The list fills only after the settings load, so the holder for a position stays null
        // until then.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView as SettingsCategoryView
    }

    /** Taps the circle of the category's item [index], where the view draws it. */
    private fun tapItem(view: SettingsCategoryView, index: Int) {
        // Items stack downward: firstItemY 100 with itemSpacing 80 puts item 2 at y 260.
        val y = view.firstItemY + index * view.itemSpacing
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.centerX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.centerX, y, 0))
    }

    @Test
    fun aThemeItemStoresItsTheme() {
        val themes = category(0)
        // Theme items carry the theme's ordinal as their id, so the Dark item is found by id
        // rather than by position.
        val dark = themes.category.settingsItems.indexOfFirst { it.id == Theme.DARK.ordinal }

        tapItem(themes, dark)

        // The theme is stored asynchronously; the item turning enabled shows that the screen has
        // taken in the new theme.
        waitFor { themes.category.settingsItems[dark].isEnabled }
        val stored = runBlocking { appComponent().getPreferencesRepository().getObservableCurrentTheme().first() }
        assertEquals(Theme.DARK, stored.successOr(null))
        // isEnabled marks the chosen theme, so exactly one index may be enabled.
        assertEquals(listOf(dark), themes.category.settingsItems.indices.filter { themes.category.settingsItems[it].isEnabled })
    }

    @Test
    fun theAdsItemOpensTheConsentFormAndShowsTheChoice() {
        val ads = category(1)
        // With the stored NON_PERSONALIZED answer, the ads item shows as not enabled.
        assertFalse(ads.category.settingsItems[0].isEnabled)

        tapItem(ads, 0)

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 of the form is the personalized choice, as the assertion below confirms.
        form.listView.performItemClick(null, 0, 0)
        waitFor { ads.category.settingsItems[0].isEnabled }
        assertEquals(ConsentStatus.PERSONALIZED, appComponent().getConsentInformation().consentStatus)
    }

    @Test
    fun aCategoryViewFromALayoutIsPaintedLikeTheListsOwn() {
        val listed = category(0)
        val fromLayout = SettingsCategoryView(activity, Robolectric.buildAttributeSet().build())

        assertEquals(Paint.Style.STROKE, fromLayout.ringPaint.style)
        assertEquals(listed.ringPaint.color, fromLayout.ringPaint.color)
        // A delta of 0 means the two sizes must match exactly.
        assertEquals(listed.labelPaint.textSize, fromLayout.labelPaint.textSize, 0f)
    }
}
