/*
 * Three int mode codes, 0 to 2, with Off as 0 like Dir.Off.
 */
package soldadex.robo;

public class Distance {
   // --- Konstanten ---------------------------------------------------
   public static final int Off         = 0;
   public static final int UltraSonic  = 1;
   public static final int Voltage     = 2;
}
