/*
 * Integer preference edited with one bar. The stored value is the bar position plus a complement
 * read from XML, so the bar can start above zero. The constructor reads the bounds and labels.
 * When the dialog opens, the stored value is shifted back to a position and the label is
 * refreshed. OK stores the shifted value, if the change listener accepts it.
 */
package fr.obtevel.android.CircleBatteryWidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import fr.obtevel.android.CircleBatteryWidget.R;

/**
 * Préférence entière choisie avec une barre : valeur = position + complément
 */
public class ValuePickerPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	private int intMax, intComplement, intDefault;
	private String strLibMin, strLibMax, strLibComplement;
	private SeekBar skbValeur;
	private TextView lblValeur;

	public ValuePickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray tabAttrs = context.obtainStyledAttributes(attrs, R.styleable.ValuePickerPreference);
		intMax = tabAttrs.getInt(R.styleable.ValuePickerPreference_max, 100);
		intComplement = tabAttrs.getInt(R.styleable.ValuePickerPreference_complement, 0);
		// With no default in XML, the default is the complement itself, which means bar position
		// 0.
		intDefault = tabAttrs.getInt(R.styleable.ValuePickerPreference_defaultValue, intComplement);
		strLibMin = tabAttrs.getString(R.styleable.ValuePickerPreference_libMin);
		strLibMax = tabAttrs.getString(R.styleable.ValuePickerPreference_libMax);
		strLibComplement = tabAttrs.getString(R.styleable.ValuePickerPreference_libComplement);
		tabAttrs.recycle();
		setDialogLayoutResource(R.layout.value_picker);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		lblValeur = view.findViewById(R.id.lblValeur);
		((TextView) view.findViewById(R.id.lblMin)).setText(strLibMin);
		((TextView) view.findViewById(R.id.lblMax)).setText(strLibMax);
		skbValeur = view.findViewById(R.id.skbValeur);
		skbValeur.setMax(intMax);
		// The complement is removed to get the bar position: a stored 100 with complement 10 shows
		// the bar at 90.
		skbValeur.setProgress(getPersistedInt(intDefault) - intComplement);
		skbValeur.setOnSeekBarChangeListener(this);
		// Called once by hand so the label shows the value before the user touches the bar.
		onProgressChanged(skbValeur, skbValeur.getProgress(), false);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The label shows the stored value, not the bar position, with the unit if one is given:
		// position 40 with complement 10 and unit "%" reads "50 %".
		lblValeur.setText((progress + intComplement) + (strLibComplement == null ? "" : " " + strLibComplement));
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
		// The value is computed even on Cancel, but it is stored only after OK and the listener's
		// approval.
		int intValeur = skbValeur.getProgress() + intComplement;
		if (positiveResult && callChangeListener(intValeur))
			persistInt(intValeur);
	}
}
