/*
 * Builds the navigation drawer's entries into static fields shared across the app and looks
 * entries up from them. One of the two loaders must run before getResIdByPos or getByResId,
 * because both read items, and whichever loader ran last decides what items holds. The head-guard
 * variant keeps a shorter top-level list and places sync and clear-data under Settings in
 * subItems.
 */
package nz.co.lorrovik.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.DrawerItem;

public class DrawerItems {
	/**
	 * Null until a loader runs, and each loader replaces it with a new list instead of appending
	 * to it.
	 */
	public static ArrayList<DrawerItem> items;
	public static HashMap<String, List<DrawerItem>> subItems;

	public static void loadDrawerItems(Context context) {

		items = new ArrayList<DrawerItem>();
        items.add(new DrawerItem(R.string.SCREEN_DASHBOARD, R.drawable.home_menu, context.getString(R.string.nav_item_dashboard)));
        items.add(new DrawerItem(R.string.SCREEN_BASELINES, R.drawable.icon_my_baseline, context.getString(R.string.nav_item_baselines)));
        items.add(new DrawerItem(R.string.SCREEN_SYNC_DATA, R.drawable.settings_ic, context.getString(R.string.nav_item_sync_data)));
        items.add(new DrawerItem(R.string.SCREEN_SETTINGS, R.drawable.settings_ic, context.getString(R.string.nav_item_clear_offline_data)));
        items.add(new DrawerItem(R.string.SCREEN_LOGOUT, R.drawable.log_out, context.getString(R.string.nav_item_log_out)));
	}

    public static void loadDrawerItemsForHeadGuard(Context context) {

        items = new ArrayList<DrawerItem>();
        items.add(new DrawerItem(R.string.SCREEN_DASHBOARD, R.drawable.home_menu, context.getString(R.string.nav_item_dashboard)));
        items.add(new DrawerItem(R.string.SCREEN_SETTINGS, R.drawable.settings_ic, context.getString(R.string.nav_item_settings)));
        items.add(new DrawerItem(R.string.SCREEN_LOGOUT, R.drawable.log_out, context.getString(R.string.nav_item_log_out)));

    }

    public static void loadDrawerSubItemsForHeadGuard(Context context) {

        // A fresh map is built on each call, so earlier sub-item entries are dropped.
        subItems = new HashMap<String, List<DrawerItem>>();

        List<DrawerItem> settingsSubItems = new ArrayList<DrawerItem>();
        settingsSubItems.add(new DrawerItem(R.string.SCREEN_SYNC_DATA, R.drawable.settings_ic, context.getString(R.string.nav_item_sync_data)));
        settingsSubItems.add(new DrawerItem(R.string.SCREEN_SETTINGS_CLEAR_DATA, R.drawable.settings_ic, context.getString(R.string.nav_item_clear_offline_data)));

        // Keys are the resolved screen strings, not resource ids, and the dashboard and logout
        // keys hold null, so a lookup for them returns null just as it would for a missing key.
        subItems.put(context.getString(R.string.SCREEN_DASHBOARD), null);
        subItems.put(context.getString(R.string.SCREEN_SETTINGS), settingsSubItems);
        subItems.put(context.getString(R.string.SCREEN_LOGOUT), null);
    }

	/**
	 * The position indexes items directly, so it must lie between 0 and the loaded list's size
	 * minus one.
	 */
	public static int getResIdByPos(int position) {
		return items.get(position).resId;
	}

	/**
	 * A linear scan returns the first entry whose resId matches, or null when none matches.
	 */
	public static DrawerItem getByResId(int id) {
		for (DrawerItem i : items) {
			if (i.resId == id) {
				return i;
			}
		}
		return null;
	}
}
