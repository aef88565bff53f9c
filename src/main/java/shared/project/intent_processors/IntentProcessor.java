/*
 * Turns an intent name into a spoken reply on the world's response builder and a result object
 * that pairs a status code with a response list. processIntent first resets the speech builder and
 * answers main.welcome at once. It then returns code EXIT when the stored profile's current
 * conversation id differs from the id at start, answers main.fallback, and throws for anything
 * else. The world, Shared and I18n references are stored at construction. getResult wraps every
 * model result in the same two-field shape.
 */
package shared.project.intent_processors;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

import jsoni18n.I18n;

import shared.Shared;
import shared.project.model.World;
import shared.utils.SpeechBuilder;

public class IntentProcessor extends HxObject {
	public IntentProcessor(EmptyObject empty) {
	}
	
	
	public IntentProcessor(World world, Shared shared, I18n i18n) {
		IntentProcessor.__hx_ctor_shared_project_intent_processors_IntentProcessor(this, world, shared, i18n);
	}
	
	
	protected static void __hx_ctor_shared_project_intent_processors_IntentProcessor(IntentProcessor processor, World world, Shared shared, I18n i18n) {
		processor.world = world;
		processor.shared = shared;
		processor.i18n = i18n;
		processor.speechBuilder = new SpeechBuilder();
	}
	
	
	public World world;
	
	public I18n i18n;
	
	public Shared shared;
	
	public SpeechBuilder speechBuilder;
	
	/**
	 * Wraps the model result together with a new empty response array. Nothing is added to that
	 * array here, so callers receive a response of length 0.
	 */
	public java.lang.Object getResult(java.lang.Object modelResult) {
		haxe.root.Array<java.lang.Object> response = new haxe.root.Array<java.lang.Object>();
		return new haxe.lang.DynamicObject(new java.lang.String[]{"modelResult", "response"}, new java.lang.Object[]{modelResult, response}, new java.lang.String[]{}, new double[]{});
	}
	
	
	public java.lang.Object processIntent(java.lang.String intent, java.lang.Object slots) {
		// Each call starts from a new SpeechBuilder, replacing the one set at construction or by
		// the previous call.
		this.speechBuilder = new SpeechBuilder();
		// Welcome is checked before the conversation-id test, so it succeeds even when the stored
		// ids differ.
		if (Runtime.valEq(intent, "main.welcome")) 
		{
			this.world.responseBuilder.say("main welcome");
			return this.getResult(new haxe.lang.DynamicObject(new java.lang.String[]{"code"}, new java.lang.Object[]{"SUCCESS"}, new java.lang.String[]{}, new double[]{}));
		}
		
		// Both ids are read from storageGet().profile and compared as strings. For example, a
		// current id of 2 against a start id of 1 returns EXIT without saying anything.
		if (! ( Runtime.valEq(Runtime.toString(Runtime.getField(Runtime.getField(this.world.storageGet(), "profile", true), "conversationIdCurrent", true)), Runtime.toString(Runtime.getField(Runtime.getField(this.world.storageGet(), "profile", true), "conversationIdAtStart", true))) )) 
		{
			return this.getResult(new haxe.lang.DynamicObject(new java.lang.String[]{"code"}, new java.lang.Object[]{"EXIT"}, new java.lang.String[]{}, new double[]{}));
		}
		
		if (intent != null) 
		{
			switch (intent)
			{
				case "main.fallback":
				{
					this.world.responseBuilder.say("fallback");
					return this.getResult(new haxe.lang.DynamicObject(new java.lang.String[]{"code"}, new java.lang.Object[]{"SUCCESS"}, new java.lang.String[]{}, new double[]{}));
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		// Reached for a null intent and for any name other than the two handled here, including
		// main.error, which Intents registers but this method does not answer.
		throw haxe.lang.HaxeException.wrap((("UnknownIntent:" + ( (intent) == null ? "null" : intent )) + ""));
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		if (field != null) 
		{
			switch (field)
			{
				case "world":
				{
					this.world = ((World) (value) );
					return value;
				}
				
				
				case "speechBuilder":
				{
					this.speechBuilder = ((SpeechBuilder) (value) );
					return value;
				}
				
				
				case "shared":
				{
					this.shared = ((Shared) (value) );
					return value;
				}
				
				
				case "i18n":
				{
					this.i18n = ((I18n) (value) );
					return value;
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_setField(field, value, handleProperties);
		
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (field != null) 
		{
			switch (field)
			{
				case "processIntent":
				{
					// Method names resolve to bound Closures, while field names return the stored
					// references.
					return new haxe.lang.Closure(this, "processIntent");
				}
				
				
				case "getResult":
				{
					return new haxe.lang.Closure(this, "getResult");
				}
				
				
				case "world":
				{
					return this.world;
				}
				
				
				case "speechBuilder":
				{
					return this.speechBuilder;
				}
				
				
				case "shared":
				{
					return this.shared;
				}
				
				
				case "i18n":
				{
					return this.i18n;
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs) {
		if (field != null) 
		{
			switch (field)
			{
				case "processIntent":
				{
					// The intent argument is converted with Runtime.toString. Slots is optional in
					// dynamic calls and defaults to null.
					return this.processIntent(Runtime.toString(dynargs[0]), ((dynargs.length > 1) ? dynargs[1] : null));
				}
				
				
				case "getResult":
				{
					return this.getResult(dynargs[0]);
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
		
	}
	
	
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		// These field names are pushed ahead of whatever HxObject adds.
		baseArr.push("speechBuilder");
		baseArr.push("shared");
		baseArr.push("i18n");
		baseArr.push("world");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
