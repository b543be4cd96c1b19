/*
 * Robolectric tests that drive WidgetConfigure through its preference list, its dialogs and its
 * menu, then check the stored preferences and the redrawn widget bitmaps, using the WidgetTest
 * helpers. tap finds a preference by its title in the list adapter and clicks it; dialog returns
 * the latest dialog; slide moves a bar, which triggers the picker's onProgressChanged; press
 * clicks a button and then runs the main looper so the queued work completes. Each test places its
 * own widgets and battery state first.
 */
package fr.obtevel.android.CircleBatteryWidget;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class ConfigureTest {
	/**
	 * These are the default preferences of the application, the same store the activity and the
	 * widgets read.
	 */
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/** Touche la première entrée de ce titre dans l'écran */
	static void tap(WidgetConfigure activity, int intTitre) {
		ListAdapter adp = activity.getListView().getAdapter();
		for (int i = 0; i < adp.getCount(); i++)
			if (activity.getString(intTitre).equals(String.valueOf(((Preference) adp.getItem(i)).getTitle()))) {
				activity.getListView().performItemClick(null, i, adp.getItemId(i));
				// Only the first matching entry is clicked; if no title matches nothing happens,
				// and dialog() then returns whatever dialog came last.
				return;
			}
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void press(int intBouton) {
		dialog().getButton(intBouton).performClick();
		// Running the looper lets the click's posted work, such as closing the dialog and its
		// listeners, finish before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void slide(int intBarre, int intPosition) {
		((SeekBar) dialog().findViewById(intBarre)).setProgress(intPosition);
	}

	/** Le menu tel que le système le crée */
	static Menu menu(WidgetConfigure activity) {
		// The menu is created here and passed to onCreateOptionsMenu, which must return true for
		// the menu to be shown.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu;
	}

	@Test
	public void pickersStoreValuesThatShowOnPlacedWidgets() {
		WidgetTest.battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
		int intId = WidgetTest.place(CircleBatteryWidget_2_2.class);
		ActivityController<WidgetConfigure> controller = Robolectric.buildActivity(WidgetConfigure.class).setup();
		tap(controller.get(), R.string.prefs_conf_circle_diameter);
		// Position 90 for the default diameter: with the complement of 10 shown below (40 reads
		// "50 %"), that is a stored 100.
		assertEquals(90, ((SeekBar) dialog().findViewById(R.id.skbValeur)).getProgress());
		slide(R.id.skbValeur, 40);
		assertEquals("50 %", ((TextView) dialog().findViewById(R.id.lblValeur)).getText().toString());
		press(BUTTON_POSITIVE);
		tap(controller.get(), R.string.prefs_conf_circle_color_normal);
		// With red and green at 0 and alpha and blue left at 255, the default white becomes
		// Color.BLUE.
		slide(R.id.skbRouge, 0);
		slide(R.id.skbVert, 0);
		assertEquals("0", ((TextView) dialog().findViewById(R.id.lblValVert)).getText().toString());
		press(BUTTON_POSITIVE);
		tap(controller.get(), R.string.prefs_conf_text_size);
		slide(R.id.skbValeur, 0);
		// The negative button discards the text size, so no key is written for it.
		press(BUTTON_NEGATIVE);
		// Pausing calls updateAllWidgets, so the placed widget is redrawn with the new diameter
		// and colour.
		controller.pause();

		assertEquals(50, prefs.getInt("intDiametreCercle", 0));
		assertEquals(Color.BLUE, prefs.getInt("clrCouleurCercle", 0));
		assertFalse(prefs.contains("intTailleTexte"));
		Bitmap bmp = WidgetTest.picture(intId);
		// At a 50 % diameter the point at 0.475 of the side lies outside the ring, so it stays
		// transparent.
		assertEquals(0, WidgetTest.ring(bmp, 10));
		assertTrue(WidgetTest.count(bmp, Color.BLUE) > 100);
	}

	@Test
	public void tapOpensConfigureOnlyWhenClickable() {
		WidgetTest.battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
		int intId = WidgetTest.place(CircleBatteryWidget_1_1.class);
		// The click runs the pending intent set by updateWidget, and the shadow records the
		// activity that starts.
		shadowOf(WidgetTest.manager()).getViewFor(intId).findViewById(R.id.imgBat).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WidgetConfigure.class.getName(), intent.getComponent().getClassName());

		// Once the widget is not clickable, updateWidget passes a null pending intent, so the
		// image ends up with no click listener.
		prefs.edit().putBoolean("blnWidgetCliquable", false).commit();
		CircleBatteryWidget.updateAllWidgets(RuntimeEnvironment.getApplication());
		assertFalse(shadowOf(WidgetTest.manager()).getViewFor(intId).findViewById(R.id.imgBat).hasOnClickListeners());
	}

	@Test
	public void startedWithWidgetIdReturnsOkWithIt() {
		Activity activity = Robolectric.buildActivity(WidgetConfigure.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
	}

	@Test
	public void batteryUsageOpensSystemScreen() {
		WidgetConfigure activity = Robolectric.buildActivity(WidgetConfigure.class).setup().get();
		tap(activity, R.string.prefs_infos_battery_usage);
		assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void resetAsksThenBringsBackDefaults() {
		WidgetTest.battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
		int intId = WidgetTest.place(CircleBatteryWidget_2_2.class);
		prefs.edit().putInt("intDiametreCercle", 50).putBoolean("blnAfficherFond", true).commit();
		WidgetConfigure activity = Robolectric.buildActivity(WidgetConfigure.class).setup().get();
		Menu menu = menu(activity);
		activity.onOptionsItemSelected(menu.findItem(R.id.mnuResetPreferences));
		// Cancelling the confirmation leaves the stored diameter at 50.
		press(BUTTON_NEGATIVE);
		assertEquals(50, prefs.getInt("intDiametreCercle", 0));

		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.mnuResetPreferences)));
		assertEquals(activity.getString(R.string.ui_msg_0001), shadowOf(dialog()).getMessage());
		// Confirming clears all preferences and redraws the placed widget through
		// resetPreferences.
		press(BUTTON_POSITIVE);
		assertFalse(prefs.contains("intDiametreCercle"));
		assertEquals(activity.getString(R.string.ui_msg_0002), ShadowToast.getTextOfLatestToast());
		// Back at the default diameter, the ring reaches the sampled radius again and is white.
		assertEquals(Color.WHITE, WidgetTest.ring(WidgetTest.picture(intId), 10));
		// The checkbox shows its default, because the screen was rebuilt from XML after the
		// preferences were cleared.
		assertFalse(((CheckBoxPreference) activity.findPreference("blnAfficherFond")).isChecked());
	}

	@Test
	public void aboutOpensAndOkClosesIt() {
		WidgetConfigure activity = Robolectric.buildActivity(WidgetConfigure.class).setup().get();
		assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.mnuAbout)));
		Dialog dlgAbout = ShadowDialog.getLatestDialog();
		assertEquals("1.0", ((TextView) dlgAbout.findViewById(R.id.lblVersionValue)).getText().toString());
		dlgAbout.findViewById(R.id.btnOK).performClick();
		assertFalse(dlgAbout.isShowing());
	}
}
