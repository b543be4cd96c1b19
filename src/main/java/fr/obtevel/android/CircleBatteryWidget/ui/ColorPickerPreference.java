/*
 * Dialog preference that stores an ARGB colour as an int. The default colour string is parsed from
 * XML. When the dialog opens, the stored colour is split across four bars; each bar move refreshes
 * the value labels and the preview. OK stores the bars recombined into one colour, if the change
 * listener accepts it.
 */
package fr.obtevel.android.CircleBatteryWidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import fr.obtevel.android.CircleBatteryWidget.R;

/**
 * Préférence de couleur choisie avec quatre barres : alpha, rouge, vert, bleu
 */
public class ColorPickerPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	// barres et valeurs, dans l'ordre des octets de la couleur ARGB
	private static final int[] TAB_SKB = { R.id.skbAlpha, R.id.skbRouge, R.id.skbVert, R.id.skbBleu };
	private static final int[] TAB_LBL = { R.id.lblValAlpha, R.id.lblValRouge, R.id.lblValVert, R.id.lblValBleu };
	private int clrDefault; // lue par onGetDefaultValue pendant le constructeur parent : pas d'initialiseur
	private final SeekBar[] tabSkb = new SeekBar[4];
	private final TextView[] tabLbl = new TextView[4];
	private ImageView imgPreview;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.color_picker);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// The parsed value is also kept in clrDefault, since getPersistedInt needs it when the
		// dialog opens.
		clrDefault = Color.parseColor(a.getString(index));
		return clrDefault;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		imgPreview = view.findViewById(R.id.imgPreview);
		// If no colour is stored yet, the XML default is shown.
		int clrCouleur = getPersistedInt(clrDefault);
		for (int i = 0; i < 4; i++) {
			tabLbl[i] = view.findViewById(TAB_LBL[i]);
			tabSkb[i] = view.findViewById(TAB_SKB[i]);
			// Shifts of 24, 16, 8 and 0 pick alpha, red, green and blue; 0xFF0000FF gives 255, 0,
			// 0, 255.
			tabSkb[i].setProgress((clrCouleur >>> (24 - 8 * i)) & 0xFF);
			tabSkb[i].setOnSeekBarChangeListener(this);
		}
		// The method ignores its arguments, so calling it with null fills the labels and the
		// preview before any bar moves.
		onProgressChanged(null, 0, false);
	}

	private int getColor() {
		return Color.argb(tabSkb[0].getProgress(), tabSkb[1].getProgress(), tabSkb[2].getProgress(), tabSkb[3].getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		for (int i = 0; i < 4; i++)
			tabLbl[i].setText(String.valueOf(tabSkb[i].getProgress()));
		imgPreview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// The change listener can refuse the colour; Cancel or a refusal leaves the stored value
		// unchanged.
		if (positiveResult && callChangeListener(getColor()))
			persistInt(getColor());
	}
}
