package soldadex.robo;

/**
 * Key codes are plain int constants from 0x01 to 0x0B, in order.
 */
public class IRKeys
{
	static public final int M3R		 =  0x01;
	static public final int M3L		 =  0x02;
	static public final int M1  	 =  0x03;
	static public final int M2	     =  0x04;	
	static public final int M3       =  0x05;
	static public final int Code2    =  0x06;	
	static public final int M1BW     =  0x07;
	static public final int M1FW     =  0x08;
	static public final int M2L      =  0x09;
	static public final int M2R      =  0x0A;
	static public final int Code1    =  0x0B;
}
