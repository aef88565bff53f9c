/*
 * Decides whether a named intent, given its data, can run against a world.
 */
package shared.project.enums;

import haxe.lang.IHxObject;

public interface IntentChecker extends IHxObject {
	public abstract boolean check(shared.project.model.World world, java.lang.String intent, java.lang.Object data);
	
}
