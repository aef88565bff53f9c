/*
 * Maps spoken text to intents using per-locale lists of regex commands parsed from bundled JSON.
 * load fills both static lists, each sorted by its order value. checkIntent then scans the list
 * for the profile locale and returns the first intent the world currently allows whose pattern
 * matches.
 */
package shared.base;

import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.EReg;
import haxe.root.Reflect;

import shared.project.model.World;

public class SpeechCommands extends HxObject
{
	public SpeechCommands(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public SpeechCommands()
	{
		shared.base.SpeechCommands.__hx_ctor_shared_base_SpeechCommands(this);
	}
	
	
	protected static   void __hx_ctor_shared_base_SpeechCommands(SpeechCommands instance)
	{
	}
	
	public static Array<java.lang.Object> eng;
	
	public static Array<java.lang.Object> ru;
	
	/**
	 * Expects an object keyed by intent name whose values hold a text pattern and a numeric order.
	 * Each pattern is compiled before its intent name is checked, and a null parse result or an
	 * unknown intent throws and aborts the whole list.
	 */
	@SuppressWarnings("unchecked")
	public static   Array<java.lang.Object> parseCommands(String json)
	{
		Array<java.lang.Object> res = new Array<java.lang.Object>(new java.lang.Object[]{});
		java.lang.Object obj = new haxe.format.JsonParser(json).doParse();
		if ((obj == null))
		{
			throw haxe.lang.HaxeException.wrap("json not valid");
		}
		
		Array<String> keys = Reflect.fields(obj);
		int i = 0;
		while (( i < keys.length ))
		{
			String intent = keys.__get(i++);
			java.lang.Object value = Reflect.field(obj, intent);
			EReg regEx = new EReg(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(value, "text", true)), "");
			if ( ! (shared.project.enums.Intents.isIntent(intent)) )
			{
				throw haxe.lang.HaxeException.wrap("unknown intent:" + intent);
			}
			
			// The order is truncated to int; the sort below puts lower values first, which fixes
			// the priority that checkIntent scans in.
			int order = ((int) (haxe.lang.Runtime.getField_f(value, "order", true) ) );
			java.lang.Object command = new haxe.lang.DynamicObject(new String[]{"intent", "regexp"}, new java.lang.Object[]{intent, regEx}, new String[]{"order"}, new double[]{order});
			res.push(command);
		}
		
		res.sort(( shared.base.SpeechCommandsOrder.instance != null ) ? shared.base.SpeechCommandsOrder.instance : ( shared.base.SpeechCommandsOrder.instance = new shared.base.SpeechCommandsOrder() ));
		return res;
	}
	
	
	/**
	 * Input is lowercased and trimmed and patterns carry no flags, so they must match lowercase
	 * text. Returns null when no allowed command matches; load must have run first, or the list is
	 * null.
	 */
	@SuppressWarnings("unchecked")
	public static   String checkIntent(World world, String str)
	{
		str = str.toLowerCase().trim();
		Array<java.lang.Object> commands = shared.base.SpeechCommands.getForLocale(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(world.storageGet(), "profile", true), "locale", true)));
		{
			int i = 0;
			int length = commands.length;
			while (( i < length ))
			{
				java.lang.Object command = commands.__get(i);
				++ i;
				// Eligibility is checked with no params and false before the pattern is tried.
				if (world.canProcessIntent(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(command, "intent", true)), null, false))
				{
					if (((EReg) (haxe.lang.Runtime.getField(command, "regexp", true)) ).match(str))
					{
						return haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(command, "intent", true));
					}
					
				}
				
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Same rule as Localization.getI18n: exact "ru" gets the ru list, any other locale the eng
	 * list.
	 */
	@SuppressWarnings("unchecked")
	public static   Array<java.lang.Object> getForLocale(String locale)
	{
		if (haxe.lang.Runtime.valEq(locale, "ru"))
		{
			return shared.base.SpeechCommands.ru;
		}
		else
		{
			return shared.base.SpeechCommands.eng;
		}
		
	}
	
	
	@SuppressWarnings("unchecked")
	public static   void load()
	{
		shared.base.SpeechCommands.ru = shared.base.SpeechCommands.parseCommands(haxe.Resource.getString("speech_commands_ru"));
		shared.base.SpeechCommands.eng = shared.base.SpeechCommands.parseCommands(haxe.Resource.getString("speech_commands_en"));
	}
	
	
}
