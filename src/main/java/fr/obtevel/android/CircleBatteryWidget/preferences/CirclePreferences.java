package fr.obtevel.android.CircleBatteryWidget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import fr.obtevel.android.CircleBatteryWidget.utils.Cst;

/**
 * S'occupe de gérer les préférences du cercle
 */
public class CirclePreferences extends AbstractPreferences {
	private boolean blnShow = true; // afficher le cercle
	private boolean blnClockWise = true; // sens horaire
	private boolean blnShowFullCircle = false; // afficher le cercle complet
	private boolean blnBlur = false; // utiliser le lissage
	private int intDiameter = Cst.DEFAULT_CR_DIAMETER; // diamètre du cercle
	private int intThickness = Cst.DEFAULT_CR_THICKNESS; // épaisseur du cercle
	private int intColor = Color.WHITE; // couleur du cercle
	private int intColorFullCircle = 0xFFAAAAAA; // couleur du cercle complet
	private int intColorWarning = Cst.DEFAULT_CR_COLOR_WARNING; // couleur du cercle d'avertissement
	private int intColorCritical = Color.RED; // couleur du cercle critique
	private int intColorCharging = Color.YELLOW; // couleur du cercle en charge
	private int intColorCharged = Color.GREEN; // couleur du cercle chargé	
	
	/* getters */
	public boolean isShow () { return blnShow; }
	public boolean isClockWise () { return blnClockWise; }
	public boolean isShowFullCircle () { return blnShowFullCircle; }
	public boolean isBlur () { return blnBlur; }
	public int getDiameter () { return intDiameter; }
	public int getThickness () { return intThickness; }
	public int getColor () { return intColor; }
	public int getColorFullCircle () { return intColorFullCircle; }
	public int getColorWarning () { return intColorWarning; }
	public int getColorCritical () { return intColorCritical; }
	public int getColorCharging () { return intColorCharging; }
	public int getColorCharged () { return intColorCharged; }
	
	public CirclePreferences(Context context) {
		super(context);
	}

	@Override
	public void readPreferences() {
		SharedPreferences preferences;
		String strCle = "";
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		if (preferences != null) {
			// afficher le cercle
			strCle = "blnAfficherCercle";
			blnShow = preferences.getBoolean(strCle, true);
			
			// sens horaire
			strCle = "blnSensHoraire";
			blnClockWise = preferences.getBoolean(strCle, true);
			
			// afficher le cercle complet
			strCle = "blnAfficherCercleComplet";
			blnShowFullCircle = preferences.getBoolean(strCle, false);
			
			// utiliser le lissage
			strCle = "blnFlou";
			blnBlur = preferences.getBoolean(strCle, false);
			
			// diamètre du cercle
			strCle = "intDiametreCercle";
			intDiameter = preferences.getInt(strCle, Cst.DEFAULT_CR_DIAMETER);
			
			// épaisseur du cercle
			strCle = "intEpaisseurCercle";
			intThickness = preferences.getInt(strCle, Cst.DEFAULT_CR_THICKNESS);
			
			// couleur du cercle
			strCle = "clrCouleurCercle";
			intColor = preferences.getInt(strCle, Color.WHITE);
			
			// couleur du cercle complet
			strCle = "clrCouleurCercleComplet";
			intColorFullCircle = preferences.getInt(strCle, 0xFFAAAAAA);
			
			// couleur du cercle avertissement
			strCle = "clrCouleurCercleAvert";
			intColorWarning = preferences.getInt(strCle, Cst.DEFAULT_CR_COLOR_WARNING);
			
			// couleur du cercle critique
			strCle = "clrCouleurCercleCritique";
			intColorCritical = preferences.getInt(strCle, Color.RED);
			
			// couleur du cercle en charge
			strCle = "clrCouleurCercleEnCharge";
			intColorCharging = preferences.getInt(strCle, Color.YELLOW);
			
			// couleur du cercle chargé
			strCle = "clrCouleurCercleCharge";
			intColorCharged = preferences.getInt(strCle, Color.GREEN);
		}
		else {
			// These defaults must match both the field initialisers and the getBoolean/getInt
			// defaults above; change all three together.
			blnShow = true;
			blnClockWise = true;
			blnShowFullCircle = false;
			blnBlur = false;
			intDiameter = Cst.DEFAULT_CR_DIAMETER;
			intThickness = Cst.DEFAULT_CR_THICKNESS;
			intColor = Color.WHITE;
			intColorFullCircle = 0xFFAAAAAA;
			intColorWarning = Cst.DEFAULT_CR_COLOR_WARNING;
			intColorCritical = Color.RED;
			intColorCharging = Color.YELLOW;
			intColorCharged = Color.GREEN;
		}
		
		// S'assurer que l'épaisseur ne dépasse pas le rayon
		int intRayon = intDiameter / 2;
		// Runs after both branches, so stored and default values are clamped alike. Integer
		// division: diameter 100 gives radius 50, and diameter 7 gives 3. A stored thickness of 80
		// with diameter 100 becomes 50. The diameter itself is not range-checked, so diameter 0
		// forces the thickness to 0.
		if (intThickness > intRayon)
			intThickness = intRayon;
	}

}
