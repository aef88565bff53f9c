/*
 * SpeechCommands.parseCommands passes this comparator to Array.sort and lazily creates its single
 * shared instance.
 */
package shared.base;

// Sorts speech commands by ascending "order"
public class SpeechCommandsOrder extends haxe.lang.Function
{
	public SpeechCommandsOrder()
	{
		super(2, 1);
	}
	
	
	@Override
	public   double __hx_invoke2_f(double x, java.lang.Object boxedX, double y, java.lang.Object boxedY)
	{
		// An undefined boxed argument means the primitive double holds the value.
		java.lang.Object y1 = ( (( boxedY == haxe.lang.Runtime.undefined )) ? (((java.lang.Object) (y) )) : (boxedY) );
		java.lang.Object x1 = ( (( boxedX == haxe.lang.Runtime.undefined )) ? (((java.lang.Object) (x) )) : (boxedX) );
		// Orders are cast to int first, so 1.2 and 1.7 compare equal and give 0.
		if (( ((int) (haxe.lang.Runtime.getField_f(x1, "order", true)) ) < ((int) (haxe.lang.Runtime.getField_f(y1, "order", true)) ) ))
		{
			return -1.0;
		}
		else
		{
			if (( ((int) (haxe.lang.Runtime.getField_f(x1, "order", true)) ) > ((int) (haxe.lang.Runtime.getField_f(y1, "order", true)) ) ))
			{
				return 1.0;
			}
			else
			{
				return 0.0;
			}
			
		}
		
	}
	
	
	public static  shared.base.SpeechCommandsOrder instance;
	
}
