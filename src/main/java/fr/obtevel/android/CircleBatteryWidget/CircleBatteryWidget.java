/*
 * Draws the battery level as a coloured ring with the number in its centre into a bitmap, and
 * pushes that bitmap to every home-screen widget that is placed. The first onUpdate registers one
 * battery receiver per application context, kept in the static ctxRecepteur that all subclasses
 * share; each battery change then calls updateAllWidgets. updateAllWidgets creates each widget
 * class by reflection and runs its onUpdate, which calls updateWidget for each id; updateWidget
 * reads the preferences, calls drawBattery and sets the image and an optional tap action. A
 * subclass supplies only its grid size, which fixes the bitmap's pixel size.
 */
package fr.obtevel.android.CircleBatteryWidget;

import java.io.BufferedReader;
import java.io.FileReader;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import fr.obtevel.android.CircleBatteryWidget.preferences.BackgroundPreferences;
import fr.obtevel.android.CircleBatteryWidget.preferences.CircleBackgroundPreferences;
import fr.obtevel.android.CircleBatteryWidget.preferences.CirclePreferences;
import fr.obtevel.android.CircleBatteryWidget.preferences.TextPreferences;
import fr.obtevel.android.CircleBatteryWidget.preferences.WidgetPreferences;
import fr.obtevel.android.CircleBatteryWidget.utils.Cst;
import fr.obtevel.android.CircleBatteryWidget.utils.Utils;

/**
 * Widget de base : dessine le niveau de la batterie dans un cercle
 */
public abstract class CircleBatteryWidget extends AppWidgetProvider {
	// Taille en pixels d'une cellule du bureau
	private static final int CELL_SIZE = 100;

	// Application sur laquelle le récepteur de batterie est enregistré
	private static Context ctxRecepteur = null;

