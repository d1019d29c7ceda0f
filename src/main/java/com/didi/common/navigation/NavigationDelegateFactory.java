/*
 * Picks a navigation implementation class by the map's vendor and builds it by reflection, so each
 * adapter class is looked up by its name at run time. create passes the context and the map to a
 * two-argument constructor and, if lookup or construction throws, tries an empty implementation
 * instead. createWithNoMapView handles the four shared-adapter vendors with a context-only
 * constructor, and for GOOGLE also checks that vendor's availability. Both methods return null for
 * a vendor that no case handles.
 */
package com.didi.common.navigation;

import android.content.Context;
import android.util.Log;

import com.didi.common.config.MapConfig;
import com.didi.common.map.Map;
import com.didi.common.map.MapAvailability;
import com.didi.common.map.MapVendor;
import com.didi.common.navigation.delegate.navi.NavigationDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class NavigationDelegateFactory
{
	/**
	 * Four vendors share one adapter class. GOOGLE uses that same adapter when
	 * MapConfig.useDidiNavigation is true for the context, and its own adapter otherwise.
	 * Exceptions from class lookup or construction are caught here, so the caller gets an object
	 * or null and never an exception.
	 */
	public static NavigationDelegate create(Context context, Map map)
	{
		NavigationDelegate nai = null;

		MapVendor vendor = map.getMapVendor();

		try
		{
			Object obj;
			switch (vendor)
			{
				case TENCENT:
				case DIDI:
				case AMAP:
				case DMAP_ONLY:
					Log.e("Map", "passenger_5.2.12_bug_fix_flag");


					obj = createWithMapAndClass(context, map, Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation"));
					// If the result is not a NavigationDelegate, nai stays null and the method
					// returns null.
					if (obj instanceof NavigationDelegate)
					{
						nai = (NavigationDelegate) obj;
					}

					break;

				case GOOGLE:
					Class niCls;
					if (MapConfig.useDidiNavigation(context))
					{
						niCls = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");
					} else
					{
						niCls = Class.forName("com.didi.common.navigation.adapter.googleadapter.GoogleNavigation");
					}
					obj = createWithMapAndClass(context, map, niCls);
					if (obj instanceof NavigationDelegate)
					{
						nai = (NavigationDelegate) obj;
					}

					break;

				default:
					break;
			}
		} catch (Exception e)
		{
			// This is the fallback path. The empty adapter is built the same way, and if that also
			// throws, nai stays null and null is returned.
			Log.e("Map", "NavigationDelegateFactory.create() exception", e);
			/**
			 * 初始化一个空导航
			 */
			try
			{
				Log.e("Map", "init empty navigation - 5.2.12added");

				Object obj;
				obj = createWithMapAndClass(context, map, Class.forName("com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation"));
				if (obj instanceof NavigationDelegate)
				{
					nai = (NavigationDelegate) obj;
				}
			} catch (Exception ee)
			{
				Log.e("Map", "NavigationDelegateFactory.create() exception2" + e);
			}
		}

		return nai;
	}

	/**
	 * Needs a public constructor taking exactly (Context, Map), since getConstructor finds only
	 * public ones. If that constructor is missing, NoSuchMethodException is thrown. If the
	 * constructor itself throws, its exception comes wrapped in InvocationTargetException.
	 */
	private static NavigationDelegate createWithMapAndClass(Context context, Map map, Class cls) throws NoSuchMethodException, java.lang.InstantiationException, IllegalAccessException, InvocationTargetException
	{
		Constructor constructor = cls.getConstructor(Context.class, Map.class);

		Object obj = constructor.newInstance(context, map);
		if (obj instanceof NavigationDelegate)
		{
			return (NavigationDelegate) obj;
		}

		return null;
	}

	/**
	 * Same steps as createWithMapAndClass, but it looks for a public (Context) constructor, so the
	 * new object is not given the map.
	 */
	private static NavigationDelegate createWithClass(Context context, Class aClass) throws NoSuchMethodException, java.lang.InstantiationException, IllegalAccessException, InvocationTargetException
	{
		Constructor constructor = aClass.getConstructor(Context.class);

		Object obj = constructor.newInstance(context);
		if (obj instanceof NavigationDelegate)
		{
			return (NavigationDelegate) obj;
		}

		return null;
	}

	public static NavigationDelegate createWithNoMapView(Context context, Map map)
	{
		NavigationDelegate nai = null;

		MapVendor vendor = map.getMapVendor();

		try
		{
			Class niCls;
			switch (vendor)
			{
				case TENCENT:
				case DIDI:
				case AMAP:
				case DMAP_ONLY:
					niCls = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");
					nai = createWithClass(context, niCls);
					break;
				case GOOGLE:
					// Configuration is checked first. Only then does any checkAvailability result
					// other than 0 select the empty adapter. This branch still uses the (Context,
					// Map) constructor, while the other vendors use the context-only one.
					if (MapConfig.useDidiNavigation(context))
					{
						niCls = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");

					} else if (MapAvailability.checkAvailability(context, MapVendor.GOOGLE) != 0)
					{
						niCls = Class.forName("com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation");
					} else
					{
						niCls = Class.forName("com.didi.common.navigation.adapter.googleadapter.GoogleNavigation");
					}
					nai = createWithMapAndClass(context, map, niCls);
					break;
				default:
					break;
			}
		} catch (Exception e)
		{
			// Unlike create, there is no empty fallback here, so any failure returns null.
			Log.e("Map", "NavigationDelegateFactory.createWithNoMapView() exception", e);
		}

		return nai;
	}
}
