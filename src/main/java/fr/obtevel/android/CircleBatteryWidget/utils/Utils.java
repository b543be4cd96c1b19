/*
 * Keeps one static table of the six CircleBatteryWidget classes and hands it out through
 * getClassesArray.
 */
package fr.obtevel.android.CircleBatteryWidget.utils;

import fr.obtevel.android.CircleBatteryWidget.CircleBatteryWidget_1_1;
import fr.obtevel.android.CircleBatteryWidget.CircleBatteryWidget_1_2;
import fr.obtevel.android.CircleBatteryWidget.CircleBatteryWidget_2_1;
import fr.obtevel.android.CircleBatteryWidget.CircleBatteryWidget_2_2;
import fr.obtevel.android.CircleBatteryWidget.CircleBatteryWidget_3_3;
import fr.obtevel.android.CircleBatteryWidget.CircleBatteryWidget_4_4;

public final class Utils {

	// Tableau des classes de widget
	private static Class<?> [] tabClasses= { 
		CircleBatteryWidget_1_1.class,
    CircleBatteryWidget_2_1.class,
		CircleBatteryWidget_1_2.class,
		CircleBatteryWidget_2_2.class,
		CircleBatteryWidget_3_3.class,
		CircleBatteryWidget_4_4.class,
	};
	
	/**
	 * Returns the static array itself, in declared order (1_1, 2_1, 1_2, 2_2, 3_3, 4_4), so an
	 * element replaced by any caller changes the table for every later caller.
	 */
	public static Class<?> [] getClassesArray() {
		return tabClasses;
	}
	
	
	
}
