/*
 * Converts between bytes and Base64 text using the 64-character alphabet in CHARS, and pairs this
 * with haxe.zip compression for strings. haxe.crypto.BaseCode does the digit conversion without
 * padding, so encode adds the trailing '=' characters itself. decode strips them before handing
 * the text to BaseCode.
 */
package shared.project.utils;

public class Base64 extends haxe.lang.HxObject
{
	public 	Base64( haxe.lang.EmptyObject empty ){
	}
	
	
	public 	Base64(){
		shared.project.utils.Base64.__hx_ctor_shared_project_utils_Base64(this);
	}
	
	
	public static  java.lang.String CHARS;
	
	public static  haxe.io.Bytes BYTES;
	
	protected static  void __hx_ctor_shared_project_utils_Base64(shared.project.utils.Base64 base){
	}
	
	
	public static  java.lang.String encode(haxe.io.Bytes bytes, java.lang.Object complement){
		boolean pad = ( (( complement == null )) ? (true) : (haxe.lang.Runtime.toBool(((java.lang.Boolean) (complement) ))) );
		haxe.crypto.BaseCode baseCode = new haxe.crypto.BaseCode(shared.project.utils.Base64.BYTES);
		java.lang.String str = baseCode.encodeBytes(bytes).toString();
		if (pad){
			{
				// Padding follows the input length modulo 3. For example, 4 bytes leave remainder
				// 1 and get "==", 5 bytes get "=", and 6 bytes get none.
				int remainder = (bytes.length % 3);
				switch (remainder) {
					case 1:
					{
						str += "==";
						break;
					}
					
					
					case 2:
					{
						str += "=";
						break;
					}
					
					default:
					{
						break;
					}
					
				}
				
			}
			
		}
		
		return str;
	}
	
	
	public static  haxe.io.Bytes decode(java.lang.String str, java.lang.Object complement){
		boolean pad = ( (( complement == null )) ? (true) : (haxe.lang.Runtime.toBool(((java.lang.Boolean) (complement) ))) );
		if (pad){
			// strip trailing padding characters
			while (( ( (( str.length() > 0 )) ? (((int) (str.charAt(( str.length() - 1 ))) )) : (-1) ) == ( (int) ("=".charAt(0)) ) )){
				str = haxe.lang.StringExt.substr(str, 0, ( -1 ));
			}
			
		}
		
		haxe.crypto.BaseCode baseCode = new haxe.crypto.BaseCode(shared.project.utils.Base64.BYTES);
		return baseCode.decodeBytes(haxe.io.Bytes.ofString(str, null));
	}
	
	
	public static  java.lang.String encodeString(java.lang.String s){
		// Compresses at level 9, the highest, then encodes with padding. decodeString reverses the
		// order: it decodes first and uncompresses second.
		return shared.project.utils.Base64.encode(haxe.zip.Compress.run(haxe.io.Bytes.ofString(s, null), 9), null);
	}
	
	
	public static  java.lang.String decodeString(java.lang.String s){
		return haxe.zip.Uncompress.run(shared.project.utils.Base64.decode(s, null), null).toString();
	}
	
	
	static {
		shared.project.utils.Base64.CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		shared.project.utils.Base64.BYTES = haxe.io.Bytes.ofString(shared.project.utils.Base64.CHARS, null);
	}
	
	
}
