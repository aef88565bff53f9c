/*
 * Operations an implementor supplies: persist storage text, ask, conversation exit, flush
 * completion, and set a context.
 */
package shared.base;

import haxe.lang.IHxObject;

public interface NativeApi extends IHxObject
{
	void saveStorage(String data);
	
	void convAsk(String text);
	
	void convAskHtmlResponse(String text);
	
	void convExit();
	
	void flushDone();
	
	void contextSet(String name, int lifeTime, java.lang.Object parameters);
	
}
