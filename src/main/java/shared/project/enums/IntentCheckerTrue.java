/*
 * An intent check that returns true whatever world, intent or data it receives. Intents registers
 * an instance of it for each of its three built-in intents. Dynamic lookups by name return the
 * check method as a closure or invoke it directly.
 */
package shared.project.enums;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

public class IntentCheckerTrue extends HxObject implements shared.project.enums.IntentChecker {
	public IntentCheckerTrue(EmptyObject empty) {
	}
	
	
	public IntentCheckerTrue() {
		shared.project.enums.IntentCheckerTrue.__hx_ctor_shared_project_enums_IntentCheckerTrue(this);
	}
	
	
	protected static void __hx_ctor_shared_project_enums_IntentCheckerTrue(shared.project.enums.IntentCheckerTrue instance) {
	}
	
	
	public boolean check(shared.project.model.World world, java.lang.String intent, java.lang.Object data) {
		return true;
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (field != null) 
		{
			switch (field)
			{
				case "check":
				{
					// Reading check by name yields a Closure bound to this instance, so the method
					// can be passed around as a value.
					return new haxe.lang.Closure(this, "check");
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
				case "check":
				{
					// Dynamic calls must supply at least world and intent. With fewer than two
					// arguments the array access fails. The data argument is optional and becomes
					// null when omitted.
					return this.check(((shared.project.model.World) (dynargs[0]) ), Runtime.toString(dynargs[1]), ((dynargs.length > 2) ? dynargs[2] : null));
				}
				
				
				default:
				{
					
				}
				
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
		
	}
	
	
}
