// Stand-in for the runtime class of the older Haxe that generated src/main/java: it keeps the
// exception last caught on this thread, as the catch blocks report it. Haxe 4.2.5 lacks it.
package haxe.lang;

public class Exceptions
{
	private static final ThreadLocal<Throwable> exception = new ThreadLocal<Throwable>();
	
	public static void setException(Throwable e)
	{
		exception.set(e);
	}
	
}
