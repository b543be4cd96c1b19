/*
 * Subclass of CircleBatteryWidget that overrides getResolution to return the fixed string "4x4".
 */
package fr.obtevel.android.CircleBatteryWidget;

public class CircleBatteryWidget_4_4 extends CircleBatteryWidget {

	@Override
	public String getResolution()
	{
		return "4x4";
	}
}
