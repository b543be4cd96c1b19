package fr.obtevel.android.CircleBatteryWidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import fr.obtevel.android.CircleBatteryWidget.utils.Cst;

/**
 * S'occupe de gérer les préférences du texte
 */
public class TextPreferences extends AbstractPreferences {
	private boolean blnShow = true; // afficher le texte
	private int intSize = Cst.DEFAULT_TX_SIZE; // taille du texte
	private boolean blnBold = false; // utiliser le texte gras
	private boolean blnBlur = false; // utiliser le lissage
	private boolean blnDifferentColors = false; // utiliser une couleur de texte différente de celle du cercle
	private int intColor = Color.WHITE; // couleur du texte
	/**
	 * The colour defaults equal those in CirclePreferences, so text and circle start with the same
	 * palette.
	 */
	private int intColorWarning = Cst.DEFAULT_TX_COLOR_WARNING; // couleur du texte d'avertissement
	private int intColorCritical = Color.RED; // couleur du texte critique
	private int intColorCharging = Color.YELLOW; // couleur du texte en charge
	private int intColorCharged = Color.GREEN; // couleur du texte chargé	
	
	/* getters */
	public boolean isShow () { return blnShow; }
	public int getSize () { return intSize; }
	public boolean isBold () { return blnBold; }
	public boolean isBlur () { return blnBlur; }
	public boolean isDifferentColors () { return blnDifferentColors; }
	public int getColor () { return intColor; }
	public int getColorWarning () { return intColorWarning; }
	public int getColorCritical () { return intColorCritical; }
	public int getColorCharging () { return intColorCharging; }
	public int getColorCharged () { return intColorCharged; }
	
	public TextPreferences(Context context) {
		super(context);
	}

	@Override
	public void readPreferences() {
		SharedPreferences preferences;
		String strCle = "";
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (preferences != null) {
			// afficher le texte
			strCle = "blnAfficherTexte";
			blnShow = preferences.getBoolean(strCle, true);
			
			// taille du texte
			strCle = "intTailleTexte";
			// Used as read; a zero or negative stored size is not corrected here.
			intSize = preferences.getInt(strCle, Cst.DEFAULT_TX_SIZE);
			
			// utiliser le texte gras
			strCle = "blnTexteGras";
			blnBold = preferences.getBoolean(strCle, false);
			
			// utiliser le lissage
			strCle = "blnTexteFlou";
			blnBlur = preferences.getBoolean(strCle, false);
			
			// utiliser une couleur de texte différente de celle du cercle
			strCle = "blnCouleursDifferentes";
			blnDifferentColors = preferences.getBoolean(strCle, false);
			
			// couleur du texte
			strCle = "clrCouleurTexte";
			intColor = preferences.getInt(strCle, Color.WHITE);
			
			// couleur du texte avertissement
			strCle = "clrCouleurTexteAvert";
			intColorWarning = preferences.getInt(strCle, Cst.DEFAULT_TX_COLOR_WARNING);
			
			// couleur du texte critique
			strCle = "clrCouleurTexteCritique";
			intColorCritical = preferences.getInt(strCle, Color.RED);
			
			// couleur du texte en charge
			strCle = "clrCouleurTexteEnCharge";
			intColorCharging = preferences.getInt(strCle, Color.YELLOW);
			
			// couleur du texte chargé
			strCle = "clrCouleurTexteCharge";
			intColorCharged = preferences.getInt(strCle, Color.GREEN);
		}
		else {
			// These defaults must stay equal to the field initialisers and to the defaults passed
			// to the getters above.
			blnShow = true;
			intSize = Cst.DEFAULT_TX_SIZE;
			blnBold = false;
			blnBlur = false;
			blnDifferentColors = false;
			intColor = Color.WHITE;
			intColorWarning = Cst.DEFAULT_TX_COLOR_WARNING;
			intColorCritical = Color.RED;
			intColorCharging = Color.YELLOW;
			intColorCharged = Color.GREEN;
		}
	}

}
