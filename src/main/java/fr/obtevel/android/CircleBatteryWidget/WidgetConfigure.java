package fr.obtevel.android.CircleBatteryWidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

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
		if (intId != AppWidgetManager.INVALID_APPWIDGET_ID)
			setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intId));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// les changements s'affichent sur les widgets posés
		CircleBatteryWidget.updateAllWidgets(this);
	}
}
