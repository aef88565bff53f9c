/*
 * Assembles a spoken reply by appending text pieces to a string that opens with a <speak> tag,
 * then hands out the collected text once. text and buildText share the builed flag: after
 * buildText sets it, both methods throw, so each builder produces a single build. The __hx_
 * overrides expose str, builed and the three methods to the Haxe dynamic runtime by name.
 */
package shared.utils;

public class SpeechBuilder extends haxe.lang.HxObject
{
	public 	SpeechBuilder( haxe.lang.EmptyObject empty ){
	}
	
	
	public 	SpeechBuilder(){
		shared.utils.SpeechBuilder.__hx_ctor_shared_utils_SpeechBuilder(this);
	}
	
	
	public  java.lang.String str;
	
	public  boolean builed;
	
	protected static  void __hx_ctor_shared_utils_SpeechBuilder(shared.utils.SpeechBuilder builder){
		// str begins with the seven characters of "<speak>", and buildText relies on this when it
		// cuts from index 7.
		builder.str = "<speak>";
		builder.builed = false;
	}
	
	
	/**
	 * Returns everything after the opening tag and adds no closing tag. After text("Hi") and
	 * text("there"), str is "<speak> Hi there" and the result is " Hi there", leading space
	 * included.
	 */
	public  java.lang.String buildText(){
		if (this.builed){
			throw haxe.lang.HaxeException.wrap("already build");
		}
		
		this.builed = true;
		// drops the leading "<speak>" tag
		return haxe.lang.StringExt.substring(this.str, 7, null);
	}
	
	
	public  shared.utils.SpeechBuilder text(java.lang.String raw){
		if (this.builed){
			throw haxe.lang.HaxeException.wrap("already build");
		}
		
		// Every piece, including the first, is preceded by one space. text returns this so calls
		// can be chained.
		this.str = (((this.str + " ") + raw));
		return this;
	}
	
	
	public  boolean isEmpty(){
		// True only for the bare opening tag, an opening and closing tag pair, or an empty string.
		// Once text has been called, even with "", str gains a space and no longer matches.
		if (( !(haxe.lang.Runtime.valEq(this.str, "<speak>")) && !(haxe.lang.Runtime.valEq(this.str, "<speak></speak>")) )){
			return haxe.lang.Runtime.valEq(this.str, "");
		}
		
		return true;
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		if (( field != null )){
			switch (field) {
				case "str":{
					this.str = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				
				case "builed":{
					this.builed = haxe.lang.Runtime.toBool(((java.lang.Boolean) (value) ));
					return value;
				}
				
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		if (( field != null )){
			switch (field) {
				case "text":{
					return new haxe.lang.Closure(this, "text");
				}
				
				
				case "str":{
					return this.str;
				}
				
				
				case "builed":{
					return this.builed;
				}
				
				
				case "buildText":{
					return new haxe.lang.Closure(this, "buildText");
				}
				
				
				case "isEmpty":{
					return new haxe.lang.Closure(this, "isEmpty");
				}
				
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs){
		if (( field != null )){
			switch (field) {
				case "text":{
					return this.text(haxe.lang.Runtime.toString(dynargs[0]));
				}
				
				
				case "buildText":{
					return this.buildText();
				}
				
				
				case "isEmpty":{
					return this.isEmpty();
				}
				
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr){
		baseArr.push("builed");
		baseArr.push("str");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
