package fr.obtevel.android.CircleBatteryWidget.preferences;

import android.content.Context;

/**
 * S'occupe de gérer les préférences de l'application de façon général
 */
public abstract class AbstractPreferences {
	private Context context = null;
	
	/* getters */
	public Context getContext() {
		return context;
	}
	
	/**
	 * Constructeur
	 * 
	 * @param context	contexte permettant d'accéder au gestionnaire de préférences
	 */
	public AbstractPreferences(Context context) {
		// Stored as given. Each subclass passes it to PreferenceManager in readPreferences to
		// reach the default shared preferences.
		this.context = context;
	}
	
	/**
	 * Charger les préférences
	 */
	public abstract void readPreferences();
}
