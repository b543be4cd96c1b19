/*
 * Subclass of CircleBatteryWidget that overrides getResolution to return the fixed string "2x2".
 */
package fr.obtevel.android.CircleBatteryWidget;

public class CircleBatteryWidget_2_2 extends CircleBatteryWidget {

	@Override
	public String getResolution()
	{
		return "2x2";
	}
}
