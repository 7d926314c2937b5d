package soldadex.robo;

/**
 * Int codes for JavaFish calls; On and Left are both 1.
 */
public class Dir {
   // --- Konstanten ---------------------------------------------------
   public static final int Left  = 1;
   public static final int Right = 2;
   public static final int On    = 1;
   public static final int Off   = 0;

}
