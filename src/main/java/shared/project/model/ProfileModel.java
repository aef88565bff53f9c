/*
 * Profile model bound to a World. It adds nothing of its own and only runs the BaseModel setup
 * that links it to the world and that world's storage.
 */
package shared.project.model;

import haxe.lang.EmptyObject;

import shared.project.model.base.BaseModel;

public class ProfileModel extends BaseModel {
	public ProfileModel(EmptyObject empty) {
		// The empty marker makes BaseModel skip its setup, so all fields stay null here.
		super(EmptyObject.EMPTY);
	}


	public ProfileModel(World world) {
		super(EmptyObject.EMPTY);
		__hx_ctor_shared_project_model_ProfileModel(this, world);
	}


	protected static void __hx_ctor_shared_project_model_ProfileModel(shared.project.model.ProfileModel model, shared.project.model.World world) {
		shared.project.model.base.BaseModel.__hx_ctor_shared_project_model_base_BaseModel(model, world);
	}

}
