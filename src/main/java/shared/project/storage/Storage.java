/*
 * Builds and restores the saved game state held in a dynamic object. restore takes either raw JSON
 * or compressed Base64 text, parses it and passes the result to migrations. migrations rebuilds a
 * state that has no stat section through initNewStorage, or else stamps the version on the
 * existing one. initNewStorage overwrites the stat, profile, timers, version and contexts sections
 * with defaults, carrying over four identifiers from any previous profile.
 */
package shared.project.storage;

public class Storage extends haxe.lang.HxObject
{
	public 	Storage( haxe.lang.EmptyObject empty ){
	}
	
	
	public 	Storage(){
		shared.project.storage.Storage.__hx_ctor_shared_project_storage_Storage(this);
	}
	
	
	protected static  void __hx_ctor_shared_project_storage_Storage(shared.project.storage.Storage storage){
	}
	
	
	/**
	 * Resets when stat is missing or the reset is forced. A null force counts as true, so
	 * initNewStorage(data, null) always rebuilds, even when stat exists. Passing false leaves a
	 * state that already has stat untouched.
	 */
	public static  void initNewStorage(java.lang.Object data, java.lang.Object force){
		boolean forceReset = ( (( force == null )) ? (true) : (haxe.lang.Runtime.toBool(((java.lang.Boolean) (force) ))) );
		if (( ( haxe.lang.Runtime.getField(data, "stat", true) ) == null ) || forceReset){
			// Each DynamicObject takes object field names and values first, then numeric field
			// names and values. So stat starts with intentIdx 0, startGameCounter 0 and version 1.
			haxe.lang.Runtime.setField(data, "stat", new haxe.lang.DynamicObject( new java.lang.String[]{  }, new java.lang.Object[]{  }, new java.lang.String[]{  "intentIdx", "startGameCounter", "version" }, new double[]{  0.0, 0.0, 1.0 } ));
			// identifiers of an existing profile survive the reset
			java.lang.String uuid = "";
			// The profile null check guards the nested read, so a missing profile or field keeps
			// the empty-string default. The same pattern repeats for tag and both conversation
			// ids.
			if (haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "uuid", true)) )) != null){
				uuid = haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "uuid", true)) ));
			}
			
			java.lang.String tag = "";
			if (haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "tag", true)) )) != null){
				tag = haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "tag", true)) ));
			}
			
			java.lang.String conversationIdAtStart = "";
			java.lang.String conversationIdCurrent = "";
			if (haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "conversationIdAtStart", true)) )) != null){
				conversationIdAtStart = haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "conversationIdAtStart", true)) ));
			}
			
			if (haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "conversationIdCurrent", true)) )) != null){
				conversationIdCurrent = haxe.lang.Runtime.toString(( ( haxe.lang.Runtime.getField(data, "profile", true) == null ) ? (null) : (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "profile", true), "conversationIdCurrent", true)) ));
			}
			
			// Apart from the four carried identifiers, every profile field returns to its default:
			// cheats off, locale "ru", name "unknown", currentVersion empty, level 1 and exp 0.
			haxe.lang.Runtime.setField(data, "profile", new haxe.lang.DynamicObject( new java.lang.String[]{  "cheatsEnabled", "conversationIdAtStart", "conversationIdCurrent", "currentVersion", "locale", "name", "tag", "uuid" }, new java.lang.Object[]{  false, conversationIdAtStart, conversationIdCurrent, "", "ru", "unknown", tag, uuid }, new java.lang.String[]{  "exp", "level" }, new double[]{  0.0, 1.0 } ));
			haxe.lang.Runtime.setField(data, "timers", new haxe.lang.DynamicObject( new java.lang.String[]{  }, new java.lang.Object[]{  }, new java.lang.String[]{  "clientDeltaTime", "serverLastTime", "time", "timerDelta" }, new double[]{  0.0, 0.0, 0.0, 0.0 } ));
			haxe.lang.Runtime.setField(data, "version", new haxe.lang.DynamicObject( new java.lang.String[]{  "server", "version" }, new java.lang.Object[]{  "unknown", "0" }, new java.lang.String[]{  "time" }, new double[]{  0.0 } ));
			// contexts becomes a wrapper object whose single contexts field is an empty object.
			haxe.lang.Runtime.setField(data, "contexts", new haxe.lang.DynamicObject( new java.lang.String[]{  "contexts" }, new java.lang.Object[]{  new haxe.lang.DynamicObject( new java.lang.String[]{  }, new java.lang.Object[]{  }, new java.lang.String[]{  }, new double[]{  } ) }, new java.lang.String[]{  }, new double[]{  } ));
		}
		
	}
	
	
	/**
	 * restore calls this after every parse. A state without stat is treated as new and rebuilt
	 * with forced defaults.
	 */
	public static  void migrations(java.lang.Object data){
		if (( ( haxe.lang.Runtime.getField(data, "stat", true) ) == null )){
			shared.project.storage.Storage.initNewStorage(data, null);
		}
		else {
			// stamps the current storage version
			haxe.lang.Runtime.setField_f(haxe.lang.Runtime.getField(data, "stat", true), "version", 1.0);
		}
		
	}
	
	
	public static  java.lang.Object restore(java.lang.String base64){
		java.lang.String data = base64;
		java.lang.String start = data.trim();
		// Text that starts with '{' once trimmed is parsed as plain JSON. Any other non-empty text
		// goes through decodeString, which Base64-decodes and then uncompresses it; the untrimmed
		// string is what gets decoded.
		if (( start.length() > 0 ) && ( start.charAt(0) != '{' )){
			data = shared.project.utils.Base64.decodeString(data);
		}
		
		java.lang.Object result = new haxe.format.JsonParser(data).doParse();
		shared.project.storage.Storage.migrations(result);
		return result;
	}
	
	
}
