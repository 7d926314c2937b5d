/*
 * Output numbers 1 to 32 as named int constants, passed as the second argument of setLamp and
 * jrSetLamp.
 */
package soldadex.robo;

/**
 * Each constant equals its suffix, so O1 is 1 and O32 is 32; a plain int in that range has the
 * same effect as the named constant.
 */
public class Out
{
	static public final int O1   = 1;
	static public final int O2   = 2;	
	static public final int O3   = 3;
	static public final int O4   = 4;
	static public final int O5   = 5;
	static public final int O6   = 6;
	static public final int O7   = 7;
	static public final int O8   = 8;
	static public final int O9   = 9;
	static public final int O10  = 10;
	static public final int O11  = 11;
	static public final int O12  = 12;
	static public final int O13  = 13;
	static public final int O14  = 14;
	static public final int O15  = 15;
	static public final int O16  = 16;	
	static public final int O17  = 17;
	static public final int O18  = 18;
	static public final int O19  = 19;
	static public final int O20  = 20;
	static public final int O21  = 21;
	static public final int O22  = 22;
	static public final int O23  = 23;
	static public final int O24  = 24;
	static public final int O25  = 25;
	static public final int O26  = 26;
	static public final int O27  = 27;
	static public final int O28  = 28;
	static public final int O29  = 29;
	static public final int O30  = 30;
	static public final int O31  = 31;
	static public final int O32  = 32;
}
