/*
 * Holds one cached I18n per supported locale, loaded from bundled resource strings; Shared asks it
 * for the profile locale's translations during construction.
 */
package shared.base;

import haxe.lang.HxObject;

import jsoni18n.I18n;

public class Localization extends HxObject
{
	public Localization(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Localization()
	{
		shared.base.Localization.__hx_ctor_shared_base_Localization(this);
	}
	
	
	protected static   void __hx_ctor_shared_base_Localization(Localization instance)
	{
	}
	
	public static I18n eng;
	
	public static I18n ru;
	
	/**
	 * Only an exact "ru" selects ru and any other locale gets eng; each set is built on first
	 * request, then reused.
	 */
	@SuppressWarnings("unchecked")
	public static   I18n getI18n(String locale)
	{
		if (haxe.lang.Runtime.valEq(locale, "ru"))
		{
			if (shared.base.Localization.ru == null)
			{
				shared.base.Localization.ru = new I18n();
				shared.base.Localization.ru.loadFromString(haxe.Resource.getString("localization_ru"), null);
			}
			
			return shared.base.Localization.ru;
		}
		else
		{
			if (shared.base.Localization.eng == null)
			{
				shared.base.Localization.eng = new I18n();
				shared.base.Localization.eng.loadFromString(haxe.Resource.getString("localization_eng"), null);
			}
			
			return shared.base.Localization.eng;
		}
		
		
	}
	
	
	/**
	 * Eagerly rebuilds both sets, replacing any cached instances.
	 */
	@SuppressWarnings("unchecked")
	public static   void load()
	{
		shared.base.Localization.ru = new I18n();
		shared.base.Localization.ru.loadFromString(haxe.Resource.getString("localization_ru"), null);
		shared.base.Localization.eng = new I18n();
		shared.base.Localization.eng.loadFromString(haxe.Resource.getString("localization_eng"), null);
	}
	
	
}