	/**
	 * Résolution du widget, sous la forme "CxR" (colonnes x lignes)
	 */
	public abstract String getResolution();

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Registering on every update is cheap: after the first call the method returns at once,
		// and redraws on battery change begin as soon as any widget is updated.
		registerBatteryReceiver(context);
		for (int intId : appWidgetIds)
			updateWidget(context, appWidgetManager, intId);
	}

	/**
	 * Enregistre une seule fois par application le récepteur des changements de batterie
	 */
	private static void registerBatteryReceiver(Context context) {
		Context ctxApp = context.getApplicationContext();
		// The check compares object identity, so a different application context registers a
		// second receiver.
		if (ctxApp == ctxRecepteur)
			return;
		ctxRecepteur = ctxApp;
		// Battery changes are a sticky broadcast, so the receiver can fire soon after registration
		// with the current state as well as on later changes.
		ctxApp.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updateAllWidgets(context);
			}
		}, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	/**
	 * Redessine tous les widgets posés, de toutes les classes
	 */
	public static void updateAllWidgets(Context context) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// Each widget class is a separate provider component, so its ids must be looked up one
		// class at a time.
		for (Class<?> cls : Utils.getClassesArray()) {
			int[] tabIds = manager.getAppWidgetIds(new ComponentName(context, cls));
			// A class with no placed widget is skipped, so it is never created.
			if (tabIds == null || tabIds.length == 0)
				continue;
			// newInstance needs a public no-argument constructor; if one class fails, the error is
			// logged and the other classes are still redrawn.
			try {
				((CircleBatteryWidget) cls.newInstance()).onUpdate(context, manager, tabIds);
			} catch (ReflectiveOperationException e) {
				Log.e(Cst.LOG_TAG, "Widget " + cls.getName(), e);
			}
		}
	}

	/**
	 * Dessine le widget et l'envoie au gestionnaire
	 */
	protected void updateWidget(Context context, AppWidgetManager appWidgetManager, int intId) {
		WidgetPreferences wdPrefs = new WidgetPreferences(context);
		wdPrefs.readPreferences();
		// A new RemoteViews is built on each update, so it carries the whole state: image and
		// click action together.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.circle_battery_widget);
		// Both preferences and battery state are read again on each call, so a change made in the
		// configuration screen shows on the next redraw.
		views.setImageViewBitmap(R.id.imgBat, drawBattery(context, wdPrefs));
		// un appui ouvre l'écran de configuration si le widget est cliquable
		views.setOnClickPendingIntent(R.id.imgBat, !wdPrefs.isClickable() ? null : PendingIntent.getActivity(context, 0,
				new Intent(context, WidgetConfigure.class), PendingIntent.FLAG_IMMUTABLE));
		appWidgetManager.updateAppWidget(intId, views);
	}

	/**
	 * Dessine l'image de la batterie selon son état et les préférences
	 */
	protected Bitmap drawBattery(Context context, WidgetPreferences wdPrefs) {
		// Each group is read from storage on every draw; nothing is cached between redraws.
		BackgroundPreferences bgPrefs = new BackgroundPreferences(context);
		CircleBackgroundPreferences crBgPrefs = new CircleBackgroundPreferences(context);
		CirclePreferences crPrefs = new CirclePreferences(context);
		TextPreferences txPrefs = new TextPreferences(context);
		bgPrefs.readPreferences();
		crBgPrefs.readPreferences();
		crPrefs.readPreferences();
		txPrefs.readPreferences();

		// état de la batterie
		Intent intentBattery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// With no sticky battery intent, the level stays 0 and the status stays unknown, so no arc
		// is drawn and the level thresholds choose the colour.
		int intLevel = 0;
		int intStatus = BatteryManager.BATTERY_STATUS_UNKNOWN;
		if (intentBattery != null) {
			// The raw level is scaled to a percentage with integer division: level 160 on scale
			// 200 gives 80, and 199 on 200 gives 99.
			intLevel = intentBattery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intentBattery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			intStatus = intentBattery.getIntExtra(BatteryManager.EXTRA_STATUS, intStatus);
		}
		// On Motorola the charge counter file replaces the level; readChargeCounter returns the
		// intent level if the file cannot be read.
		if (Cst.MANUFACTURER_MOTOROLA.equalsIgnoreCase(Build.MANUFACTURER))
			intLevel = readChargeCounter(intLevel);

		// couleurs selon l'état
		int clrCircle, clrText;
		// Charging and full are tested before the level thresholds, so a charging battery at 15
		// gets the charging colour; critical is tested before warning, so a level under both
		// thresholds gets the critical colour.
		if (intStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
			clrCircle = crPrefs.getColorCharging();
			clrText = txPrefs.getColorCharging();
		} else if (intStatus == BatteryManager.BATTERY_STATUS_FULL) {
			clrCircle = crPrefs.getColorCharged();
			clrText = txPrefs.getColorCharged();
		} else if (intLevel <= wdPrefs.getLevelCritical()) {
			clrCircle = crPrefs.getColorCritical();
			clrText = txPrefs.getColorCritical();
		} else if (intLevel <= wdPrefs.getLevelWarning()) {
			clrCircle = crPrefs.getColorWarning();
			clrText = txPrefs.getColorWarning();
		} else {
			clrCircle = crPrefs.getColor();
			clrText = txPrefs.getColor();
		}
		// With one colour only, the text takes the state colour chosen for the circle.
		if (!txPrefs.isDifferentColors())
			clrText = clrCircle;

		// dimensions : centièmes du plus petit côté
		String[] tabRes = getResolution().split("x");
		// The resolution "2x1" gives a 200x100 bitmap; fltSide is then 1, so each size preference
		// is a percentage of the smaller side.
		int intWidth = Integer.parseInt(tabRes[0]) * CELL_SIZE;
		int intHeight = Integer.parseInt(tabRes[1]) * CELL_SIZE;
		float fltSide = Math.min(intWidth, intHeight) / 100f;
		// The diameter is a percentage of the smaller side, halved to give the radius.
		float fltRadius = crPrefs.getDiameter() * fltSide / 2;
		float fltThickness = crPrefs.getThickness() * fltSide;
		float fltX = intWidth / 2f, fltY = intHeight / 2f;
		// A stroke is centred on its path, so the ring path is moved in by half the thickness;
		// this keeps the outer edge at fltRadius.
		float fltRing = fltRadius - fltThickness / 2;
		RectF rctRing = new RectF(fltX - fltRing, fltY - fltRing, fltX + fltRing, fltY + fltRing);

		// An ARGB_8888 bitmap starts fully transparent, so pixels left undrawn read as 0.
		Bitmap bitmap = Bitmap.createBitmap(intWidth, intHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (bgPrefs.isShow())
			canvas.drawColor(bgPrefs.getColor());

		Paint paint = new Paint();
		// Anti-aliasing for both the circle fill and the ring follows the circle's blur setting.
		paint.setAntiAlias(crPrefs.isBlur());
		// The fill is drawn before the style changes to STROKE, so it paints a full disc behind
		// the ring.
		if (crBgPrefs.isShow()) {
			paint.setColor(crBgPrefs.getColor());
			canvas.drawCircle(fltX, fltY, fltRadius, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(fltThickness);
		// The full-circle track is drawn first, so the level arc paints over it.
		if (crPrefs.isShowFullCircle()) {
			paint.setColor(crPrefs.getColorFullCircle());
			canvas.drawCircle(fltX, fltY, fltRing, paint);
		}
		if (crPrefs.isShow()) {
			// The sweep is proportional to the level, for example 80 % gives 288 degrees; the
			// start angle of -90 is the top, and a negative sweep runs counter-clockwise.
			float fltSweep = intLevel * 360f / 100;
			paint.setColor(clrCircle);
			canvas.drawArc(rctRing, -90, crPrefs.isClockWise() ? fltSweep : -fltSweep, false, paint);
		}

		if (txPrefs.isShow()) {
			Paint pntText = new Paint();
			pntText.setAntiAlias(txPrefs.isBlur());
			pntText.setColor(clrText);
			pntText.setTextSize(txPrefs.getSize() * fltSide);
			pntText.setTextAlign(Paint.Align.CENTER);
			pntText.setTypeface(txPrefs.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			// ascent is negative and descent positive, so subtracting half their sum moves the
			// baseline down until the glyphs are centred on fltY.
			canvas.drawText(String.valueOf(intLevel), fltX, fltY - (pntText.ascent() + pntText.descent()) / 2, pntText);
		}
		return bitmap;
	}

	/**
	 * Lit le niveau dans le compteur de charge (Motorola), sinon garde celui de l'intent
	 */
	private static int readChargeCounter(int intDefault) {
		// Only the first line is read, trimmed and parsed as an int; a missing file, an empty file
		// (null line) or text that is not a number all fall into the catch.
		try (BufferedReader reader = new BufferedReader(new FileReader(Cst.FIC_CHARGE_COUNTER))) {
			return Integer.parseInt(reader.readLine().trim());
		} catch (Exception e) {
			Log.w(Cst.LOG_TAG, "Lecture impossible de " + Cst.FIC_CHARGE_COUNTER, e);
			return intDefault;
		}
	}
}
