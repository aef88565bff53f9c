/*
 * Holds the game World reference set by init and exposes the world field and the init and update
 * methods to the Haxe dynamic runtime by name. The three __hx_ overrides handle the names they
 * know and pass every other name to the parent class. This way reflective reads, writes and calls
 * reach the same members as direct Java calls.
 */
package shared.project.timers;

public class Timers extends haxe.lang.HxObject
{
	public 	Timers( haxe.lang.EmptyObject empty ){
	}
	
	
	public 	Timers(){
		shared.project.timers.Timers.__hx_ctor_shared_project_timers_Timers(this);
	}
	
	
	public shared.project.model.World world;
	
	protected static  void __hx_ctor_shared_project_timers_Timers(shared.project.timers.Timers timers){
	}
	
	
	public  void init(shared.project.model.World world){
		this.world = world;
	}
	
	
	public  void update(java.lang.Object time){
	}
	
	
	/**
	 * A dynamic write to "world" is cast to World, so a value of another type throws
	 * ClassCastException instead of being stored.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		if (( field != null )){
			switch (field) {
				case "world":{
					this.world = ((shared.project.model.World) (value) );
					return value;
				}
				
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		if (( field != null )){
			switch (field) {
				case "world":{
					return this.world;
				}
				
				
				case "update":{
					return new haxe.lang.Closure(this, "update");
				}
				
				
				case "init":{
					return new haxe.lang.Closure(this, "init");
				}
				
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs){
		if (( field != null )){
			switch (field) {
				case "update":{
					// update accepts an empty argument array and passes null. init below reads
					// dynargs[0] unconditionally, so it needs at least one argument.
					this.update(( ( dynargs.length > 0 ) ? (dynargs[0]) : (null) ));
					return null;
				}
				
				
				case "init":{
					this.init(((shared.project.model.World) (dynargs[0]) ));
					return null;
				}
				
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr){
		baseArr.push("world");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
