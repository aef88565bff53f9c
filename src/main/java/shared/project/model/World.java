/*
 * Holds one conversation's state: a storage object, the current intent name, speech and response
 * builders, timers, localization and a profile model. Named contexts live inside storage at
 * storage.contexts.contexts. contextChange writes a ContextStruct there, contextGet reads it back,
 * and contextDeleteAll swaps in an empty map. Setup order matters: storage is set before the
 * profile model is built, because BaseModel reads storageGet() at that moment. setI18n must run
 * before getLocalization, since i18n starts null. The field overrides expose every field and
 * public method by name to the Haxe runtime's reflection.
 */
package shared.project.model;

import haxe.ds.StringMap;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;
import haxe.root.Std;

import jsoni18n.I18n;

import shared.project.timers.Timers;
import shared.utils.ResponseBuilder;
import shared.utils.SpeechBuilder;

public class World extends HxObject {
	/**
	 * Leaves every field null. Nothing here runs the static setup below, which the storage
	 * constructor does run.
	 */
	public World(EmptyObject empty) {
	}


	public World(java.lang.Object storage) {
		__hx_ctor_shared_project_model_World(this, storage);
	}


	/**
	 * Intent starts as "main.fallback". timers.init receives the world last, once every other
	 * field it might read is set; i18n is not set here and stays null.
	 */
	protected static void __hx_ctor_shared_project_model_World(shared.project.model.World world, java.lang.Object storage) {
		world.speechBuilderTutorial = new shared.utils.SpeechBuilder();
		world.speechBuilder = new shared.utils.SpeechBuilder();
		world.storage = storage;
		world.intent = "main.fallback";
		world.timers = new shared.project.timers.Timers();
		world.responseBuilder = new shared.utils.ResponseBuilder();
		// Must come after storage is assigned, because BaseModel copies world.storageGet() during
		// this call.
		world.profileModel = new shared.project.model.ProfileModel(world);
		world.timers.init(world);
	}


