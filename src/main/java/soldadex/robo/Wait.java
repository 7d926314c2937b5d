/*
 * Four int codes, 0 to 3: End, Time, NotHalt, ESC.
 */
package soldadex.robo;

public class Wait 
{
	static public final int  End     = 0;
	static public final int  Time    = 1;
	static public final int  NotHalt = 2;
	static public final int  ESC     = 3;
}
