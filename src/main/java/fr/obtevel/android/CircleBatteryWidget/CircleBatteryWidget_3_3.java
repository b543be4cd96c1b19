/*
 * Subclass of CircleBatteryWidget that overrides getResolution to return the fixed string "3x3".
 */
package fr.obtevel.android.CircleBatteryWidget;

public class CircleBatteryWidget_3_3 extends CircleBatteryWidget {

	@Override
	public String getResolution()
	{
		return "3x3";
	}
}