	/**
	 * Null until setI18n is called.
	 */
	public I18n i18n;
	public ProfileModel profileModel;
	public java.lang.Object storage;
	public String intent;
	public Timers timers;
	public ResponseBuilder responseBuilder;
	public SpeechBuilder speechBuilder;
	public SpeechBuilder speechBuilderTutorial;
	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}


	/**
	 * A null i18n makes this throw NullPointerException. The params map is handed to I18n.tr
	 * unchanged.
	 */
	public String getLocalization(String key, StringMap<java.lang.Object> params) {
		return this.i18n.tr(key, params);
	}


	public boolean canProcessIntent(String intentName, java.lang.Object data, java.lang.Object shouldThrow) {
		// A null shouldThrow means false. Any other value is cast to Boolean, so a non-Boolean
		// throws ClassCastException.
		boolean throw_ = (haxe.lang.Runtime.eq(shouldThrow, null) ? (false) : (haxe.lang.Runtime.toBool((Boolean) shouldThrow)));
		return shared.project.enums.Intents.canProcess(this, intentName, data, throw_);
	}


	public boolean contextExist(String name) {
		if (this.contextGet(name) == null) {
			return false;
		}
		
		return true;
	}


	public shared.base.struct.ContextStruct contextGet(String name) {
		// Reads storage.contexts.contexts[name], the same slot that contextChange writes.
		java.lang.Object context = Reflect.field(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(this.storage, "contexts", true), "contexts", true), Std.string(name));
		// a context restored from the storage JSON is a plain object
		if (( context == null ) || ( context instanceof shared.base.struct.ContextStruct )) {
			return ((shared.base.struct.ContextStruct) (context) );
		}
		
		// Rebuilds a struct from a plain object's name, lifespan and parameters. Lifespan comes
		// back as a double and the int cast truncates it, e.g. 5.0 gives 5 and 2.7 gives 2. The
		// new struct is not stored back, so each call on a plain entry builds a fresh one.
		return new shared.base.struct.ContextStruct(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(context, "name", true)), ((int) (haxe.lang.Runtime.getField_f(context, "lifespan", true)) ), haxe.lang.Runtime.getField(context, "parameters", true));
	}


	public void contextChange(String name, java.lang.Object lifetime, java.lang.Object data) {
		// A missing lifetime falls back to 99999
		int lifespan = (haxe.lang.Runtime.eq(lifetime, null) ? (99999) : (haxe.lang.Runtime.toInt(lifetime)));
		// The data argument becomes the struct's parameters, and any existing entry under the same
		// name is replaced.
		shared.base.struct.ContextStruct context = new shared.base.struct.ContextStruct(name, lifespan, data);
		Reflect.setField(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(this.storage, "contexts", true), "contexts", true), Std.string(name), context);
	}


	public void contextDelete(String name) {
		// Stores a ContextStruct with lifespan 0 and null data rather than removing the key.
		this.contextChange(name, 0, null);
	}


	public void contextDeleteAll() {
		// Replaces the whole inner contexts map with a new empty DynamicObject. Unlike
		// contextDelete, no entry is left behind.
		haxe.lang.Runtime.setField(haxe.lang.Runtime.getField(this.storage, "contexts", true), "contexts", new DynamicObject(new String[]{}, new java.lang.Object[]{}, new String[]{}, new double[]{}));
	}


	public void storageReset(java.lang.Object storage) {
		// Swaps only this reference. profileModel.storage still points at the object it copied at
		// construction.
		this.storage = storage;
	}


	public java.lang.Object storageGet() {
		return this.storage;
	}


	/**
	 * Returns the same object as storageGet, not a copy.
	 */
	public java.lang.Object storageOutputGet() {
		return this.storageGet();
	}


	/**
	 * A numeric write to "storage" boxes the double and replaces the storage reference. Other
	 * names go to HxObject.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "storage":
				{
					this.storage = value;
					return value;
				}
				
				
				default:
				{
					break;
				}
			}
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}


	/**
	 * Sets a field by name. Typed fields are cast, so a value of the wrong type throws
	 * ClassCastException, while intent is converted with Runtime.toString. Unknown names fall
	 * through to HxObject.
	 */
	@Override public java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "storage":
				{
					this.storage = value;
					return value;
				}
				
				
				case "speechBuilder":
				{
					this.speechBuilder = ((shared.utils.SpeechBuilder) (value) );
					return value;
				}
				
				
				case "speechBuilderTutorial":
				{
					this.speechBuilderTutorial = ((shared.utils.SpeechBuilder) (value) );
					return value;
				}
				
				
				case "intent":
				{
					this.intent = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				
				case "timers":
				{
					this.timers = ((shared.project.timers.Timers) (value) );
					return value;
				}
				
				
				case "i18n":
				{
					this.i18n = ((I18n) (value) );
					return value;
				}
				
				
				case "responseBuilder":
				{
					this.responseBuilder = ((shared.utils.ResponseBuilder) (value) );
					return value;
				}
				
				
				case "profileModel":
				{
					this.profileModel = ((shared.project.model.ProfileModel) (value) );
					return value;
				}
				
				
				default:
				{
					break;
				}
			}
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}


	/**
	 * Data fields return their current value. Method names return a Closure bound to this world,
	 * so the method can be called later by name.
	 */
	@Override public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "storage":
				{
					return this.storage;
				}
				
				
				case "speechBuilder":
				{
					return this.speechBuilder;
				}
				
				
				case "speechBuilderTutorial":
				{
					return this.speechBuilderTutorial;
				}
				
				
				case "intent":
				{
					return this.intent;
				}
				
				
				case "canProcessIntent":
				{
					return new haxe.lang.Closure(this, "canProcessIntent");
				}
				
				
				case "timers":
				{
					return this.timers;
				}
				
				
				case "contextChange":
				{
					return new haxe.lang.Closure(this, "contextChange");
				}
				
				
				case "contextDelete":
				{
					return new haxe.lang.Closure(this, "contextDelete");
				}
				
				
				case "i18n":
				{
					return this.i18n;
				}
				
				
				case "contextGet":
				{
					return new haxe.lang.Closure(this, "contextGet");
				}
				
				
				case "storageGet":
				{
					return new haxe.lang.Closure(this, "storageGet");
				}
				
				
				case "getLocalization":
				{
					return new haxe.lang.Closure(this, "getLocalization");
				}
				
				
				case "responseBuilder":
				{
					return this.responseBuilder;
				}
				
				
				case "storageReset":
				{
					return new haxe.lang.Closure(this, "storageReset");
				}
				
				
				case "contextDeleteAll":
				{
					return new haxe.lang.Closure(this, "contextDeleteAll");
				}
				
				
				case "contextExist":
				{
					return new haxe.lang.Closure(this, "contextExist");
				}
				
				
				case "profileModel":
				{
					return this.profileModel;
				}
				
				
				case "storageOutputGet":
				{
					return new haxe.lang.Closure(this, "storageOutputGet");
				}
				
				
				case "setI18n":
				{
					return new haxe.lang.Closure(this, "setI18n");
				}
				
				
				default:
				{
					break;
				}
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "storage":
				{
					return haxe.lang.Runtime.toDouble(this.storage);
				}
				
				
				default:
				{
					break;
				}
			}
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}


	/**
	 * Calls a method with positional arguments. Missing trailing arguments become null, so
	 * contextChange invoked with only "a" stores lifespan 99999 and null data. The first argument
	 * is read unconditionally, so an empty array throws ArrayIndexOutOfBoundsException for methods
	 * that take one.
	 */
	@Override public java.lang.Object __hx_invokeField(String field, java.lang.Object[] dynargs) {
		if (field != null) {
			switch (field) {
				case "storageReset":
				{
					this.storageReset(dynargs[0]);
					return null;
				}
				
				
				case "storageOutputGet":
				{
					return this.storageOutputGet();
				}
				
				
				case "canProcessIntent":
				{
					return this.canProcessIntent(haxe.lang.Runtime.toString(dynargs[0]), ( (( (dynargs.length > 1) )) ? (dynargs[1]) : (null) ), ( (( (dynargs.length > 2) )) ? (dynargs[2]) : (null) ));
				}
				
				
				case "getLocalization":
				{
					return this.getLocalization(haxe.lang.Runtime.toString(dynargs[0]), ( ((StringMap<java.lang.Object>) ((( (dynargs.length > 1) )) ? (dynargs[1]) : (null)) ) ));
				}
				
				
				case "setI18n":
				{
					this.setI18n(( (I18n) (dynargs[0]) ));
					return null;
				}
				
				
				case "contextGet":
				{
					return this.contextGet(haxe.lang.Runtime.toString(dynargs[0]));
				}
				
				
				case "contextDeleteAll":
				{
					this.contextDeleteAll();
					return null;
				}
				
				
				case "contextChange":
				{
					this.contextChange(haxe.lang.Runtime.toString(dynargs[0]), ( (( (dynargs.length > 1) )) ? (dynargs[1]) : (null) ), ( (( (dynargs.length > 2) )) ? (dynargs[2]) : (null) ));
					return null;
				}
				
				
				case "contextDelete":
				{
					this.contextDelete(haxe.lang.Runtime.toString(dynargs[0]));
					return null;
				}
				
				
				case "storageGet":
				{
					return this.storageGet();
				}
				
				
				case "contextExist":
				{
					return this.contextExist(haxe.lang.Runtime.toString(dynargs[0]));
				}
				
				
				default:
				{
					break;
				}
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
	}


	/**
	 * Adds this class's field names, then lets HxObject add its own.
	 */
	@Override public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("i18n");
		baseArr.push("speechBuilderTutorial");
		baseArr.push("speechBuilder");
		baseArr.push("responseBuilder");
		baseArr.push("timers");
		baseArr.push("intent");
		baseArr.push("storage");
		baseArr.push("profileModel");
		{
			super.__hx_getFields(baseArr);
		}
		
	}


}
