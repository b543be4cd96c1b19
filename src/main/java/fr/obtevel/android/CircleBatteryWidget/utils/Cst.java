/*
 * Holds the app-wide constants: a sysfs file path, a manufacturer name, the log tag, the
 * preference key strings and their default values. Every PREF_ key has a DEFAULT_ constant with
 * the same suffix. The key string's prefix matches the default's type: bln for boolean, int for
 * int, and clr for a colour int. Renaming a key string means values saved under the old string are
 * no longer found under the new one.
 */
package fr.obtevel.android.CircleBatteryWidget.utils;

import android.graphics.Color;

/**
 * Classe statique rassemblant des constantes utilisées dans l'ensemble de l'application
 *
 */
public final class Cst {

    // FICHIERS
    public static final String FIC_CHARGE_COUNTER = "/sys/class/power_supply/battery/charge_counter";

    // FABRICANTS
    public static final String MANUFACTURER_MOTOROLA = "Motorola";
    
    // TAG UTILISE POUR LES LOGS
    public static final String LOG_TAG = "CircleBatteryWidget";

    // CLEFS DE PREFERENCES

    // CLEFS PREFERENCES COMMUNES
    // widget
    public static final String PREF_WD_CLICKABLE = "blnWidgetCliquable";

    // CLEFS PREFERENCES LIEES AU TEXTE
  	public static final String PREF_TX_SHOW= "blnAfficherTexte";
  	public static final String PREF_TX_DIFF_COLORS= "blnCouleursDifferentes";
  	public static final String PREF_TX_SIZE= "intTailleTexte";
  	public static final String PREF_TX_BOLD= "blnTexteGras";
  	public static final String PREF_TX_BLUR= "blnTexteFlou";
  	public static final String PREF_TX_COLOR= "clrCouleurTexte";
    /**
     * The text's state colours use their own keys, separate from the circle's state colours from
     * PREF_CR_COLOR_CHARGING onward, so text and circle can be coloured independently.
     */
    public static final String PREF_TX_COLOR_CHARGING= "clrCouleurTexteEnCharge";
    public static final String PREF_TX_COLOR_CHARGED= "clrCouleurTexteCharge";
    public static final String PREF_TX_COLOR_WARNING= "clrCouleurTexteAvert";
    public static final String PREF_TX_COLOR_CRITICAL= "clrCouleurTexteCritique";

  	// CLEFS PREFERENCES LIEES AU COULEUR DE FOND DU WIDGET
  	public static final String PREF_BG_COLOR= "clrFond";
  	public static final String PREF_BG_SHOW= "blnAfficherFond";

  	// CLEFS PREFERENCES LIEES AU CERCLE
  	public static final String PREF_CR_DIAMETER= "intDiametreCercle";
  	public static final String PREF_CR_THICKNESS= "intEpaisseurCercle";
  	public static final String PREF_CR_BG_SHOW= "blnAfficherFondCercle";
  	public static final String PREF_CR_BG_COLOR= "clrFondCercle";
  	public static final String PREF_CR_SHOW= "blnAfficherCercle";
  	public static final String PREF_CR_CLOCK_WISE= "blnSensHoraire";
  	public static final String PREF_CR_BLUR= "blnFlou";
  	public static final String PREF_CR_COLOR= "clrCouleurCercle";
  	public static final String PREF_CR_SHOW_FULL_CIRCLE= "blnAfficherCercleComplet";
  	/**
  	 * The full-circle setting is a flag plus a colour, like the two background settings. Its
  	 * colour default, LTGRAY, is the same as DEFAULT_BG_COLOR and DEFAULT_CR_BG_COLOR.
  	 */
  	public static final String PREF_CR_COLOR_FULL_CIRCLE= "clrCouleurCercleComplet";

    public static final String PREF_CR_COLOR_CHARGING= "clrCouleurCercleEnCharge";
		public static final String PREF_CR_COLOR_CHARGED= "clrCouleurCercleCharge";
		public static final String PREF_CR_COLOR_WARNING= "clrCouleurCercleAvert";
		public static final String PREF_CR_COLOR_CRITICAL= "clrCouleurCercleCritique";

    // CLEFS PREFERENCES LIEES AUX NIVEAUX D'AVERTISSEMENT
  	public static final String PREF_WD_LEVEL_WARNING= "intNiveauAvertissement";
  	/**
  	 * Both level keys hold ints. The colours for these states are stored under the separate
  	 * ..._WARNING and ..._CRITICAL colour keys.
  	 */
  	public static final String PREF_WD_LEVEL_CRITICAL= "intNiveauCritique";

    // VALEURS PAR DEFAUT
  
    // Valeurs communes
    public static final boolean DEFAULT_WD_CLICKABLE = true;

  	// Valeurs liees au texte
  	public static final boolean DEFAULT_TX_SHOW= true;
  	public static final boolean DEFAULT_TX_DIFF_COLORS= false;
  	public static final int DEFAULT_TX_SIZE= 45;
  	public static final boolean DEFAULT_TX_BOLD= false;
    public static final boolean DEFAULT_TX_BLUR= false;
  	public static final int DEFAULT_TX_COLOR = Color.WHITE;
    /**
     * Each state colour default matches the circle default for the same state: yellow, green, the
     * same warning literal and red. Text and circle therefore look alike until one of them is
     * changed.
     */
    public static final int DEFAULT_TX_COLOR_CHARGING = Color.YELLOW;
    public static final int DEFAULT_TX_COLOR_CHARGED = Color.GREEN;
    public static final int DEFAULT_TX_COLOR_WARNING = 0xFFFF8000;
    public static final int DEFAULT_TX_COLOR_CRITICAL = Color.RED;

  	// Valeurs liees au couleur de fond du widget
  	public static final int DEFAULT_BG_COLOR = Color.LTGRAY;
  	/**
  	 * Both background flags, DEFAULT_BG_SHOW and DEFAULT_CR_BG_SHOW, default to false, while
  	 * DEFAULT_TX_SHOW and DEFAULT_CR_SHOW default to true.
  	 */
  	public static final boolean DEFAULT_BG_SHOW = false;

  	// Valeurs liees au cercle
  	public static final int DEFAULT_CR_DIAMETER = 100;
  	public static final int DEFAULT_CR_THICKNESS = 5;
  	public static final boolean DEFAULT_CR_BG_SHOW = false;
  	public static final int DEFAULT_CR_BG_COLOR = Color.LTGRAY;
  	public static final boolean DEFAULT_CR_SHOW = true;
  	public static final boolean DEFAULT_CR_CLOCK_WISE = true;
  	public static final boolean DEFAULT_CR_BLUR = false;
  	public static final int DEFAULT_CR_COLOR = Color.WHITE;
  	public static final boolean DEFAULT_CR_SHOW_FULL_CIRCLE = false;
  	public static final int DEFAULT_CR_COLOR_FULL_CIRCLE = Color.LTGRAY;

    public static final int DEFAULT_CR_COLOR_CHARGING = Color.YELLOW;
    public static final int DEFAULT_CR_COLOR_CHARGED = Color.GREEN;
    public static final int DEFAULT_CR_COLOR_WARNING = 0xFFFF8000;
    public static final int DEFAULT_CR_COLOR_CRITICAL = Color.RED;

  	// Valeurs liees aux niveaux d'avertissement
  	public static final int DEFAULT_WD_LEVEL_WARNING = 30;
  	/**
  	 * The warning default, 30, is twice the critical default, 15, so the warning level is the
  	 * higher of the two.
  	 */
  	public static final int DEFAULT_WD_LEVEL_CRITICAL = 15;

}
