/*
 * Defines millisecond time constants and helpers that read the current clock and format
 * millisecond timestamps as dates.
 */
package shared.project.utils;

public class TimeUtils extends haxe.lang.HxObject
{
	public 	TimeUtils( haxe.lang.EmptyObject empty ){
	}
	
	
	public 	TimeUtils(){
		shared.project.utils.TimeUtils.__hx_ctor_shared_project_utils_TimeUtils(this);
	}
	
	
	public static  int SECOND;
	
	public static  int MINUTE;
	
	public static  int HOUR;
	
	protected static  void __hx_ctor_shared_project_utils_TimeUtils(shared.project.utils.TimeUtils utils){
	}
	
	
	public static  double getCurrentTime(){
		// Returns milliseconds since the Unix epoch, read from the Date's underlying Calendar.
		return haxe.root.Date.now().date.getTimeInMillis();
	}
	
	
	public static  java.lang.String timeToString(int time){
		return haxe.root.Date.fromTime(time).toString();
	}
	
	
	public static  java.lang.String timeToStringShort(int time){
		haxe.root.Date date = haxe.root.Date.fromTime(time);
		// The pattern gives the day of month followed by hours, minutes and seconds, for example
		// "05 13:07:09"; month and year are left out.
		return haxe.root.DateTools.format(date, "%d %H:%M:%S");
	}
	
	
	static {
		shared.project.utils.TimeUtils.SECOND = 1000;
		// Built on SECOND, so MINUTE is 60000 and HOUR is 3600000 milliseconds.
		shared.project.utils.TimeUtils.MINUTE = ( shared.project.utils.TimeUtils.SECOND * 60 );
		shared.project.utils.TimeUtils.HOUR = ( shared.project.utils.TimeUtils.MINUTE * 60 );
	}
	
	
}
