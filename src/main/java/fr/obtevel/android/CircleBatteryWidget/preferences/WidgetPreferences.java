/*
 * Loads three widget behaviour settings from the default shared preferences into fields read
 * through getters: clickability, the warning level and the critical level. Until readPreferences
 * is called, the getters return the field initialisers (true and the Cst defaults).
 */
package fr.obtevel.android.CircleBatteryWidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import fr.obtevel.android.CircleBatteryWidget.utils.Cst;

/**
 * S'occupe de gérer les préférences sur les comportement du widget en général
 */
public class WidgetPreferences extends AbstractPreferences {
	private boolean blnClickable = true; // widget cliquable
	private int intLevelWarning = Cst.DEFAULT_WD_LEVEL_WARNING; // niveau d'avertissement
	private int intLevelCritical = Cst.DEFAULT_WD_LEVEL_CRITICAL; // niveau critique
	
	/* getters */
	public boolean isClickable () { return blnClickable; }
	public int getLevelWarning () { return intLevelWarning; }
	public int getLevelCritical () { return intLevelCritical; }
	
	public WidgetPreferences(Context context) {
		super(context);
	}

	@Override
	public void readPreferences() {
		SharedPreferences preferences;
		String strCle = "";
		
		// The stored keys below are the French-named ones, so renaming a key makes that setting
		// read back as its default.
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (preferences != null) {
			// widget cliquable
			strCle = "blnWidgetCliquable";
			blnClickable = preferences.getBoolean(strCle, true);
			
			// niveau d'avertissement
			strCle = "intNiveauAvertissement";
			intLevelWarning = preferences.getInt(strCle, Cst.DEFAULT_WD_LEVEL_WARNING);
			
			// niveau critique
			strCle = "intNiveauCritique";
			intLevelCritical = preferences.getInt(strCle, Cst.DEFAULT_WD_LEVEL_CRITICAL);
		}
		else {
			// These are the same values as the field initialisers and the getInt fallbacks, so a
			// missing store and a missing key give the same result.
			blnClickable = true;
			intLevelWarning = Cst.DEFAULT_WD_LEVEL_WARNING;
			intLevelCritical = Cst.DEFAULT_WD_LEVEL_CRITICAL;
		}
	}

}
