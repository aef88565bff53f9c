// Stand-in for the runtime class of the older Haxe that generated src/main/java: it carries a
// thrown value that is not a Java exception (Haxe code may throw a string). Haxe 4.2.5 lacks it.
package haxe.lang;

public class HaxeException extends RuntimeException
{
	public java.lang.Object obj;
	
	public HaxeException(java.lang.Object obj)
	{
		super(String.valueOf(obj), obj instanceof Throwable ? (Throwable) obj : null);
		this.obj = obj;
	}
	
	
	// What to throw for a value: unchecked exceptions as they are, anything else wrapped
	public static RuntimeException wrap(java.lang.Object obj)
	{
		if (obj instanceof RuntimeException)
		{
			return (RuntimeException) obj;
		}
		
		return new HaxeException(obj);
	}
	
}
