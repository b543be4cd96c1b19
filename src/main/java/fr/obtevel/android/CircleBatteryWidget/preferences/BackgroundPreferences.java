package fr.obtevel.android.CircleBatteryWidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * S'occupe de gérer les préférences de fond
 */
public class BackgroundPreferences extends AbstractPreferences {
	private boolean blnShow = false; // afficher le fond
	private int intColor = 0xFFAAAAAA; // couleur du fond
	
	/* getters */
	public boolean isShow () { return blnShow; }
	public int getColor () { return intColor; }
	
	public BackgroundPreferences(Context context) {
		super(context);
	}

	@Override
	public void readPreferences() {
		SharedPreferences preferences;
		String strCle = "";
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (preferences != null) {
			// afficher le fond
			strCle = "blnAfficherFond";
			blnShow = preferences.getBoolean(strCle, false);
			
			// couleur du fond
			strCle = "clrFond";
			// A stored value of another type under this key makes getInt throw ClassCastException,
			// since no type conversion is done.
			intColor = preferences.getInt(strCle, 0xFFAAAAAA);
		}
		else {
			// Restores the field-initialiser defaults, so a repeated read with no preferences also
			// resets earlier values.
			blnShow = false;
			intColor = 0xFFAAAAAA;
		}
	}

}
