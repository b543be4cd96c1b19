/*
 * Preference screen that a tap on a widget opens, and that the launcher opens when a widget is
 * added; it loads its settings from XML. Placed widgets are redrawn each time it pauses and after
 * a reset. When started with a widget id, it returns RESULT_OK with that id so the host keeps the
 * new widget.
 */
package fr.obtevel.android.CircleBatteryWidget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * Ecran de configuration des widgets
 */
public class WidgetConfigure extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.widget_configure);
		// widget en cours d'ajout : le garder
		int intId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		// When started from a tap on a widget there is no id, and the result is left unset.
		if (intId != AppWidgetManager.INVALID_APPWIDGET_ID)
			setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intId));
	}

	@Override
	protected void onPause() {
		// onPause runs whether the user leaves by back, home or another screen, so every way out
		// updates the widgets.
		super.onPause();
		// les changements s'affichent sur les widgets posés
		CircleBatteryWidget.updateAllWidgets(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.widget_configure_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.mnuResetPreferences) {
			new AlertDialog.Builder(this).setMessage(R.string.ui_msg_0001)
					.setPositiveButton(R.string.ui_msg_yes, (dialog, which) -> resetPreferences())
					.setNegativeButton(R.string.ui_msg_no, null).show();
			return true;
		}
		if (item.getItemId() == R.id.mnuAbout) {
			Dialog dlgAbout = new Dialog(this, R.style.AboutDialog);
			dlgAbout.setContentView(R.layout.about_dialog);
			dlgAbout.findViewById(R.id.btnOK).setOnClickListener(view -> dlgAbout.dismiss());
			dlgAbout.show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Efface tous les réglages : chaque lecteur revient à sa valeur par défaut
	 */
	private void resetPreferences() {
		// commit is synchronous, so the redraw below already reads the cleared values and falls
		// back to the defaults.
		PreferenceManager.getDefaultSharedPreferences(this).edit().clear().commit();
		// The screen is rebuilt from XML so its controls show the defaults rather than the values
		// just erased.
		setPreferenceScreen(null);
		addPreferencesFromResource(R.xml.widget_configure);
		CircleBatteryWidget.updateAllWidgets(this);
		Toast.makeText(this, R.string.ui_msg_0002, Toast.LENGTH_SHORT).show();
	}
}
