/*
 * Subclass of CircleBatteryWidget that overrides getResolution to return the fixed string "1x2".
 */
package fr.obtevel.android.CircleBatteryWidget;

public class CircleBatteryWidget_1_2 extends CircleBatteryWidget {

	@Override
	public String getResolution()
	{
		return "1x2";
	}
}
