/*
 * Accumulates response entries for a reply. say adds an entry made of a type string and a new
 * empty data object, getResult returns the live list, and clear swaps in a fresh list. The __hx_
 * overrides let the Haxe dynamic runtime read or write result and call say, getResult and clear by
 * name, passing any other name up to the parent class.
 */
package shared.utils;

public class ResponseBuilder extends haxe.lang.HxObject
{
	public 	ResponseBuilder( haxe.lang.EmptyObject empty ){
	}
	
	
	public 	ResponseBuilder(){
		shared.utils.ResponseBuilder.__hx_ctor_shared_utils_ResponseBuilder(this);
	}
	
	
	public haxe.root.Array<java.lang.Object> result;
	
	protected static  void __hx_ctor_shared_utils_ResponseBuilder(shared.utils.ResponseBuilder builder){
		// Creating the list here lets say run right after construction. An instance built through
		// the EmptyObject constructor has a null result.
		builder.result = new haxe.root.Array<java.lang.Object>();
	}
	
	
	public  haxe.root.Array<java.lang.Object> getResult(){
		return this.result;
	}
	
	
	/**
	 * A new list replaces the old one rather than being emptied, so callers holding an earlier
	 * getResult list still see its entries.
	 */
	public  void clear(){
		this.result = new haxe.root.Array<java.lang.Object>();
	}
	
	
	public  void say(java.lang.String type){
		// A new data object is made per call. For example, say("bye") appends {type: "bye", data:
		// {}} with a data object no other entry shares.
		haxe.lang.DynamicObject data = new haxe.lang.DynamicObject( new java.lang.String[]{  }, new java.lang.Object[]{  }, new java.lang.String[]{  }, new double[]{  } );
		this.result.push(new haxe.lang.DynamicObject( new java.lang.String[]{  "data", "type" }, new java.lang.Object[]{  data, type }, new java.lang.String[]{  }, new double[]{  } ));
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		if (( field != null )){
			switch (field) {
				case "result":{
					this.result = ((haxe.root.Array<java.lang.Object>) (value) );
					return value;
				}
				
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		if (( field != null )){
			switch (field) {
				case "say":{
					return new haxe.lang.Closure(this, "say");
				}
				
				
				case "result":{
					return this.result;
				}
				
				
				case "getResult":{
					return new haxe.lang.Closure(this, "getResult");
				}
				
				
				case "clear":{
					return new haxe.lang.Closure(this, "clear");
				}
				
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs){
		if (( field != null )){
			switch (field) {
				case "say":{
					this.say(haxe.lang.Runtime.toString(dynargs[0]));
					return null;
				}
				
				
				case "getResult":{
					return this.getResult();
				}
				
				
				case "clear":{
					this.clear();
					return null;
				}
				
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr){
		baseArr.push("result");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
