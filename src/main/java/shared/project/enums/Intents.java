/*
 * Keeps a static registry that maps intent names to checkers, and answers whether an intent exists
 * and whether it may be processed. init rebuilds the map from scratch with main.welcome,
 * main.fallback and main.error, each mapped to a checker that accepts everything. Until init runs
 * the map is empty, so isIntent returns false and canProcess treats every intent as unknown.
 * canProcess looks up the checker and delegates to it.
 */
package shared.project.enums;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

public class Intents extends HxObject {
	public Intents(EmptyObject empty) {
	}
	
	
	public Intents() {
		shared.project.enums.Intents.__hx_ctor_shared_project_enums_Intents(this);
	}
	
	
	protected static void __hx_ctor_shared_project_enums_Intents(shared.project.enums.Intents instance) {
	}
	
	
	public static haxe.IMap<java.lang.String, shared.project.enums.IntentChecker> intentCanProcessChecks = new haxe.ds.StringMap<shared.project.enums.IntentChecker>();
	
	public static void init() {
		// Replacing the map instead of adding to it means each init call drops any entries added
		// since the previous one.
		shared.project.enums.Intents.intentCanProcessChecks = new haxe.ds.StringMap<shared.project.enums.IntentChecker>();
		shared.project.enums.Intents.intentCanProcessChecks.set("main.welcome", new shared.project.enums.IntentCheckerTrue());
		shared.project.enums.Intents.intentCanProcessChecks.set("main.fallback", new shared.project.enums.IntentCheckerTrue());
		shared.project.enums.Intents.intentCanProcessChecks.set("main.error", new shared.project.enums.IntentCheckerTrue());
	}
	
	
	public static boolean isIntent(java.lang.String intent) {
		return shared.project.enums.Intents.intentCanProcessChecks.exists(intent);
	}
	
	
	// Unknown intents are traced and yield false, or throw when shouldThrow is true.
	public static boolean canProcess(shared.project.model.World world, java.lang.String intent, java.lang.Object data, java.lang.Object shouldThrow) {
		// A null shouldThrow counts as false. Any other value must be a Boolean, or the cast
		// fails.
		boolean throw_ = ( Runtime.eq(shouldThrow,null) ? (false) : Runtime.toBool(((java.lang.Boolean) (shouldThrow) )) );
		shared.project.enums.IntentChecker intentChecker = ((shared.project.enums.IntentChecker) (shared.project.enums.Intents.intentCanProcessChecks.get(intent)) );
		if (( intentChecker == null )) 
		{
			haxe.Log.trace.__hx_invoke2_o(0.0, (("unknown intent " + ( (intent) == null ? "null" : intent )) + ""), 0.0, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"shared.project.enums.Intents", "shared/src/shared/project/enums/Intent.hx", "canProcess"}, new java.lang.String[]{"lineNumber"}, new double[]{60.0}));
			if (throw_) 
			{
				throw haxe.lang.HaxeException.wrap((("unknown intent " + ( (intent) == null ? "null" : intent )) + ""));
			}
			 else 
			{
				return false;
			}
			
		}
		 else 
		{
			return intentChecker.check(world, intent, data);
		}
		
	}
	
	
}
