/*
 * An empty configuration type with no fields or behaviour, so both constructors yield a bare
 * HxObject instance.
 */
package shared.project.configs;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class GameConfig extends HxObject {
	public GameConfig(EmptyObject empty) {
	}
	
	
	public GameConfig() {
		shared.project.configs.GameConfig.__hx_ctor_shared_project_configs_GameConfig(this);
	}
	
	
	protected static void __hx_ctor_shared_project_configs_GameConfig(shared.project.configs.GameConfig instance) {
	}
	
	
}
