package fr.obtevel.android.CircleBatteryWidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * S'occupe de gérer les préférences du fond du cercle
 */
public class CircleBackgroundPreferences extends AbstractPreferences {
	private boolean blnShow = false; // afficher le fond
	private int intColor = 0xFFAAAAAA; // couleur du fond
	
	/* getters */
	public boolean isShow () { return blnShow; }
	public int getColor () { return intColor; }
	
	public CircleBackgroundPreferences(Context context) {
		super(context);
	}

	@Override
	public void readPreferences() {
		SharedPreferences preferences;
		String strCle = "";
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (preferences != null) {
			// afficher le fond
			strCle = "blnAfficherFondCercle";
			blnShow = preferences.getBoolean(strCle, false);
			
			// couleur du fond
			strCle = "clrFondCercle";
			intColor = preferences.getInt(strCle, 0xFFAAAAAA);
		}
		else {
			// Same fallback as the field initialisers; keep the two sets of defaults identical.
			blnShow = false;
			intColor = 0xFFAAAAAA;
		}
	}

}
