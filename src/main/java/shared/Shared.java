/*
 * Wraps one restored storage state in a World and routes intents through an IntentProcessor,
 * turning each call into an output object that carries the current storage output, the intent and
 * the response. The constructor keeps the raw storage JSON so processError can roll storage back
 * to it when a handler throws a plain string. Static load prepares intents, localization and
 * speech commands once per process. Before each intent, updateTime advances storage time to the
 * value last given to updateServerTime. All methods can also be reached by name through the
 * dynamic field hooks.
 */
package shared;

import haxe.lang.DynamicObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import jsoni18n.I18n;

import shared.project.intent_processors.IntentProcessor;
import shared.project.model.World;

public class Shared extends HxObject
{
	public I18n i18n;
	
	public World world;
	
	public IntentProcessor intentProcessor;
	
	/**
	 * Raw storage JSON given to the constructor; processError restores storage from it, so an
	 * error drops every change made since construction, not only the failing intent's.
	 */
	public String storageBackupJson;
	
	/**
	 * Leaves every field null; no storage is restored and no world is built.
	 */
	public Shared(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Shared(String storage)
	{
		shared.Shared.__hx_ctor_shared_Shared(this, storage);
	}
	
	
	/**
	 * Order matters: storage is parsed once and shared by the World and the locale lookup, the
	 * i18n is pushed into the world, and the processor is built last because it takes the finished
	 * world, this instance and the i18n.
	 */
	@SuppressWarnings("unchecked")
	protected static   void __hx_ctor_shared_Shared(Shared instance, String storage)
	{
		instance.storageBackupJson = storage;
		java.lang.Object storageObj = shared.project.storage.Storage.restore(storage);
		instance.world = new shared.project.model.World(storageObj);
		// The locale comes from profile.locale of the restored object; any value other than "ru"
		// selects the eng set in getI18n.
		instance.i18n = shared.base.Localization.getI18n(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(storageObj, "profile", true), "locale", true)));
		instance.world.setI18n(instance.i18n);
		instance.intentProcessor = new shared.project.intent_processors.IntentProcessor(instance.world, instance, instance.i18n);
	}
	
	/**
	 * Times the one-off static setup and logs the elapsed time. Intents.init runs before
	 * SpeechCommands.load, whose parser checks every command key with Intents.isIntent.
	 */
	@SuppressWarnings("unchecked")
	public static   void load()
	{
		double time = shared.project.utils.TimeUtils.getCurrentTime();
		shared.project.enums.Intents.init();
		shared.base.Localization.load();
		shared.base.SpeechCommands.load();
		double loadTime = shared.project.utils.TimeUtils.getCurrentTime() - time;
		haxe.Log.trace.__hx_invoke2_o(0.0, ("load shared" + haxe.lang.Runtime.toString(loadTime)), 0.0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"shared.Shared", "shared/src/shared/Shared.hx", "load"}, new String[]{"lineNumber"}, new double[]{148.0}));
	}
	
	
	@SuppressWarnings("unchecked")
	public static   java.lang.Object jsonToDynamic(String json)
	{
		return new haxe.format.JsonParser(json).doParse();
	}
	
	
	/**
	 * Writes into the live storage profile, not into storageBackupJson, so a later processError
	 * reset discards it.
	 */
	@SuppressWarnings("unchecked")
	public   void setConversationID(String conversationID)
	{
		haxe.lang.Runtime.setField(haxe.lang.Runtime.getField(this.world.storageGet(), "profile", true), "conversationIdCurrent", conversationID);
	}
	
	
	/**
	 * Like setConversationID, this value is lost if processError later resets storage.
	 */
	@SuppressWarnings("unchecked")
	public   void setUUID(String uuid)
	{
		haxe.lang.Runtime.setField(haxe.lang.Runtime.getField(this.world.storageGet(), "profile", true), "uuid", uuid);
	}
	
	
	/**
	 * A null time stamps the current clock; otherwise the value is coerced to double. Only
	 * serverLastTime changes here; timers.time moves when updateTime runs.
	 */
	@SuppressWarnings("unchecked")
	public   void updateServerTime(java.lang.Object time)
	{
		double serverLastTime = ( haxe.lang.Runtime.eq(time, null) ) ? ( shared.project.utils.TimeUtils.getCurrentTime() ) : ( haxe.lang.Runtime.toDouble(time) );
		haxe.lang.Runtime.setField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "timers", true), "serverLastTime", serverLastTime);
	}
	
	
	/**
	 * Example: time 1000 and serverLastTime 1600 give time 1600 and timerDelta 600; a second call
	 * with no new updateServerTime gives a delta of 0.
	 */
	@SuppressWarnings("unchecked")
	public   void updateTime()
	{
		double prev = haxe.lang.Runtime.getField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "timers", true), "time", true);
		haxe.lang.Runtime.setField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "timers", true), "time", haxe.lang.Runtime.getField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "timers", true), "serverLastTime", true));
		haxe.lang.Runtime.setField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "timers", true), "timerDelta", haxe.lang.Runtime.getField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "timers", true), "time", true) - prev);
	}
	
	
	@SuppressWarnings("unchecked")
	public   void postProcessIntent(java.lang.Object data)
	{
	}
	
	
	/**
	 * Failures before the inner try, such as in updateTime or the counter update, skip the string
	 * check and are rethrown wrapped by the outer catch.
	 */
	@SuppressWarnings("unchecked")
	public   java.lang.Object processIntent(String intent, java.lang.Object params)
	{
		try
		{
			this.world.intent = intent;
			this.updateTime();
			// The counter is bumped before the handler runs; an error response resets storage and
			// so undoes the bump.
			int intentIdx = ((int) (haxe.lang.Runtime.getField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "stat", true), "intentIdx", true) ) );
			haxe.lang.Runtime.setField_f(haxe.lang.Runtime.getField(this.world.storageGet(), "stat", true), "intentIdx", ( intentIdx + 1 ));
			java.lang.Object modelResult = null;
			try
			{
				// Its return value is ignored, so only a throw can stop the intent here, and the
				// catch below handles it.
				this.world.canProcessIntent(this.world.intent, params, true);
				java.lang.Object response = this.intentProcessor.processIntent(this.world.intent, params);
				shared.utils.SpeechBuilder speechBuilder = new shared.utils.SpeechBuilder();
				// Non-empty speech builders on the world and the processor are replaced with fresh
				// ones so their text does not carry into the next intent.
				if ( ! (this.world.speechBuilder.isEmpty()) )
				{
					speechBuilder.text(this.world.speechBuilder.buildText());
					this.world.speechBuilder = new shared.utils.SpeechBuilder();
				}
				if ( ! (this.intentProcessor.speechBuilder.isEmpty()) )
				{
					speechBuilder.text(this.intentProcessor.speechBuilder.buildText());
					this.intentProcessor.speechBuilder = new shared.utils.SpeechBuilder();
				}
				// Built after the handler ran, so the storage output reflects the handler's
				// changes.
				java.lang.Object result = this.outputGet();
				haxe.lang.Runtime.setField(result, "response", response);
				haxe.lang.Runtime.setField(result, "intent", this.world.intent);
				// Overwrites a response field inside the handler's own response with the world's
				// builder result, then clears the builder for the next intent.
				haxe.lang.Runtime.setField(haxe.lang.Runtime.getField(result, "response", true), "response", this.world.responseBuilder.getResult());
				this.world.responseBuilder.clear();
				return result;
			}
			catch (java.lang.Throwable e)
			{
				haxe.lang.Exceptions.setException(e);
				java.lang.Object err = e;
				// Unwrapping exposes a thrown string so it can be matched below.
				if ( e instanceof haxe.lang.HaxeException ) {
					err = ((haxe.lang.HaxeException) e).obj;
				}
				
				// Errors thrown as plain strings become an error response
				if (( err instanceof String ))
				{
					modelResult = this.processError(((String) (err) ));
				}
				else
				{
					// Other errors reach the outer catch and leave storage as the handler left it.
					throw e;
				}
				
			}
			
			
			return modelResult;
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Serializes the processIntent result to compact JSON with no replacer.
	 */
	@SuppressWarnings("unchecked")
	public   String processIntentStringResult(String intent, java.lang.Object params)
	{
		java.lang.Object result = this.processIntent(intent, params);
		return haxe.format.JsonPrinter.print(result, null, null);
	}
	
	
	/**
	 * Storage is reset first, so the output carries the restored storage. Example:
	 * processError("x") gives intent "main.error", modelResult code "ERROR" with data "x", and an
	 * empty response array.
	 */
	@SuppressWarnings("unchecked")
	public   java.lang.Object processError(String error)
	{
		this.world.storageReset(shared.project.storage.Storage.restore(this.storageBackupJson));
		java.lang.Object out = this.outputGet();
		haxe.lang.Runtime.setField(out, "intent", "main.error");
		haxe.lang.DynamicObject modelResult = new haxe.lang.DynamicObject(new String[]{"code", "data"}, new java.lang.Object[]{"ERROR", error}, new String[]{}, new double[]{});
		Array<java.lang.Object> response = new Array<java.lang.Object>(new java.lang.Object[]{});
		haxe.lang.Runtime.setField(out, "response", new haxe.lang.DynamicObject(new String[]{"modelResult", "response"}, new java.lang.Object[]{modelResult, response}, new String[]{}, new double[]{}));
		return out;
	}
	
	
	/**
	 * Callers add intent and response to this object after it is built.
	 */
	@SuppressWarnings("unchecked")
	public   java.lang.Object outputGet()
	{
		java.lang.Object storage = this.world.storageOutputGet();
		return new haxe.lang.DynamicObject(new String[]{"storage"}, new java.lang.Object[]{storage}, new String[]{}, new double[]{});
	}
	
	
	/**
	 * Data fields return their value, methods return a Closure bound to this, and unknown names go
	 * to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public   java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// A Java switch on a null string throws NullPointerException, so a null name goes up
		// before the switch.
		if (field == null)
		{
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		
		switch (field)
		{
			case "outputGet":
			{
				return new haxe.lang.Closure(this, "outputGet");
			}
			
			
			case "intentProcessor":
			{
				return this.intentProcessor;
			}
			
			
			case "updateTime":
			{
				return new haxe.lang.Closure(this, "updateTime");
			}
			
			
			case "i18n":
			{
				return this.i18n;
			}
			
			
			case "world":
			{
				return this.world;
			}
			
			
			case "processIntentStringResult":
			{
				return new haxe.lang.Closure(this, "processIntentStringResult");
			}
			
			
			case "postProcessIntent":
			{
				return new haxe.lang.Closure(this, "postProcessIntent");
			}
			
			
			case "processIntent":
			{
				return new haxe.lang.Closure(this, "processIntent");
			}
			
			
			case "updateServerTime":
			{
				return new haxe.lang.Closure(this, "updateServerTime");
			}
			
			
			case "setConversationID":
			{
				return new haxe.lang.Closure(this, "setConversationID");
			}
			
			
			case "storageBackupJson":
			{
				return this.storageBackupJson;
			}
			
			
			case "processError":
			{
				return new haxe.lang.Closure(this, "processError");
			}
			
			
			case "setUUID":
			{
				return new haxe.lang.Closure(this, "setUUID");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Only the four data fields are writable by name; storageBackupJson is coerced with
	 * Runtime.toString and the incoming value is returned as is.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public   java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties)
	{
		if (field == null)
		{
			return super.__hx_setField(field, value, handleProperties);
		}
		
		switch (field)
		{
			case "intentProcessor":
			{
				this.intentProcessor = ((IntentProcessor) (value) );
				return value;
			}
			
			
			case "i18n":
			{
				this.i18n = ((I18n) (value) );
				return value;
			}
			
			
			case "world":
			{
				this.world = ((World) (value) );
				return value;
			}
			
			
			case "storageBackupJson":
			{
				this.storageBackupJson = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Void methods break out and return null. A missing optional trailing argument becomes null,
	 * which for updateServerTime means the current time; required arguments are read from
	 * dynargs[0] with no length check.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public   java.lang.Object __hx_invokeField(String field, java.lang.Object[] dynargs)
	{
		if (field == null)
		{
			return super.__hx_invokeField(field, dynargs);
		}
		
		switch (field)
		{
			case "outputGet":
			{
				return this.outputGet();
			}
			
			
			case "updateTime":
			{
				this.updateTime();
				break;
			}
			
			
			case "processIntentStringResult":
			{
				return this.processIntentStringResult(haxe.lang.Runtime.toString(dynargs[0]), ( (dynargs.length > 1) ? dynargs[1] : null ));
			}
			
			
			case "postProcessIntent":
			{
				this.postProcessIntent(dynargs[0]);
				break;
			}
			
			
			case "processIntent":
			{
				return this.processIntent(haxe.lang.Runtime.toString(dynargs[0]), ( (dynargs.length > 1) ? dynargs[1] : null ));
			}
			
			
			case "updateServerTime":
			{
				this.updateServerTime(( (dynargs.length > 0) ? dynargs[0] : null ));
				break;
			}
			
			
			case "setConversationID":
			{
				this.setConversationID(haxe.lang.Runtime.toString(dynargs[0]));
				break;
			}
			
			
			case "processError":
			{
				return this.processError(haxe.lang.Runtime.toString(dynargs[0]));
			}
			
			
			case "setUUID":
			{
				this.setUUID(haxe.lang.Runtime.toString(dynargs[0]));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the instance data fields, not the methods, before the superclass adds its own.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public   void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("storageBackupJson");
		baseArr.push("intentProcessor");
		baseArr.push("world");
		baseArr.push("i18n");
		super.__hx_getFields(baseArr);
	}
	
}
