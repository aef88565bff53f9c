/*
 * Base for models that belong to a World: it keeps a back-reference to the world and to the
 * storage object the world held when the model was built. The static initializer does the setup,
 * so subclasses such as ProfileModel can run it from their own constructors. The field overrides
 * expose storage and world by name to the Haxe runtime.
 */
package shared.project.model.base;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import shared.project.model.World;

public class BaseModel extends HxObject {
	/**
	 * Skips all setup, so world and storage stay null.
	 */
	public BaseModel(EmptyObject empty) {
	}


	public BaseModel(World world) {
		__hx_ctor_shared_project_model_base_BaseModel(this, world);
	}


	protected static void __hx_ctor_shared_project_model_base_BaseModel(shared.project.model.base.BaseModel model, World world) {
		model.world = world;
		// The reference is copied once and is not refreshed after World.storageReset.
		model.storage = world.storageGet();
	}


	public World world;
	public java.lang.Object storage;
	/**
	 * A double written to "storage" is boxed and replaces the storage reference.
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
	 * Sets storage or world by name; a non-World value for world throws ClassCastException.
	 */
	@Override public java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "storage":
				{
					this.storage = value;
					return value;
				}
				
				
				case "world":
				{
					this.world = ((World) (value) );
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
	 * Only storage and world resolve here; every other name goes to HxObject.
	 */
	@Override public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "storage":
				{
					return this.storage;
				}
				
				
				case "world":
				{
					return this.world;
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
	 * Lists storage and world ahead of the names HxObject adds.
	 */
	@Override public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("storage");
		baseArr.push("world");
		{
			super.__hx_getFields(baseArr);
		}
		
	}


}
