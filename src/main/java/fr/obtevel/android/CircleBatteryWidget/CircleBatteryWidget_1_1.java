package fr.obtevel.android.CircleBatteryWidget;

/**
 * Only difference from the base class: reports the fixed resolution "1x1".
 */
public class CircleBatteryWidget_1_1 extends CircleBatteryWidget {

	/**
	 * Overrides the base class to report the fixed resolution "1x1".
	 */
	@Override
	public String getResolution()
	{
		return "1x1";
	}
}
