/*
 * Holds a named context with an integer lifespan and an untyped parameters value, and exposes all
 * three to the Haxe runtime's dynamic field access by name. The main constructor fills the fields
 * through a static helper. The EmptyObject constructor leaves them at Java defaults (null, 0,
 * null). The dynamic setters, getters and field listing each switch on the field name and pass
 * unmatched or null names to HxObject.
 */
package shared.base.struct;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

public class ContextStruct extends HxObject {
	public ContextStruct(EmptyObject empty) {
	}
	
	
	public ContextStruct(String name, int lifespan, Object parameters) {
		shared.base.struct.ContextStruct.__hx_ctor_shared_base_struct_ContextStruct(this, name, lifespan, parameters);
	}
	
	
	protected static void __hx_ctor_shared_base_struct_ContextStruct(shared.base.struct.ContextStruct instance, String name, int lifespan, java.lang.Object parameters) {
		instance.name = name;
		instance.lifespan = lifespan;
		instance.parameters = parameters;
	}
	
	
	public java.lang.String name;
	
	public int lifespan;
	
	public java.lang.Object parameters;
	
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		if (field != null) 
		{
			switch (field)
			{
				case "lifespan":
				{
					// A double sets lifespan by Java narrowing, which truncates toward zero, so
					// 2.9 becomes 2 and -1.5 becomes -1.
					this.lifespan = ((int) (value) );
					return value;
				}
				
				
				case "parameters":
				{
					// The double is boxed into parameters, so a later dynamic read of parameters
					// returns a Double object.
					this.parameters = value;
					return value;
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
		
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		if (field != null) 
		{
			switch (field)
			{
				case "name":
				{
					this.name = Runtime.toString(value);
					return value;
				}
				
				
				case "lifespan":
				{
					// Runtime.toInt converts the untyped value, but the caller gets back the
					// original object, not the converted int.
					this.lifespan = Runtime.toInt(value);
					return value;
				}
				
				
				case "parameters":
				{
					this.parameters = value;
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
				case "name":
				{
					return this.name;
				}
				
				
				case "parameters":
				{
					return this.parameters;
				}
				
				
				case "lifespan":
				{
					return this.lifespan;
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		if (field != null) 
		{
			switch (field)
			{
				case "lifespan":
				{
					return this.lifespan;
				}
				
				
				case "parameters":
				{
					return Runtime.toDouble(this.parameters);
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
		
	}
	
	
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		// This class's own field names are pushed before delegating, so the parent's names follow
		// them in the array.
		baseArr.push("parameters");
		baseArr.push("lifespan");
		baseArr.push("name");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
