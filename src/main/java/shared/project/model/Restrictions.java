/*
 * Empty model type: both constructors leave the object with no state, and its static initializer
 * has an empty body.
 */
package shared.project.model;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class Restrictions extends HxObject {
	public Restrictions(EmptyObject empty) {
	}


	public Restrictions() {
		__hx_ctor_shared_project_model_Restrictions(this);
	}


	protected static void __hx_ctor_shared_project_model_Restrictions(shared.project.model.Restrictions restrictions) {
	}

}
